/*
 * Turns a User into the JSON body for a practitioner's profile. It has a class with Moshi
 * annotations and an extension function that fills it. Data goes from User through
 * toUserInfoRequest, which reshapes it: name parts become one name entry whose given list always
 * holds first and middle name in that order, and address parts become one address entry whose line
 * joins floor, house, street and barangay with spaces. Epoch-second strings go through toLong, so
 * a non-numeric value throws NumberFormatException. birthDate is formatted as yyyy-MM-dd, while
 * the three license dates use ISO_DATE_TIME. Moshi then writes each property under its @Json name,
 * and no state is shared between calls.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import extensions.formatDate as formatDateWithPattern
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ph.com.bellano.doctor.data.model.User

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

/**
 * isDraft is always true and rating is fixed at 5. gender must be non-null, or the !! throws.
 * Epoch-second dates are read in the device's default zone, so the same timestamp can give a
 * different birthDate on another device. The license dates are local date-times with no offset;
 * for example, 0 in UTC gives 1970-01-01T00:00:00. professionalType maps true to "medical", false
 * to "Non medical", and null to null. Both telecom entries have rank 1, and languages and language
 * both take dialects.
 */
fun User.toUserInfoRequest() =
    UserInfoRequest(
        resourceType = "Practitioner",
        name = listOf(
            UserInfoNameRequest(
                family = lastName,
                prefix = "DR",
                given = listOf(firstName, middleName),
                nameSuffix = nameSuffix,
                titleSuffix = titleSuffix
            )
        ),
        address = listOf(
            UserInfoAddressRequest(
                city = city,
                line = listOf("$floorNumber $houseNumber $streetName $barangay"),
                state = state,
                postalCode = postalCode,
                barangay = barangay,
                floorNumber = floorNumber,
                houseNumber = houseNumber,
                streetName = streetName
            )
        ),
        telecom = listOf(
            UserInfoTelecomRequest("phone", phoneNumber, "home", 1),
            UserInfoTelecomRequest("email", email, "email", 1)
        ),
        gender = gender!!.lowercase(),
        // Dates are stored as epoch seconds
        birthDate = birthdate?.toLong()
            ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDate() }
            ?.formatDateWithPattern("yyyy-MM-dd"),
        picture = profilePicturePath,
        professionalType = if (professionalType == true) "medical" else if (professionalType == false) "Non medical" else null,
        fieldSpecialties = specialties,
        yearsExperience = yearsExperience,
        isBellanoPlus = isDoctorsBellanoPlus,
        isChatOnly = isChatOnly,
        prcLicenseNumber = prcNumber,
        qualificationDate = qualificationDate?.toLong()
            ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
            ?.format(DateTimeFormatter.ISO_DATE_TIME),
        prcLicenseStartDate = prcStartDate?.toLong()
            ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
            ?.format(DateTimeFormatter.ISO_DATE_TIME),
        prcLicenseEndDate = prcEndDate?.toLong()
            ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
            ?.format(DateTimeFormatter.ISO_DATE_TIME),
        signature = signaturePath,
        rating = 5,
        pricePerConsultation = pricePerConsultation,
        priceChatPerConsultation = priceChatPerConsultation,
        prcLicensePhoto = prcLicensePhotoPath,
        moaPath = signedMoaPath,
        marketingConsentPath = marketingConsentPath,
        marketingConsent = marketingConsent,
        hasSignedDoctorSpeakMOA = isDoctorSignedArticleMOA,
        languages = dialects,
        language = dialects,
        hmoAffiliations = hmoAffiliations,
        medicalAssociations = medicalAssociationIds,
        hospital = hospitalAffiliationIds,
        certificateOfRegistration = certificateOfRegistration,
        officialReceipt = officialReceipt,
        mayaAccountNumber = mayaAccountNumber,
        bankName = bankName,
        bankBranch = bankBranch,
        bankAccountName = bankAccountName,
        bankAccountNumber = bankAccountNumber,
        mpc = medicalDocumentPath,
        isPhilHealthAccredited = isAccredited,
        isDraft = true
    )
