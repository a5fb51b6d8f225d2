/*
 * Converts UserTelecomResponse to and from JSON via Moshi, matching "system" and "value" by index
 * in an options table and skipping any other key. Both fields are nullable, so a missing key or a
 * JSON null simply leaves that field null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class UserTelecomResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTelecomResponse>() {
    private val options: Options = Options.of("system", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "system")

    /**
     * The capacity of 41 fits the result: 21 prefix characters, 19 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserTelecomResponse").append(')')
    }

    /**
     * With duplicate keys, the later value wins. An empty object {} yields both fields null.
     */
    override fun fromJson(reader: JsonReader): UserTelecomResponse {
        reader.beginObject()
        var system: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> system = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UserTelecomResponse(system, value)
    }

    /**
     * Always writes system and then value. A null instance throws instead of being written as
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: UserTelecomResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("system")
        nullableStringAdapter.toJson(writer, value_.system)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }


}
