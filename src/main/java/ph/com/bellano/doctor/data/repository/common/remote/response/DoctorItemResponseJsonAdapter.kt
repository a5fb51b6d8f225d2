/*
 * Reads and writes DoctorItemResponse JSON by hand, using one Moshi adapter per value type, all of
 * them nullable, so no key is required and a null never throws. fromJson makes a single pass over
 * the object, matching each name against a prebuilt Options table whose positions match the when
 * branches. Unknown keys are skipped, and a repeated key overwrites the earlier value. toJson
 * writes all nine keys in a fixed order, and null values are handled according to the writer's
 * serializeNulls setting.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class DoctorItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DoctorItemResponse>() {
  /**
   * The order is significant because each name's index selects its when branch. For example,
   * "fieldSpecialties" is index 3 and fills specialisations.
   */
  private val options: Options = Options.of("id", "status", "name",
      "fieldSpecialties", "picture", "yearsExperience", "price",  "isBellanoPlus", "provider")

  /**
   * This one String adapter is shared by id, status and picture.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "id")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi can resolve an adapter
   * for the DoctorNameResponse elements, and the whole list may be null.
   */
  private val nullableListOfNullableDoctorNameResponseAdapter: JsonAdapter<List<DoctorNameResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DoctorNameResponse::class.java),
      emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "specialisations")

  /**
   * javaObjectType gives the boxed Double, so a JSON null reads as null instead of failing. The
   * adapter is shared by yearsExperience and price.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
      Double::class.javaObjectType, emptySet(), "yearsExperience")

  /**
   * The boxed Boolean type lets isBellanoPlus read a JSON null as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
    Boolean::class.javaObjectType, emptySet(), "isBellanoPlus")

  private val nullableDoctorProviderResponseAdapter: JsonAdapter<DoctorProviderResponse?> =
    moshi.adapter(DoctorProviderResponse::class.java, emptySet(), "provider")

  override fun fromJson(reader: JsonReader): DoctorItemResponse {
    var id: String? = null
    var status: String? = null
    var name: List<DoctorNameResponse>? = null
    var specialisations: List<String>? = null
    var picture: String? = null
    var yearsExperience: Double? = null
    var price: Double? = null
    var isBellanoPlus: Boolean? = null
    var provider: DoctorProviderResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be skipped to keep the reader positioned on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          name = nullableListOfNullableDoctorNameResponseAdapter.fromJson(reader)
        }
        3 -> {
          specialisations = nullableListOfStringAdapter.fromJson(reader)
        }
        4 -> {
          picture = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          yearsExperience = nullableDoubleAdapter.fromJson(reader)
        }
        6 -> {
          price = nullableDoubleAdapter.fromJson(reader)
        }
        7 -> {
          isBellanoPlus = nullableBooleanAdapter.fromJson(reader)
        }
        8 -> {
          provider = nullableDoctorProviderResponseAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Fields are passed exactly as they were read, so any key that did not appear stays null.
    return DoctorItemResponse(
      id = id,
      status = status,
      name = name,
      specialisations = specialisations,
      picture = picture,
      yearsExperience = yearsExperience,
      price = price,
      isBellanoPlus = isBellanoPlus,
      provider = provider
    )
  }

  /**
   * A null value is rejected here, and callers that need null support must wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: DoctorItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("name")
    nullableListOfNullableDoctorNameResponseAdapter.toJson(writer, value_.name)
    writer.name("fieldSpecialties")
    nullableListOfStringAdapter.toJson(writer, value_.specialisations)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value_.picture)
    writer.name("yearsExperience")
    nullableDoubleAdapter.toJson(writer, value_.yearsExperience)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("isBellanoPlus")
    nullableBooleanAdapter.toJson(writer, value_.isBellanoPlus)
    writer.name("provider")
    nullableDoctorProviderResponseAdapter.toJson(writer, value_.provider)
    writer.endObject()
  }

  /**
   * The 40 is only the starting capacity of the builder.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DoctorItemResponse").append(')') }
}
