/*
 * Holds a doctor's account record as one parcelable value: identity, contact, licensing,
 * affiliations, consultation prices, payout details, address, appointment slots, status flags and
 * tax files. Every property has a default (empty string, empty list, zero, false or null), so
 * `User()` builds an empty record. Properties declared `var` can be changed on an existing
 * instance, while `val` ones change only through the data class `copy()`.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable
import app.network.BackendUrl
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin writes every primary-constructor property to the parcel, so `Slot` and
 * `TaxFile` must be parcelable for the lists holding them to compile.
 */
@Parcelize
data class User(
    val id: String = "",
    val otherUserId: String = "",
    var profilePicturePath: String = "",
    val prefix: String = "",
    var firstName: String = "",
    var middleName: String = "",
    var lastName: String = "",
    var nameSuffix: String = "",
    var titleSuffix: String = "",
    var email: String = "",
    val isVerifiedEmail: Boolean = false,
    var phoneNumber: String = "",
    val isVerifiedPhone: Boolean = false,
    var gender: String = "",
    var birthdate: Long? = null,
    var professionalType: Boolean? = null,
    var qualificationDate: Long? = null,
    var prcLicensePhotoPath: String = "",
    var prcNumber: String = "",
    var prcStartDate: Long? = null,
    var prcEndDate: Long? = null,
    var specialties: List<String> = emptyList(),
    var hospitalAffiliationIds: List<String> = emptyList(),
    var medicalAssociationIds: List<String> = emptyList(),
    var dialects: List<String> = emptyList(),
    var hmoAffiliations: List<String> = emptyList(),
    var yearsExperience: Int = 0,
    var medicalDocumentPath: String = "",
    var signedMoaPath: String = "",
    var marketingConsentPath: String = "",
    var marketingConsent: Boolean? = null,
    var signaturePath: String = "",
    var pricePerConsultation: Double = 0.0,
    var priceChatPerConsultation: Double = 0.0,
    var bankName: String = "",
    var bankBranch: String = "",
    var bankAccountName: String = "",
    var bankAccountNumber: String = "",
    var mayaAccountNumber: String = "",
    var certificateOfRegistration: String = "",
    var officialReceipt: String = "",
    var floorNumber: String = "",
    var houseNumber: String = "",
    var streetName: String = "",
    var barangay: String = "",
    var city: String = "",
    var state: String = "",
    var postalCode: String = "",
    val appointmentSlots: List<Slot> = emptyList(),
    val isDoctorsBellanoPlus: Boolean = false,
    var isChatOnly: Boolean = false,
    val isDoctorsRegistered: Boolean = false,
    val isDoctorsOnboardingApproved: Boolean = false,
    val isDoctorAvailableForCall: Boolean = false,
    val isDoctorClockIn: Boolean = false,
    val isDoctorDeactivated: Boolean = false,
    var isDoctorSignedArticleMOA: Boolean = false,
    val isDoctorCounselor: Boolean = false,
    var isAccredited: Boolean = false,
    val files: List<TaxFile> = emptyList()
) : Parcelable {

    // The three parts are joined with single spaces and not trimmed, so an empty prefix with names
    // "Ana" and "Cruz" gives " Ana Cruz". Middle name and both suffixes are left out.
    fun displayName(): String {
        return "$prefix $firstName $lastName"
    }

    // `profilePicturePath` is inserted as-is into the query string before `BackendUrl.of`. An
    // empty path still yields an address with an empty path parameter.
    fun profilePictureUrl(): String {
        return BackendUrl.of("https://gw.healthapp.example/api/v2/app/healthapp/public/files/image/retrieve?container=doctors-onboarding&path=${profilePicturePath}")
    }
}
