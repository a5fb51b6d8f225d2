/*
 * Describes a doctor's profile as read from JSON through Moshi, with each property bound to its
 * key by @Json. Every property is nullable, so a missing key or a JSON null leaves the field null.
 * Nested values use their own response types: names use UserDoctorNameResponse, the encounter uses
 * UserEncounterResponse, and slots use SlotResponse from the doctor package.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ph.com.bellano.doctor.data.repository.doctor.remote.response.SlotResponse

/**
 * Some property names differ from their keys: id reads "_id", priceChatPerConsultation reads
 * "pricePerChatConsultation", officialReceipt reads "officalReceipt" and language reads
 * "languange". A property can therefore be renamed without changing the JSON, but editing a key
 * string changes which field is read.
 */
@JsonClass(generateAdapter = true)
class UserDoctorResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "picture") val picture: String?,
    @Json(name = "signature") val signature: String?,
    @Json(name = "moaPath") val moaPath: String?,
    @Json(name = "mpc") val mpc: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "qualificationDate") val qualificationDate: String?,
    @Json(name = "professionalType") val professionalType: Boolean?,
    @Json(name = "prcLicensePhoto") val prcLicensePhoto: String?,
    @Json(name = "prcLicenseNumber") val prcLicenseNumber: String?,
    @Json(name = "prcLicenseStartDate") val prcLicenseStartDate: String?,
    @Json(name = "prcLicenseEndDate") val prcLicenseEndDate: String?,
    @Json(name = "encounter") val encounter: UserEncounterResponse?,
    @Json(name = "pricePerConsultation") val pricePerConsultation: Double?,
    @Json(name = "pricePerChatConsultation") val priceChatPerConsultation: Double?,
    @Json(name = "financialInformation") val financialInformation: FinancialInformationResponse?,
    @Json(name = "officalReceipt") val officialReceipt: String?,
    @Json(name = "certificateOfRegistration") val certificateOfRegistration: String?,
    @Json(name = "name") val name: List<UserDoctorNameResponse>?,
    @Json(name = "telecom") val telecom: List<UserTelecomResponse>?,
    @Json(name = "fieldSpecialties") val fieldSpecialties: List<String?>?,
    @Json(name = "hospitals") val hospitals: List<HospitalResponse>?,
    @Json(name = "medicalAssociations") val medicalAssociations: List<String?>?,
    @Json(name = "languange") val language: List<String?>?,
    @Json(name = "hmoAffiliations") val hmoAffiliations: List<String?>?,
    @Json(name = "yearsExperience") val yearsExperience: Int?,
    @Json(name = "isBellanoPlus") val isBellanoPlus: Boolean?,
    @Json(name = "isChatOnly") val isChatOnly: Boolean?,
    @Json(name = "address") val address: List<AddressResponse>?,
    @Json(name = "slots") val slots: List<SlotResponse>?,
    @Json(name = "isDraft") val isDraft: Boolean?,
    @Json(name = "isClockIn") val isClockIn: Boolean?,
    @Json(name = "hasSignedDoctorSpeakMOA") val hasSignedDoctorSpeakMOA: Boolean?,
    @Json(name = "isCounselor") val isCounselor: Boolean?,
    @Json(name = "files") val files: List<FileResponse>?,
    @Json(name = "philHealthAccreditation") val philHealthAccreditation: PhilHealthAccreditationResponse?
)
