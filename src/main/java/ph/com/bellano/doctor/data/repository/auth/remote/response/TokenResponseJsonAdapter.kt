/*
 * Reads and writes TokenResponse as a JSON object with the keys token, refreshToken and role, all
 * through one shared String adapter. fromJson accepts the keys in any order and skips unknown
 * ones. Only after the whole object is consumed does it check that each key appeared. toJson
 * always writes the three keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "refreshToken", "role")

    /**
     * One non-null String adapter serves all three keys, since every field is a required string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun fromJson(reader: JsonReader): TokenResponse {
        var token: String? = null
        var refreshToken: String? = null
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here through unexpectedNull, while an absent key
                    // fails later through missingProperty.
                    token = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "token", reader)
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                }
                2 -> {
                    role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                            "role", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws if its key never appeared, so a partly filled object never yields a
        // TokenResponse.
        return TokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                    "refreshToken", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        // A null input is rejected here; wrapping this adapter with nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TokenResponse)"
}
