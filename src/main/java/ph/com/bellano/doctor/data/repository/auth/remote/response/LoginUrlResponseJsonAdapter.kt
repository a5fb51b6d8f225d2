/*
 * Converts LoginUrlResponse to and from a JSON object with a single required string key, url.
 * fromJson skips any other key and throws if url is JSON null. It also throws after endObject if
 * url never appeared, and a repeated url keeps the last value read. toJson writes only the url
 * key.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LoginUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(LoginUrlResponse)"

    override fun fromJson(reader: JsonReader): LoginUrlResponse {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"url":null} throws here, while {} gets through the loop and fails at
                // the missingProperty check below.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginUrlResponse(
                url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
