/*
 * Reads and writes AppointmentNotesConsultationDohReferralResponse as a JSON object with two
 * nullable boolean keys, using one boxed Boolean adapter from Moshi for both. fromJson fills two
 * locals according to the index that selectName returns and skips any other key. toJson writes
 * both keys back under the same names and in the same order, so an object read here round-trips
 * unchanged.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class AppointmentNotesConsultationDohReferralResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentNotesConsultationDohReferralResponse>() {
    private val options: Options
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        // Index 0 is the ER referral key and index 1 the specialist key, matching the when
        // branches in fromJson.
        options = Options.of("isPatientForErReferral", "isPatientForSpecialistReferral")
        nullableBooleanAdapter = moshi.adapter(
           Boolean::class.javaObjectType,
           emptySet(),
           "isPatientForErReferral"
        )
    }

    
    override fun fromJson(reader: JsonReader): AppointmentNotesConsultationDohReferralResponse {
        // A missing key leaves its flag null rather than false, so callers can tell an absent
        // answer from a no.
        var isPatientForErReferral: Boolean? = null
        var isPatientForSpecialistReferral: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> isPatientForErReferral = nullableBooleanAdapter.fromJson(reader)
                 1 -> isPatientForSpecialistReferral = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value of an unknown key are consumed, so extra keys in
                    // the payload are ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentNotesConsultationDohReferralResponse(
            isPatientForErReferral = isPatientForErReferral,
            isPatientForSpecialistReferral = isPatientForSpecialistReferral
        )
    }

    
    override fun toJson(
        writer: JsonWriter,
        value_: AppointmentNotesConsultationDohReferralResponse?
    ) {
        // Writing needs a non-null value; a null throws NullPointerException unless the adapter is
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPatientForErReferral")
        nullableBooleanAdapter.toJson(writer, value_.isPatientForErReferral)
        writer.name("isPatientForSpecialistReferral")
        nullableBooleanAdapter.toJson(writer, value_.isPatientForSpecialistReferral)
        writer.endObject()
    }

    
    /**
     * The capacity is 69: 20 for GeneratedJsonAdapter, 2 for the parentheses and 47 for the class
     * name.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter").append('(')
            .append("AppointmentNotesConsultationDohReferralResponse").append(')')
    }
}
