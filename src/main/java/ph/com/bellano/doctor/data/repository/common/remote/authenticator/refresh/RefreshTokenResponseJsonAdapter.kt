/*
 * Reads and writes RefreshTokenResponse for Moshi using the camelCase keys token, refreshToken and
 * role. token and refreshToken are required and share tokenAdapter. role is optional and is read
 * through its own adapter with no null check.
 */
package ph.com.bellano.doctor.data.repository.common.remote.authenticator.refresh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token",
        "refreshToken", "role")

    private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    private val roleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "role")

    override fun fromJson(reader: JsonReader): RefreshTokenResponse {
        reader.beginObject()
        var token: String? = null
        var refreshToken: String? = null
        // Starts at the constructor's default, so an absent role key yields "" while an explicit
        // JSON null yields null.
        var role: String? = ""
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch indices follow options: 0 is token, 1 is refreshToken and 2 is role;
                // unknown keys return -1 and are skipped.
                0 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                    "token", reader)
                1 -> refreshToken = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken", "refreshToken", reader)
                2 -> role = roleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing token or refreshToken throws only once the object is closed; role is passed
        // through as it stands.
        return RefreshTokenResponse(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                role = role
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
        // A null response is rejected; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.name("refreshToken")
        tokenAdapter.toJson(writer, value.refreshToken)
        writer.name("role")
        roleAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the label, one more than the request adapter's because
     * RefreshTokenResponse has 20 letters instead of 19.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(RefreshTokenResponse)") }
}
