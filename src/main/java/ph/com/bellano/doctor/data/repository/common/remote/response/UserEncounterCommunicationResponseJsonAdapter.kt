/*
 * Reads and writes UserEncounterCommunicationResponse as a JSON object with the keys status, token
 * and identityID, all handled by one shared nullable string adapter. fromJson fills locals by key
 * index and builds the response after the closing brace, and toJson writes the three keys in the
 * same order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class UserEncounterCommunicationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserEncounterCommunicationResponse>() {
    private val options: Options = Options.of("status", "token", "identityID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "status")

    /**
     * Keys may arrive in any order or be absent, and absent keys stay null. Unknown keys are
     * skipped together with their value, so an empty object gives all three fields null.
     */
    override fun fromJson(reader: JsonReader): UserEncounterCommunicationResponse {
        reader.beginObject()
        var status: String? = null
        var token: String? = null
        var identityID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader) 
                1 -> token = nullableStringAdapter.fromJson(reader) 
                2 -> identityID = nullableStringAdapter.fromJson(reader) 
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserEncounterCommunicationResponse(status = status, token = token, identityID =
            identityID)
    }

    /**
     * A null value throws, so callers that need a JSON null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserEncounterCommunicationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("identityID")
        nullableStringAdapter.toJson(writer, value.identityID)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserEncounterCommunicationResponse)"
}
