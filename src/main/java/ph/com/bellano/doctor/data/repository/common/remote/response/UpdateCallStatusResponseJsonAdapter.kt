/*
 * Reads and writes the JSON object for UpdateCallStatusResponse through Moshi. fromJson walks the
 * object's keys, passes the "encounter" value to the UserEncounterResponse adapter and skips every
 * other key. toJson writes that one field back the same way. The options table and the delegate
 * adapter are built once in the constructor and reused on every call.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader


import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class UpdateCallStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCallStatusResponse>() {

    /**
     * selectName returns index 0 for "encounter" and -1 for any name not in this table.
     */
    private val options: Options =
        Options.of("encounter")

    private val nullableUserEncounterResponseAdapter: JsonAdapter<UserEncounterResponse?> =
        moshi.adapter(UserEncounterResponse::class.java, emptySet(), "encounter")

    override fun fromJson(reader: JsonReader): UpdateCallStatusResponse {
        reader.beginObject()
        // Stays null when the key is absent, so a missing key and an explicit null give the same
        // result.
        var encounter: UserEncounterResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> encounter = nullableUserEncounterResponseAdapter.fromJson(reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return UpdateCallStatusResponse(
            encounter = encounter
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateCallStatusResponse?
    ) {
        if (value_ == null) {
            // Null input is rejected here, so callers that must write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("encounter")
        nullableUserEncounterResponseAdapter.toJson(writer, value_.encounter)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(UpdateCallStatusResponse)") }
}
