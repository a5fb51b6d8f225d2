package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfoRequest(

    @Json(name = "resourceType")
    val resourceType: String?,

    @Json(name = "name")
    val name: List<UserInfoNameRequest>?,

    @Json(name = "address")
    val address: List<UserInfoAddressRequest>?,

    @Json(name = "telecom")
    val telecom: List<UserInfoTelecomRequest>?,

    @Json(name = "gender")
    val gender: String?,

    @Json(name = "birthDate")
    val birthDate: String?,

    @Json(name = "picture")
    val picture: String?,

    @Json(name = "professionalType")
    val professionalType: String?,

    @Json(name = "fieldSpecialties")
    val fieldSpecialties: List<String>?,

    @Json(name = "yearsExperience")
    val yearsExperience: Int?,

    @Json(name = "isBellanoPlus")
    val isBellanoPlus: Boolean?,
    @Json(name = "isChatOnly")
    val isChatOnly: Boolean?,

    @Json(name = "prcLicenseNumber")
    val prcLicenseNumber: String?,

    @Json(name = "qualificationDate")
    val qualificationDate: String?,

    @Json(name = "prcLicenseStartDate")
    val prcLicenseStartDate: String?,

    @Json(name = "prcLicenseEndDate")
    val prcLicenseEndDate: String?,

    @Json(name = "signature")
    val signature: String?,

    @Json(name = "rating")
    val rating: Int?,

    @Json(name = "pricePerConsultation")
    val pricePerConsultation: Double?,

    @Json(name = "pricePerChatConsultation")
    val priceChatPerConsultation: Double?,

    @Json(name = "prcLicensePhoto")
    val prcLicensePhoto: String?,

    @Json(name = "moaPath")
    val moaPath: String?,

    @Json(name = "marketingConsentPath")
    val marketingConsentPath: String?,

    @Json(name = "marketingConsent")
    val marketingConsent: Boolean?,

    @Json(name = "hasSignedDoctorSpeakMOA")
    val hasSignedDoctorSpeakMOA: Boolean?,

    @Json(name = "languanges")
    val languages: List<String>?,

    @Json(name = "languange")
    val language: List<String>?,

    @Json(name = "hmoAffiliations")
    val hmoAffiliations: List<String>?,

    @Json(name = "medicalAssociations")
    val medicalAssociations: List<String>?,

    @Json(name = "hospital")
    val hospital: List<String>?,

    @Json(name = "certificateOfRegistration")
    val certificateOfRegistration: String?,

    @Json(name = "officalReceipt")
    val officialReceipt: String?,

    @Json(name = "paymayaAccountNumber")
    val mayaAccountNumber: String?,

    @Json(name = "bankName")
    val bankName: String?,

    @Json(name = "bankBranch")
    val bankBranch: String?,

    @Json(name = "bankAccountName")
    val bankAccountName: String?,

    @Json(name = "bankAccountNumber")
    val bankAccountNumber: String?,

    @Json(name = "mpc")
    val mpc:String?,

    @Json(name = "isPhilHealthAccredited")
    val isPhilHealthAccredited:Boolean?,

    @Json(name = "isDraft")
    val isDraft: Boolean?


)
