/*
 * Reads and writes the token model's "token" and "identityID" string keys, using one nullable
 * string adapter from the injected Moshi for both values. fromJson walks the object key by key,
 * skipping anything it does not recognize, and then builds the model. toJson writes both keys in
 * the same order and throws on a null model.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [AppointmentCommunicationToken]
 */
class AppointmentCommunicationTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentCommunicationToken>() {

    /**
     * Positions 0 and 1 here must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "identityID")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "token"
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AppointmentCommunicationToken =
        reader.run {
            var token: String? = null
            var identityID: String? = null
            beginObject()
            while (hasNext()) {
                // Absent keys stay null, so {"token":"a"} produces identityID = null. A repeated
                // key keeps only its last value.
                when (selectName(options)) {
                    0 -> token = nullableStringAdapter.fromJson(reader)
                    1 -> identityID = nullableStringAdapter.fromJson(reader)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            AppointmentCommunicationToken(token = token, identityID = identityID)
        }

    override fun toJson(writer: JsonWriter, value_: AppointmentCommunicationToken?) {
        // Writing null needs a nullSafe() wrapper, because this adapter throws instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("token")
            nullableStringAdapter.toJson(this, value_.token)
            name("identityID")
            nullableStringAdapter.toJson(this, value_.identityID)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentCommunicationToken)"
}
