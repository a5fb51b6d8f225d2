/*
 * Describes one appointment read from JSON, with Moshi mapping each @Json name onto a constructor
 * property. Its keys are the same as those of AppointmentDetailsResponse except that it has no
 * "user" key, so a patientAsUser value is not kept here.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so no key is required. "practitioner" fills doctor, "oncallStatus"
 * fills onCallStatus, and "cancelationReason" (one l) fills cancellationReason. end is declared
 * var, so it is the only property that can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
class AppointmentItemResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "comment")
    val comment: String?,
    @Json(name = "patient")
    val patient: PatientItemResponse?,
    @Json(name = "practitioner")
    val doctor: UserDoctorResponse?,
    @Json(name = "start")
    val start: String?,
    @Json(name = "end")
    var end: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "orderStatus")
    val orderStatus: String?,
    @Json(name = "appointmentType")
    val appointmentType: String?,
    @Json(name = "conferenceMode")
    val conferenceMode: String?,
    @Json(name = "patientCancelledDate")
    val patientCancelledDate: String?,
    @Json(name = "practitionerCancelledDate")
    val practitionerCancelledDate: String?,
    @Json(name = "encounterCompleted")
    val encounterCompleted: String?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @Json(name = "oncallStatus")
    val onCallStatus: String?,
    @Json(name = "doctorStatus")
    val doctorStatus: String?,
    @Json(name = "communication")
    val communication: AppointmentCommunication?,
    @Json(name = "patientLogged")
    val patientLogged: List<AppointmentCallLogged>?,
    @Json(name = "practitionerLogged")
    val practitionerLogged: List<AppointmentCallLogged>?,
    @Json(name = "notes")
    val notes: AppointmentNotesResponse?,
    @Json(name = "payment")
    val payment: AppointmentPaymentResponse?,
    @Json(name = "endReason")
    val endReason: String?,
    @Json(name = "endNotes")
    val endNotes: String?,
    @Json(name = "consultationType")
    val consultationType: String?,
    @Json(name = "cancelationReason")
    val cancellationReason: AppointmentCancellationReason?,
    @Json(name = "files")
    val files: List<AppointmentMedicalFile>?
)
