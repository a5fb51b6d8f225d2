/*
 * Converts a UserInfoTelecomRequest to and from a JSON object with the keys system, value, use and
 * rank, using Moshi's streaming JsonReader and JsonWriter. fromJson matches each key against the
 * options table by index and hands the value to a nullable String or Int adapter. It builds the
 * object once the closing brace is read. toJson writes all four keys in a fixed order with the
 * same two adapters, which come from the Moshi passed to the constructor.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfoTelecomRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoTelecomRequest>() {

    /**
     * selectName returns a key's position in this table, so positions 0 to 3 must stay aligned
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "system", "value", "use", "rank"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "system")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "rank")

    override fun fromJson(reader: JsonReader): UserInfoTelecomRequest {
        reader.beginObject()
        var system: String? = null
        var value: String? = null
        var use: String? = null
        var rank: Int? = null

        while (reader.hasNext()) {
            // An unknown key gives -1, and it is skipped along with its value. A key that never
            // appears leaves its local null.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> system = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                2 -> use = nullableStringAdapter.fromJson(reader)
                3 -> rank = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UserInfoTelecomRequest(
            system = system,
            value = value,
            use = use,
            rank = rank
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfoTelecomRequest?) {
        // A null request throws instead of writing JSON null, so callers that need null output
        // must wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("system"); nullableStringAdapter.toJson(writer, value_.system)
        writer.name("value"); nullableStringAdapter.toJson(writer, value_.value)
        writer.name("use"); nullableStringAdapter.toJson(writer, value_.use)
        writer.name("rank"); nullableIntAdapter.toJson(writer, value_.rank)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserInfoTelecomRequest)"
}
