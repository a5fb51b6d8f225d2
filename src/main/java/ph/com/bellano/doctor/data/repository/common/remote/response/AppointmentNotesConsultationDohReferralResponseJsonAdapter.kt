package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import xb.h0_2
import xb.r_2
import xb.y_2

class AppointmentNotesConsultationDohReferralResponseJsonAdapter(
    moshi: h0_2
) : JsonAdapter<AppointmentNotesConsultationDohReferralResponse>() {
    private val options: r_2
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        // Index 0 is the ER flag and index 1 the specialist flag, matching the branches in
        // fromJson.
        options = r_2.a("isPatientForErReferral", "isPatientForSpecialistReferral")
        // A single boxed Boolean adapter serves both nullable flags.
        nullableBooleanAdapter = moshi.adapter(
           Boolean::class.javaObjectType,
           emptySet(),
           "isPatientForErReferral"
        )
    }

    
    override fun fromJson(reader: JsonReader): AppointmentNotesConsultationDohReferralResponse {
        // Either flag stays null when its key is absent. A repeated key keeps its last value.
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
        writer: y_2,
        value_: AppointmentNotesConsultationDohReferralResponse?
    ) {
        // Only the outer object must be non-null. Null flags inside it are written through the
        // nullable adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.f("isPatientForErReferral")
        nullableBooleanAdapter.toJson(writer, value_.isPatientForErReferral)
        writer.f("isPatientForSpecialistReferral")
        nullableBooleanAdapter.toJson(writer, value_.isPatientForSpecialistReferral)
        writer.e()
    }

    
    /**
     * 69 = 21 characters of "GeneratedJsonAdapter(" + 47 of the class name + 1 for ")".
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter").append('(')
            .append("AppointmentNotesConsultationDohReferralResponse").append(')')
    }
}
