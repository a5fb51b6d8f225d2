/*
 * Gathers the five onboarding sections and copies them onto a user record. fillUser writes
 * straight into the user it is given, so the caller's object carries the changes and nothing is
 * returned. Along the way, dates become epoch seconds, selected lists shrink to labels, ids or
 * names, and null financial text becomes empty.
 */
package app.onboarding2

import app.onboarding.OnboardingProfileInfo
import app.onboarding.financial.OnboardingFinancial
import app.onboarding.agreement.OnboardingAgreement
import app.onboarding.specialty.OnboardingSpecialty
import app.onboarding3.OnboardingAddress
import ph.com.bellano.doctor.data.model.User
import app.view.ViewUtils

data class OnboardingRegistration(
    val profileInfo: OnboardingProfileInfo,
    val specialtyInfo: OnboardingSpecialty,
    val addressInfo: OnboardingAddress,
    val financialInfo: OnboardingFinancial,
    val agreementInfo: OnboardingAgreement,
) {

    fun fillUser(initialUser: User) {
        // result is the same object as initialUser, not a copy, so each assignment below changes
        // the caller's user.
        val result = initialUser
        result.firstName = profileInfo.firstName
        result.middleName = profileInfo.middleName
        result.lastName = profileInfo.lastName
        result.nameSuffix = profileInfo.nameSuffix
        result.titleSuffix = profileInfo.titleSuffix
        result.email = profileInfo.emailAddress
        result.phoneNumber = profileInfo.contactNumber
        // A null date stays null, others become epoch seconds; the qualification and prc
        // dates below follow the same rule.
        result.birthdate = profileInfo.birthdate?.let { ViewUtils.toEpochSeconds(it) }
        result.gender = profileInfo.gender
        // Professional info
        result.professionalType = specialtyInfo.professionalType
        // Only each specialty's label is kept; an empty selection gives an empty list.
        result.specialties = specialtyInfo.specialties.map { it.label }
        result.qualificationDate = specialtyInfo.qualificationDate?.let { ViewUtils.toEpochSeconds(it) }
        result.prcNumber = specialtyInfo.prcNumber
        result.prcStartDate = specialtyInfo.prcStartDate?.let { ViewUtils.toEpochSeconds(it) }
        result.prcEndDate = specialtyInfo.prcEndDate?.let { ViewUtils.toEpochSeconds(it) }
        // Affiliations and associations are stored by id, while dialects and HMO affiliations
        // below are stored by name.
        result.hospitalAffiliationIds = specialtyInfo.hospitalAffiliations.map { it.id }
        result.medicalAssociationIds = specialtyInfo.medicalAssociations.map { it.id }
        result.dialects = specialtyInfo.dialects.map { it.name }
        result.hmoAffiliations = specialtyInfo.hmoAffiliations.map { it.name }
        result.yearsExperience = specialtyInfo.yearsOfExperience
        result.medicalDocumentPath = specialtyInfo.medicalDocument
        result.signaturePath = specialtyInfo.signature
        // Both photo paths come from the profile section, though they sit among the specialty
        // fields.
        result.profilePicturePath = profileInfo.profilePicture
        result.prcLicensePhotoPath = profileInfo.prcPicture

        result.floorNumber = addressInfo.floorNumber
        result.houseNumber = addressInfo.houseNumber
        result.streetName = addressInfo.streetName
        result.barangay = addressInfo.barangay
        result.city = addressInfo.city
        result.state = addressInfo.state
        result.postalCode = addressInfo.postalCode

        result.pricePerConsultation = financialInfo.pricePerConsultation
        result.priceChatPerConsultation = financialInfo.priceChatPerConsultation
        // Null financial text becomes an empty string, unlike the dates above, which stay null;
        // for example, a null bankName is saved as an empty string.
        result.bankName = financialInfo.bankName.orEmpty()
        result.bankBranch = financialInfo.bankBranch.orEmpty()
        result.bankAccountName = financialInfo.bankAccountName.orEmpty()
        result.bankAccountNumber = financialInfo.bankAccountNumber.orEmpty()
        result.mayaAccountNumber = financialInfo.mayaAccountNumber.orEmpty()
        result.certificateOfRegistration = financialInfo.certificateOfRegistration.orEmpty()
        result.officialReceipt = financialInfo.officialReceipt.orEmpty()
        // The agreement section supplies both the signed document path and the consent flag.
        result.signedMoaPath = agreementInfo.signedMoa
        result.marketingConsentPath = agreementInfo.marketingConsentPath
        result.marketingConsent = agreementInfo.marketingConsent
    }
}
