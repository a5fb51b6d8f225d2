/*
 * Converts PatientAdvanceDetailProfileResponse to and from JSON by hand. Reading walks the object
 * key by key and hands each known key to the adapter for its nested type. The result is built only
 * after the object closes. Writing emits both keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientAdvanceDetailProfileResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<PatientAdvanceDetailProfileResponse>() {
    /**
     * Order matters here because selectName returns a key's index in this list. So "demographics"
     * gives 0 and "medical_history" gives 1, matching the when branches below.
     */
    private val options: Options =
        Options.of("demographics", "medical_history")
    /**
     * Both nested adapters are looked up once, at construction, and reused for every read and
     * write.
     */
    private val nullablePatientAdvanceDetailProfileDemographicResponseAdapter:
            JsonAdapter<PatientAdvanceDetailProfileDemographicResponse?> =
        moshi.adapter<PatientAdvanceDetailProfileDemographicResponse?>(
            PatientAdvanceDetailProfileDemographicResponse::class.java, emptySet(),
            "demographics"
        )
    private val nullablePatientAdvanceDetailProfileHistoryResponseAdapter:
            JsonAdapter<PatientAdvanceDetailProfileHistoryResponse?> =
        moshi.adapter<PatientAdvanceDetailProfileHistoryResponse?>(
            PatientAdvanceDetailProfileHistoryResponse::class.java, emptySet(),
            "history"
        )
    override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileResponse {
        reader.beginObject()
        var demographics: PatientAdvanceDetailProfileDemographicResponse? = null
        var history: PatientAdvanceDetailProfileHistoryResponse? = null
        // A key that appears twice is read twice and the later value wins. A key that never
        // appears leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> demographics =
                nullablePatientAdvanceDetailProfileDemographicResponseAdapter.fromJson(reader)
                1 -> history =
                nullablePatientAdvanceDetailProfileHistoryResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PatientAdvanceDetailProfileResponse(
            demographics = demographics,
            history = history,
        )
    }
    /**
     * Both keys are written on every call, even when a field is null.
     */
    override fun toJson(writer: JsonWriter, value: PatientAdvanceDetailProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("demographics")
        nullablePatientAdvanceDetailProfileDemographicResponseAdapter.toJson(writer, value.demographics)
        writer.name("medical_history")
        nullablePatientAdvanceDetailProfileHistoryResponseAdapter.toJson(writer, value.history)
        writer.endObject()
    }
    /**
     * The capacity 57 is the exact text length: 21 for the prefix, 35 for the class name and 1 for
     * the bracket.
     */
    override fun toString():String =
        buildString(57) { append("GeneratedJsonAdapter(PatientAdvanceDetailProfileResponse)") }
}
