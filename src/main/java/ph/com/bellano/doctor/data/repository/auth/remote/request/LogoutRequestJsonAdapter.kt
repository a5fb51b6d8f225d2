/*
 * Converts LogoutRequest to and from a JSON object with the keys policy_name and platform. Both
 * keys must be present and both values must be non-null strings. fromJson accepts keys in any
 * order, skips unknown keys, and keeps the last value when a key repeats. It builds the request
 * only after the whole object has been read. toJson writes both keys in a fixed order through the
 * same string adapter.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("policy_name", "platform")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "policyName")

    override fun fromJson(reader: JsonReader): LogoutRequest {
        reader.beginObject()
        var policyName: String? = null
        var platform: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there;
            // such a key is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> policyName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyName", "policy_name", reader)

                1 -> platform =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
            }
        }
        reader.endObject()
        // Absent keys are reported here, after endObject. An explicit JSON null was already
        // rejected inside the loop by unexpectedNull.
        return LogoutRequest(
            policyName = policyName ?: throw Util.missingProperty(
                "policyName",
                "policy_name",
                reader
            ),
            platform = platform ?: throw Util.missingProperty(
                "platform",
                "platform",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("policy_name")
        stringAdapter.toJson(writer, value_.policyName)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    /**
     * Capacity 35 equals the length of "GeneratedJsonAdapter(LogoutRequest)": 20 + 1 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("LogoutRequest").append(')')
    }
}
