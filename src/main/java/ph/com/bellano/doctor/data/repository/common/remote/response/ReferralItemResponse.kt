/*
 * Models one referral as read from JSON, including a patientInfo list of patient records along
 * with status and timestamp strings.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isRead is a non-null Boolean, so parsing fails when that key is missing or null. The JSON
 * key for id is '_id', not 'id', and every other property may be null.
 */
@JsonClass(generateAdapter = true)
class ReferralItemResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "patient") val patient: String?,
    @Json(name = "patientInfo") val patientInfo: List<ReferralItemPatientResponse>?,
    @Json(name = "type") val type: String?,
    @Json(name = "referredDoctorName") val referredDoctorName: String?,
    @Json(name = "referredDoctor") val referredDoctor: String?,
    @Json(name = "referredBy") val referredBy: String?,
    @Json(name = "referredToSpecialty") val referredToSpecialty: String?,
    @Json(name = "pertinentInformation") val pertinentInformation: String?,
    @Json(name = "reasonForReferral") val reasonForReferral: String?,
    @Json(name = "chiefComplaint") val chiefComplaint: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "isRead") val isRead: Boolean,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "updatedAt") val updatedAt: String?
)
