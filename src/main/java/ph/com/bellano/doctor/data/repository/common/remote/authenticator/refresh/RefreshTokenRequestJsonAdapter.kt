/*
 * Converts RefreshTokenRequest to and from JSON for Moshi. fromJson matches each key against
 * options by index and fills local nullable slots. The slots are checked and the constructor
 * called only after endObject, so a missing key and an explicit null fail with different errors.
 * toJson writes the three keys in options order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.authenticator.refresh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenRequest>() {
    /**
     * Order matters: selectName returns the position in this list, and that position is the branch
     * number in fromJson, so 0 is refresh_token and 2 is platform.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refresh_token",
        "policy_name", "platform")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "refreshToken")

    override fun fromJson(reader: JsonReader): RefreshTokenRequest {
        reader.beginObject()
        var refreshToken: String? = null
        var policyName: String? = null
        var platform: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null throws here at once, before the
                // missing-property check is reached.
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                    "refresh_token", reader)
                1 -> policyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyName",
                    "policy_name", reader)
                2 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                    "platform", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the whole object is read; any key never seen leaves its slot null and
        // throws a missing-property error, e.g. {"refresh_token":"a","platform":"b"} fails on
        // policy_name.
        return RefreshTokenRequest(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
            policyName = policyName ?: throw Util.missingProperty("policyName", "policy_name", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenRequest?) {
        // A null request cannot be written directly; callers must use the nullSafe() wrapper the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("policy_name")
        stringAdapter.toJson(writer, value.policyName)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    /**
     * Capacity 41 equals the length of the fixed text: 21 for the prefix with its parenthesis, 19
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RefreshTokenRequest)") }
}
