/*
 * Decodes and encodes PatientAsUserResponse field by field. Eight JSON keys map to eight locals
 * through their index in options. Two shared adapters do the value work, one for strings and one
 * for boxed doubles. Only when the object ends do all the locals go into the constructor at once,
 * so keys may arrive in any order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientAsUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatientAsUserResponse>() {
    /**
     * Positions here are the when indexes below: "_id" is 0 and "email" is 7. Reordering one list
     * without the other sends values to the wrong field.
     */
    private val options: Options = Options.of(
        "_id", "firstName", "lastName", "height", "weight", "phoneNumberPrefix",
        "phoneNumber", "email"
    )
    /**
     * One string adapter serves all six text fields. "id" is only the name it was first requested
     * under.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType asks for java.lang.Double rather than the primitive type, so a JSON null can
     * be read as null for height or weight.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "height")
    override fun fromJson(reader: JsonReader): PatientAsUserResponse {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var height: Double? = null
        var weight: Double? = null
        var phoneNumberPrefix: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                // For example, a key "height" with value 172.5 gives index 3 and stores 172.5 as a
                // Double.
                3 -> height = nullableDoubleAdapter.fromJson(reader)
                4 -> weight = nullableDoubleAdapter.fromJson(reader)
                5 -> phoneNumberPrefix = nullableStringAdapter.fromJson(reader)
                6 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                7 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PatientAsUserResponse(
            id = id,
            firstName = firstName,
            lastName = lastName,
            height = height,
            weight = weight,
            phoneNumberPrefix = phoneNumberPrefix,
            phoneNumber = phoneNumber,
            email = email,
        )
    }

    /**
     * Keys are written in the same order as options, and all eight are written on every call.
     */
    override fun toJson(writer: JsonWriter, value: PatientAsUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("height")
        nullableDoubleAdapter.toJson(writer, value.height)
        writer.name("weight")
        nullableDoubleAdapter.toJson(writer, value.weight)
        writer.name("phoneNumberPrefix")
        nullableStringAdapter.toJson(writer, value.phoneNumberPrefix)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * 43 = a 21-character prefix + a 21-character class name + the closing bracket.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(PatientAsUserResponse)") }
}
