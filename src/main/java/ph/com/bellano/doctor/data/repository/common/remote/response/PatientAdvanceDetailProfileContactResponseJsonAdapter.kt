package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import kotlin.collections.unsigned.a_2
import xb.h0_2
import xb.r_2
import xb.y_2

class PatientAdvanceDetailProfileContactResponseJsonAdapter(moshi: h0_2) :
    JsonAdapter<PatientAdvanceDetailProfileContactResponse>() {
  /**
   * Each name's position here is its branch number in fromJson; inserting or reordering one
   * without renumbering sends values into the wrong fields.
   */
  private val options: r_2 = r_2.a("id", "patient_id", "type_code",
      "contact_details", "description", "is_primary", "is_active", "created_by", "modified_by",
      "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = a_2.i(moshi, String::class.java,
      "id", "adapter(...)")

  public override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileContactResponse {
    var id: String? = null
    var patientId: String? = null
    var typeCode: String? = null
    var contactDetails: String? = null
    var description: String? = null
    var isPrimary: String? = null
    var isActive: String? = null
    var createdBy: String? = null
    var modifiedBy: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.b()
    // A repeated key overwrites the earlier value, and a key that never appears leaves its
    // variable null.
    while (reader.e()) {
      when (reader.q(options)) {
        -1 -> {
          // The -1 branch assigns no field, so names not listed in options are dropped.
          reader.s()
          reader.t()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> patientId = nullableStringAdapter.fromJson(reader)
        2 -> typeCode = nullableStringAdapter.fromJson(reader)
        3 -> contactDetails = nullableStringAdapter.fromJson(reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> isPrimary = nullableStringAdapter.fromJson(reader)
        6 -> isActive = nullableStringAdapter.fromJson(reader)
        7 -> createdBy = nullableStringAdapter.fromJson(reader)
        8 -> modifiedBy = nullableStringAdapter.fromJson(reader)
        9 -> createdAt = nullableStringAdapter.fromJson(reader)
        10 -> updatedAt = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.d()
    return PatientAdvanceDetailProfileContactResponse(
        id = id,
        patientId = patientId,
        typeCode = typeCode,
        contactDetails = contactDetails,
        description = description,
        isPrimary = isPrimary,
        isActive = isActive,
        createdBy = createdBy,
        modifiedBy = modifiedBy,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
  }

  public override fun toJson(writer: y_2,
      value_: PatientAdvanceDetailProfileContactResponse?) {
    if (value_ == null) {
      // Null input is rejected; wrap the adapter, as the message says, to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    // These keys must stay identical to options for a written object to read back unchanged.
    writer.f("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.f("patient_id")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.f("type_code")
    nullableStringAdapter.toJson(writer, value_.typeCode)
    writer.f("contact_details")
    nullableStringAdapter.toJson(writer, value_.contactDetails)
    writer.f("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.f("is_primary")
    nullableStringAdapter.toJson(writer, value_.isPrimary)
    writer.f("is_active")
    nullableStringAdapter.toJson(writer, value_.isActive)
    writer.f("created_by")
    nullableStringAdapter.toJson(writer, value_.createdBy)
    writer.f("modified_by")
    nullableStringAdapter.toJson(writer, value_.modifiedBy)
    writer.f("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.f("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.e()
  }

  /**
   * 64 matches the result length: 20 for GeneratedJsonAdapter, 2 for the parentheses and 42 for
   * the class name.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter").append('(').append("PatientAdvanceDetailProfileContactResponse").append(')')
  }
}
