/*
 * Reads and writes UserEncounterResponse as a JSON object whose only key is communication, handing
 * the nested object to the adapter Moshi supplies for UserEncounterCommunicationResponse. Because
 * that class is marked with @JsonClass(generateAdapter = true), Moshi finds
 * UserEncounterCommunicationResponseJsonAdapter by name and builds it through its Moshi
 * constructor.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class UserEncounterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserEncounterResponse>() {
    private val options: Options = Options.of("communication")

    private val nullableUserEncounterCommunicationResponseAdapter:
            JsonAdapter<UserEncounterCommunicationResponse?> = moshi.adapter(
        UserEncounterCommunicationResponse::class.java, emptySet(), "communication")

    /**
     * Any other key is skipped along with its whole value, and if communication is missing, the
     * field stays null.
     */
    override fun fromJson(reader: JsonReader): UserEncounterResponse {
        reader.beginObject()
        var communication: UserEncounterCommunicationResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> communication = nullableUserEncounterCommunicationResponseAdapter.fromJson(reader) 
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserEncounterResponse(communication = communication)
    }

    /**
     * Throws on a null value, so callers that need a JSON null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserEncounterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("communication")
        nullableUserEncounterCommunicationResponseAdapter.toJson(writer, value.communication)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserEncounterResponse)"
}
