/*
 * Converts between JSON and PatientItemResponse with three delegate adapters: nullable strings, a
 * nullable list of PatientNameResponse, and a nullable boxed Boolean. fromJson reads keys in any
 * order, routes each matched key to the adapter for its type, skips the rest and builds the
 * response once the object ends. toJson writes all eight keys in a fixed order under their JSON
 * names, so "_id" and "user" round-trip to id and userId. Every property is optional, so no input
 * key is required.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PatientItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PatientItemResponse>() {
  /**
   * Indices 0 to 7 follow this order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "user", "name", "gender",
      "birthDate", "isPregnant", "createdAt", "relationshipToUser")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Types.newParameterizedType supplies the List<PatientNameResponse> element type, so Moshi
   * decodes each array element with the adapter it finds for PatientNameResponse.
   */
  private val nullableListOfPatientNameResponseAdapter: JsonAdapter<List<PatientNameResponse>?> =
      moshi.adapter(
        Types.newParameterizedType(List::class.java, PatientNameResponse::class.java),
      emptySet(), "name")

  /**
   * javaObjectType requests the boxed Boolean, whose adapter accepts JSON null, unlike the
   * primitive boolean adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPregnant")

  public override fun fromJson(reader: JsonReader): PatientItemResponse {
    var id: String? = null
    var userId: String? = null
    var name: List<PatientNameResponse>? = null
    var gender: String? = null
    var birthDate: String? = null
    var isPregnant: Boolean? = null
    var createdAt: String? = null
    var relationshipToUser: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> userId = nullableStringAdapter.fromJson(reader)
        // For input {"_id":"p1","name":[{"family":"X"}],"isPregnant":null} this yields id "p1",
        // one name entry and isPregnant null; keys not present stay null.
        2 -> name = nullableListOfPatientNameResponseAdapter.fromJson(reader)
        3 -> gender = nullableStringAdapter.fromJson(reader)
        4 -> birthDate = nullableStringAdapter.fromJson(reader)
        5 -> isPregnant = nullableBooleanAdapter.fromJson(reader)
        6 -> createdAt = nullableStringAdapter.fromJson(reader)
        7 -> relationshipToUser = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientItemResponse(
        id = id,
        userId = userId,
        name = name,
        gender = gender,
        birthDate = birthDate,
        isPregnant = isPregnant,
        createdAt = createdAt,
        relationshipToUser = relationshipToUser
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PatientItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("user")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("name")
    nullableListOfPatientNameResponseAdapter.toJson(writer, value_.name)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.name("isPregnant")
    nullableBooleanAdapter.toJson(writer, value_.isPregnant)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("relationshipToUser")
    nullableStringAdapter.toJson(writer, value_.relationshipToUser)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(41) { append("GeneratedJsonAdapter(PatientItemResponse)") }
}
