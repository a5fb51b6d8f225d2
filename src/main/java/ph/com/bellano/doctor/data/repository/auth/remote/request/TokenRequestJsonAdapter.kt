/*
 * Converts TokenRequest to and from a JSON object with keys "code", "policy_name" and "platform",
 * all strings handled by one shared String adapter. TokenRequest has no default values, so
 * fromJson needs no bit mask or reflective constructor. It collects the three values, skips
 * unknown keys, and calls the constructor directly. Any JSON null or missing key throws, and the
 * error names both the Kotlin property and the JSON key. toJson writes the three keys in a fixed
 * order.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON Moshi codegen adapter for [TokenRequest].
 */
internal class TokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenRequest>() {
    /**
     * "policy_name" is the wire name of policyName; index 1 selects it in fromJson.
     */
    private val options: Options = Options.of("code", "policy_name", "platform")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(TokenRequest)"

    override fun fromJson(reader: JsonReader): TokenRequest {
        var code: String? = null
        var policyName: String? = null
        var platform: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    policyName = stringAdapter.fromJson(reader)
                    if (policyName == null) {
                        throw Util.unexpectedNull("policyName", "policy_name", reader)
                    }
                }
                2 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws if its key never appeared; a duplicated key keeps its last value.
        return TokenRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            policyName = policyName ?: throw Util.missingProperty("policyName", "policy_name", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        )
    }

    /**
     * Null input throws NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("policy_name")
        stringAdapter.toJson(writer, value_.policyName)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
