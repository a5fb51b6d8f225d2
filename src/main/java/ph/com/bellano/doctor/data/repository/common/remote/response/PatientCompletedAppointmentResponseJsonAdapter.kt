/*
 * Converts between JSON objects and PatientCompletedAppointmentResponse using Moshi's streaming
 * reader and writer. fromJson walks the object's keys and matches each one against the options
 * table. It hands the value to the sub-adapter resolved for that field in the constructor, then
 * builds the response from the collected locals once the object closes. toJson writes the same
 * eight keys in the same fixed order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientCompletedAppointmentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientCompletedAppointmentResponse>() {

    /**
     * Key table for selectName. The position of each name is the index that the when in fromJson
     * branches on, so reordering these strings without renumbering the branches would put values
     * into the wrong fields.
     */
    private val options: Options = Options.of("appointmentId", "appointmentDate", "patient", "practitioner", "medicalCertificate", "clinicalNotes", "prescriptions", "order")

    /**
     * One string adapter serves both appointmentId and appointmentDate; the trailing name only
     * identifies the field to Moshi while it resolves the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appointmentId")
    private val nullablePatientCompletedPatientResponseAdapter: JsonAdapter<PatientCompletedPatientResponse?> = moshi.adapter(PatientCompletedPatientResponse::class.java, emptySet(), "patient")
    private val nullablePatientCompletedPractitionerResponseAdapter: JsonAdapter<PatientCompletedPractitionerResponse?> = moshi.adapter(PatientCompletedPractitionerResponse::class.java, emptySet(), "practitioner")
    private val nullablePatientCompletedMedicalCertificateResponseAdapter: JsonAdapter<PatientCompletedMedicalCertificateResponse?> = moshi.adapter(PatientCompletedMedicalCertificateResponse::class.java, emptySet(), "medicalCertificate")
    private val nullablePatientCompletedClinicalNoteResponseAdapter: JsonAdapter<PatientCompletedClinicalNoteResponse?> = moshi.adapter(PatientCompletedClinicalNoteResponse::class.java, emptySet(), "clinicalNotes")
    private val nullablePatientCompletedPrescriptionResponseAdapter: JsonAdapter<PatientCompletedPrescriptionResponse?> = moshi.adapter(PatientCompletedPrescriptionResponse::class.java, emptySet(), "prescriptions")

    /**
     * Expects the reader to sit at the start of a JSON object, since beginObject fails otherwise;
     * the whole object, nested values included, is consumed before returning.
     */
    override fun fromJson(reader: JsonReader): PatientCompletedAppointmentResponse {
        reader.beginObject()

        // Each local starts as null, so any key missing from the input leaves its field null in
        // the result; if a key repeats, the later value overwrites the earlier one.
        var appointmentId: String? = null
        var appointmentDate: String? = null
        var patient: PatientCompletedPatientResponse? = null
        var practitioner: PatientCompletedPractitionerResponse? = null
        var medicalCertificate: PatientCompletedMedicalCertificateResponse? = null
        var clinicalNotes: PatientCompletedClinicalNoteResponse? = null
        var prescriptions: PatientCompletedPrescriptionResponse? = null
        var order: PatientCompletedPrescriptionResponse? = null

        while (reader.hasNext()) {
            // selectName returns the matched key's index (for example, "patient" gives 2) or -1
            // when the key is not in options, leaving the name unread, which is why the -1 branch
            // calls skipName before skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> appointmentId = nullableStringAdapter.fromJson(reader)
                1 -> appointmentDate = nullableStringAdapter.fromJson(reader)
                2 -> patient = nullablePatientCompletedPatientResponseAdapter.fromJson(reader)
                3 -> practitioner = nullablePatientCompletedPractitionerResponseAdapter.fromJson(reader)
                4 -> medicalCertificate = nullablePatientCompletedMedicalCertificateResponseAdapter.fromJson(reader)
                5 -> clinicalNotes = nullablePatientCompletedClinicalNoteResponseAdapter.fromJson(reader)
                6 -> prescriptions = nullablePatientCompletedPrescriptionResponseAdapter.fromJson(reader)
                7 -> order = nullablePatientCompletedPrescriptionResponseAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace, so the reader is left just past this object for the caller.
        reader.endObject()

        return PatientCompletedAppointmentResponse(
            appointmentId = appointmentId,
            appointmentDate = appointmentDate,
            patient = patient,
            practitioner = practitioner,
            medicalCertificate = medicalCertificate,
            clinicalNotes = clinicalNotes,
            prescriptions = prescriptions,
            order = order)
    }

    override fun toJson(writer: JsonWriter, value_: PatientCompletedAppointmentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field's name is written even when its value is null; whether such pairs appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("appointmentId")
        nullableStringAdapter.toJson(writer, value_.appointmentId)
        writer.name("appointmentDate")
        nullableStringAdapter.toJson(writer, value_.appointmentDate)
        writer.name("patient")
        nullablePatientCompletedPatientResponseAdapter.toJson(writer, value_.patient)
        writer.name("practitioner")
        nullablePatientCompletedPractitionerResponseAdapter.toJson(writer, value_.practitioner)
        writer.name("medicalCertificate")
        nullablePatientCompletedMedicalCertificateResponseAdapter.toJson(writer, value_.medicalCertificate)
        writer.name("clinicalNotes")
        nullablePatientCompletedClinicalNoteResponseAdapter.toJson(writer, value_.clinicalNotes)
        writer.name("prescriptions")
        nullablePatientCompletedPrescriptionResponseAdapter.toJson(writer, value_.prescriptions)
        writer.name("order")
        nullablePatientCompletedPrescriptionResponseAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PatientCompletedAppointmentResponse" + ")"
    }
}
