/*
 * Converts ReferralItemPatientResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once, matches each against the options table and stores its
 * value in a local, then builds the response from those locals. toJson writes the same seventeen
 * keys in table order. Both directions share one nullable string adapter, since every property is
 * a String?. The keys in options, the branch numbers in fromJson and the constructor arguments
 * must change together when a property is added or moved.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class ReferralItemPatientResponseJsonAdapter (moshi: Moshi) : JsonAdapter<ReferralItemPatientResponse>() {
  /**
   * The position in this list is what selectName returns, so 'id' is 0 and 'phoneNumber' is 16;
   * these numbers are the branch labels in fromJson.
   */
  private val options: Options = Options.of("id", "avatarLink", "fullname", "email", "birthday", "age", "gender", "height", "weight", "bmi", "bloodType", "street", "city", "barangay", "province", "zipCode", "phoneNumber")

  /**
   * Obtained once from Moshi and reused for every property; a JSON null reads back as null, and
   * the 'id' argument labels the adapter in Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The capacity of 49 equals the text's length: 21 for the prefix with its parenthesis, 27 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(ReferralItemPatientResponse)") }

  override fun fromJson(reader: JsonReader): ReferralItemPatientResponse {
    reader.beginObject()
    var id: String? = null
    var avatarLink: String? = null
    var fullname: String? = null
    var email: String? = null
    var birthday: String? = null
    var age: String? = null
    var gender: String? = null
    var height: String? = null
    var weight: String? = null
    var bmi: String? = null
    var bloodType: String? = null
    var street: String? = null
    var city: String? = null
    var barangay: String? = null
    var province: String? = null
    var zipCode: String? = null
    var phoneNumber: String? = null
    // A key that appears twice is assigned twice, so the last value wins; a key never seen leaves
    // its local at null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> avatarLink = nullableStringAdapter.fromJson(reader)
        2 -> fullname = nullableStringAdapter.fromJson(reader)
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> birthday = nullableStringAdapter.fromJson(reader)
        5 -> age = nullableStringAdapter.fromJson(reader)
        6 -> gender = nullableStringAdapter.fromJson(reader)
        7 -> height = nullableStringAdapter.fromJson(reader)
        8 -> weight = nullableStringAdapter.fromJson(reader)
        9 -> bmi = nullableStringAdapter.fromJson(reader)
        10 -> bloodType = nullableStringAdapter.fromJson(reader)
        11 -> street = nullableStringAdapter.fromJson(reader)
        12 -> city = nullableStringAdapter.fromJson(reader)
        13 -> barangay = nullableStringAdapter.fromJson(reader)
        14 -> province = nullableStringAdapter.fromJson(reader)
        15 -> zipCode = nullableStringAdapter.fromJson(reader)
        16 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object, which matters when the
    // object is one element of a list.
    reader.endObject()
    return ReferralItemPatientResponse(id, avatarLink, fullname, email, birthday, age, gender, height, weight, bmi, bloodType, street, city, barangay, province, zipCode, phoneNumber)
  }

  override fun toJson(
    writer: JsonWriter,
    value_: ReferralItemPatientResponse?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties also go to the string adapter; the writer's serializeNulls setting decides
    // whether such a key is written with null or dropped.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("avatarLink")
    nullableStringAdapter.toJson(writer, value_.avatarLink)
    writer.name("fullname")
    nullableStringAdapter.toJson(writer, value_.fullname)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("age")
    nullableStringAdapter.toJson(writer, value_.age)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.name("weight")
    nullableStringAdapter.toJson(writer, value_.weight)
    writer.name("bmi")
    nullableStringAdapter.toJson(writer, value_.bmi)
    writer.name("bloodType")
    nullableStringAdapter.toJson(writer, value_.bloodType)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("barangay")
    nullableStringAdapter.toJson(writer, value_.barangay)
    writer.name("province")
    nullableStringAdapter.toJson(writer, value_.province)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
