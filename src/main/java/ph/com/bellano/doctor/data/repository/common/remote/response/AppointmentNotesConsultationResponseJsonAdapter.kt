/*
 * Parses and writes the consultation part of appointment notes, which holds four plain strings, a
 * list of ICD entries and two nested objects. Each nested value goes to an adapter obtained from
 * the Moshi instance in the constructor, so nested objects are read and written by whichever
 * adapters that Moshi instance has for their classes. The list adapter applies the ICD entry
 * adapter to each element of the array. fromJson fills seven locals by options index and builds
 * the response once the object closes, and toJson writes the seven keys in the same order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class AppointmentNotesConsultationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentNotesConsultationResponse>() {
    private val options: Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListOfAppointmentNotesConsultationIcdResponseAdapter:
            JsonAdapter<List<AppointmentNotesConsultationIcdResponse>?>
    private val nullableAppointmentNotesConsultationCovidResponseAdapter:
            JsonAdapter<AppointmentNotesConsultationCovidResponse?>
    private val nullableAppointmentNotesConsultationDohReferralResponseAdapter:
            JsonAdapter<AppointmentNotesConsultationDohReferralResponse?>

    init {
        // These seven positions are the indices 0 to 6 tested in fromJson; the fifth entry is the
        // JSON key icd, although the property it fills is icd10.
        options = Options.of(
            "notes",
            "assessment",
            "patientInstruction",
            "followupSchedule",
            "icd",
            "covidAssessment",
            "dohCovidReferral"
        )
        // One String adapter is shared by notes, assessment, patientInstruction and
        // followupSchedule.
        nullableStringAdapter = moshi.adapter(
           String::class.java,
           emptySet(),
           "notes"
        )
        // newParameterizedType builds the type List<AppointmentNotesConsultationIcdResponse>, so
        // Moshi returns a collection adapter that reads a JSON array and converts each element
        // with the ICD entry adapter.
        nullableListOfAppointmentNotesConsultationIcdResponseAdapter =
                moshi.adapter(
           Types.newParameterizedType(List::class.java,
              AppointmentNotesConsultationIcdResponse::class.java),
           emptySet(),
           "icd10"
        )
        // Each nested object gets its own adapter, looked up once here rather than on every parse.
        nullableAppointmentNotesConsultationCovidResponseAdapter =
                moshi.adapter(
           AppointmentNotesConsultationCovidResponse::class.java,
           emptySet(),
           "covidAssessment"
        )
        nullableAppointmentNotesConsultationDohReferralResponseAdapter =
                moshi.adapter(
           AppointmentNotesConsultationDohReferralResponse::class.java,
           emptySet(),
           "dohCovidReferral"
        )
    }

    
    override fun fromJson(reader: JsonReader): AppointmentNotesConsultationResponse {
        var notes: String? = null
        var assessment: String? = null
        var patientInstruction: String? = null
        var followupSchedule: String? = null
        // Missing keys leave these locals null; for example, an object containing only notes gives
        // a response whose other six properties are null.
        var icd10: List<AppointmentNotesConsultationIcdResponse>? = null
        var covidAssessment: AppointmentNotesConsultationCovidResponse? = null
        var dohCovidReferral: AppointmentNotesConsultationDohReferralResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> notes = nullableStringAdapter.fromJson(reader)
                 1 -> assessment = nullableStringAdapter.fromJson(reader)
                 2 -> patientInstruction = nullableStringAdapter.fromJson(reader)
                 3 -> followupSchedule = nullableStringAdapter.fromJson(reader)
                 // An empty JSON array yields an empty list, which differs from the null left when
                 // the icd key is absent.
                 4 -> icd10 = nullableListOfAppointmentNotesConsultationIcdResponseAdapter.fromJson(reader)
                 5 ->
                    covidAssessment = nullableAppointmentNotesConsultationCovidResponseAdapter.fromJson(reader)
                 6 ->
                    dohCovidReferral = nullableAppointmentNotesConsultationDohReferralResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is consumed after its name, so unexpected keys,
                    // including nested objects or arrays, are skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentNotesConsultationResponse(
            notes = notes,
            assessment = assessment,
            patientInstruction = patientInstruction,
            followupSchedule = followupSchedule,
            icd10 = icd10,
            covidAssessment = covidAssessment,
            dohCovidReferral = dohCovidReferral
        )
    }

    
    override fun toJson(writer: JsonWriter, value_: AppointmentNotesConsultationResponse?) {
        // A null response is refused rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("assessment")
        nullableStringAdapter.toJson(writer, value_.assessment)
        writer.name("patientInstruction")
        nullableStringAdapter.toJson(writer, value_.patientInstruction)
        writer.name("followupSchedule")
        nullableStringAdapter.toJson(writer, value_.followupSchedule)
        // Written as icd, not icd10, so the output parses back through index 4 of the options
        // table.
        writer.name("icd")
        nullableListOfAppointmentNotesConsultationIcdResponseAdapter.toJson(writer, value_.icd10)
        writer.name("covidAssessment")
        nullableAppointmentNotesConsultationCovidResponseAdapter.toJson(writer, value_.covidAssessment)
        writer.name("dohCovidReferral")
        nullableAppointmentNotesConsultationDohReferralResponseAdapter.toJson(writer, value_.dohCovidReferral)
        writer.endObject()
    }

    
    /**
     * The capacity is 58: 20 for GeneratedJsonAdapter, 2 for the parentheses and 36 for the class
     * name.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter").append('(')
            .append("AppointmentNotesConsultationResponse").append(')')
    }
}
