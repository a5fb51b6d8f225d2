/*
 * Converts one patient identifier record between JSON and
 * PatientAdvanceDetailProfileIdentifierResponse using Moshi's streaming reader and writer.
 * fromJson walks the object's keys and matches each against the options table. It reads every
 * recognized value as a nullable string into a local, and the locals become the constructor
 * arguments. toJson writes the same fourteen keys back in the table's order. A single string
 * adapter, fetched from the Moshi instance at construction, serves every field, so the adapter
 * keeps no state between calls.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientAdvanceDetailProfileIdentifierResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PatientAdvanceDetailProfileIdentifierResponse>() {
  /**
   * selectName returns a key's position in this table, and that position is the number its when
   * branch in fromJson tests. Adding, removing or reordering a key means changing both places: for
   * example, "type_code" is index 2 and lands in typeCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "patient_id", "type_code",
      "id_number", "registration_date", "valid_until", "file", "file_url", "type_name",
      "is_active", "created_by", "modified_by", "created_at", "updated_at")
  /**
   * It is looked up once and reused for all fourteen fields. The "id" passed in is a label for the
   * lookup and does not tie the adapter to that key. Moshi's built-in String adapter turns a JSON
   * null into a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileIdentifierResponse {
    reader.beginObject()
    var id: String? = null
    var patientId: String? = null
    var typeCode: String? = null
    var idNumber: String? = null
    var registrationDate: String? = null
    var validUntil: String? = null
    var file: String? = null
    var fileUrl: String? = null
    var typeName: String? = null
    var isActive: String? = null
    var createdBy: String? = null
    var modifiedBy: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    // Every local starts as null, so a key missing from the payload leaves that property null. If
    // a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> patientId = nullableStringAdapter.fromJson(reader)
        2 -> typeCode = nullableStringAdapter.fromJson(reader)
        3 -> idNumber = nullableStringAdapter.fromJson(reader)
        4 -> registrationDate = nullableStringAdapter.fromJson(reader)
        5 -> validUntil = nullableStringAdapter.fromJson(reader)
        6 -> file = nullableStringAdapter.fromJson(reader)
        7 -> fileUrl = nullableStringAdapter.fromJson(reader)
        8 -> typeName = nullableStringAdapter.fromJson(reader)
        9 -> isActive = nullableStringAdapter.fromJson(reader)
        10 -> createdBy = nullableStringAdapter.fromJson(reader)
        11 -> modifiedBy = nullableStringAdapter.fromJson(reader)
        12 -> createdAt = nullableStringAdapter.fromJson(reader)
        13 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array as one value, so a structured value
          // under an unknown key does not leave the reader mid-structure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailProfileIdentifierResponse(
        id = id,
        patientId = patientId,
        typeCode = typeCode,
        idNumber = idNumber,
        registrationDate = registrationDate,
        validUntil = validUntil,
        file = file,
        fileUrl = fileUrl,
        typeName = typeName,
        isActive = isActive,
        createdBy = createdBy,
        modifiedBy = modifiedBy,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  /**
   * Keys are written in the same order as the options table. A null property is passed to the
   * writer as a JSON null, and whether its key appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PatientAdvanceDetailProfileIdentifierResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("patient_id")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("type_code")
    nullableStringAdapter.toJson(writer, value_.typeCode)
    writer.name("id_number")
    nullableStringAdapter.toJson(writer, value_.idNumber)
    writer.name("registration_date")
    nullableStringAdapter.toJson(writer, value_.registrationDate)
    writer.name("valid_until")
    nullableStringAdapter.toJson(writer, value_.validUntil)
    writer.name("file")
    nullableStringAdapter.toJson(writer, value_.file)
    writer.name("file_url")
    nullableStringAdapter.toJson(writer, value_.fileUrl)
    writer.name("type_name")
    nullableStringAdapter.toJson(writer, value_.typeName)
    writer.name("is_active")
    nullableStringAdapter.toJson(writer, value_.isActive)
    writer.name("created_by")
    nullableStringAdapter.toJson(writer, value_.createdBy)
    writer.name("modified_by")
    nullableStringAdapter.toJson(writer, value_.modifiedBy)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  /**
   * The capacity 67 is the exact label length: 21 characters for the prefix, 45 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("PatientAdvanceDetailProfileIdentifierResponse").append(')')
    }
}
