/*
 * Converts UserInfoNameRequest to and from a JSON object with five keys. A shared nullable String
 * adapter handles four of them and a List<String> adapter handles "given". Reading fills
 * null-initialised locals by options index and skips unknown keys; writing emits the five keys in
 * table order.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserInfoNameRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoNameRequest>() {
    /**
     * Indices 0 to 4 here must line up with the when branches and with the write order in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prefix", "given", "family",
            "nameSuffix", "titleSuffix")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "prefix")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "given")

    override fun fromJson(reader: JsonReader): UserInfoNameRequest {
        var prefix: String? = null
        var given: List<String>? = null
        var family: String? = null
        var nameSuffix: String? = null
        // Locals stay null for missing keys, and a repeated key keeps its last value.
        var titleSuffix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means no match, so both the name and its value are consumed before the next
            // hasNext check.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> prefix = nullableStringAdapter.fromJson(reader)
                1 -> given = nullableListOfStringAdapter.fromJson(reader)
                2 -> family = nullableStringAdapter.fromJson(reader)
                3 -> nameSuffix = nullableStringAdapter.fromJson(reader)
                4 -> titleSuffix = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UserInfoNameRequest(
                prefix = prefix,
                given = given,
                family = family,
                nameSuffix = nameSuffix,
                titleSuffix = titleSuffix
        )
    }

    /**
     * Refuses a null request. For a present one, every key goes to the writer with null values
     * included, and the writer emits or drops them according to its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfoNameRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value_.prefix)
        writer.name("given")
        nullableListOfStringAdapter.toJson(writer, value_.given)
        writer.name("family")
        nullableStringAdapter.toJson(writer, value_.family)
        writer.name("nameSuffix")
        nullableStringAdapter.toJson(writer, value_.nameSuffix)
        writer.name("titleSuffix")
        nullableStringAdapter.toJson(writer, value_.titleSuffix)
        writer.endObject()
    }

    /**
     * 41 = 21 for the prefix + 19 for "UserInfoNameRequest" + 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserInfoNameRequest").append(')')
    }
}
