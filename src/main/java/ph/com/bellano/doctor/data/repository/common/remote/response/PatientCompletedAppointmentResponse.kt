/*
 * Describes one completed appointment: id and date as raw strings, plus nested patient,
 * practitioner, certificate, notes, prescriptions and order objects, all nullable. No date parsing
 * happens here. The "order" key decodes into the same type as "prescriptions", so both share one
 * shape.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientCompletedAppointmentResponse(
    @field:Json(name = "appointmentId")
    val appointmentId: String?,

    @field:Json(name = "appointmentDate")
    val appointmentDate: String?,

    @field:Json(name = "patient")
    val patient: PatientCompletedPatientResponse?,

    @field:Json(name = "practitioner")
    val practitioner: PatientCompletedPractitionerResponse?,

    @field:Json(name = "medicalCertificate")
    val medicalCertificate: PatientCompletedMedicalCertificateResponse?,

    @field:Json(name = "clinicalNotes")
    val clinicalNotes: PatientCompletedClinicalNoteResponse?,

    @field:Json(name = "prescriptions")
    val prescriptions: PatientCompletedPrescriptionResponse?,

    @field:Json(name = "order")
    val order: PatientCompletedPrescriptionResponse?
)
