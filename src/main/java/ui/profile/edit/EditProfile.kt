/*
 * Bundles the four edit profile sections: info, specialty, address and financial. It writes them
 * onto a User. copyToUser changes the given user in place and returns nothing, so callers pass
 * that same object onward; EditProfileSaveCoroutine does this right before updateUser. Each listed
 * field is assigned unconditionally. After the call, the user holds the form's values for all of
 * them, and only fields this method does not touch keep their earlier values.
 */
package ui.profile.edit

import editprofile.EditProfileInfo
import app.profile.specialty.EditProfileSpecialty
import app.onboarding3.OnboardingAddress
import finance.edit.support.EditProfileFinancial
import ph.com.bellano.doctor.data.model.User
import extensions.toEpochSeconds

data class EditProfile(
    val profileInfo: EditProfileInfo,
    val specialtyInfo: EditProfileSpecialty,
    val addressInfo: OnboardingAddress,
    val financialInfo: EditProfileFinancial
) {
    fun copyToUser(initialUser: User) {
        initialUser.firstName = profileInfo.firstName
        initialUser.middleName = profileInfo.middleName
        initialUser.lastName = profileInfo.lastName
        initialUser.nameSuffix = profileInfo.nameSuffix
        initialUser.titleSuffix = profileInfo.titleSuffix
        initialUser.email = profileInfo.emailAddress
        initialUser.phoneNumber = profileInfo.contactNumber
        // Dates are stored as epoch seconds. A null date clears the user's value rather than
        // keeping the old one.
        initialUser.birthdate = profileInfo.birthdate?.toEpochSeconds()
        initialUser.gender = profileInfo.gender
        initialUser.profilePicturePath = profileInfo.profilePicture
        initialUser.prcLicensePhotoPath = profileInfo.prcPicture
        initialUser.professionalType = profileInfo.professionalType
        // Specialties are stored by label only. map keeps the list order, and an empty list clears
        // the user's specialties.
        initialUser.specialties = specialtyInfo.specialties.map { spec ->
            return@map spec.label
        }
        initialUser.qualificationDate = specialtyInfo.qualificationDate?.toEpochSeconds()
        initialUser.prcNumber = specialtyInfo.prcNumber
        initialUser.prcStartDate = specialtyInfo.prcStartDate?.toEpochSeconds()
        initialUser.prcEndDate = specialtyInfo.prcEndDate?.toEpochSeconds()
        // Hospital affiliations and medical associations are reduced to their ids, while dialects
        // and HMO affiliations below keep only their names.
        initialUser.hospitalAffiliationIds = specialtyInfo.hospitalAffiliations.map { h -> h.id }
        initialUser.medicalAssociationIds = specialtyInfo.medicalAssociations.map { ma -> ma.id }
        initialUser.dialects = specialtyInfo.dialects.map { d -> d.name }
        initialUser.hmoAffiliations = specialtyInfo.hmoAffiliations.map { h -> h.name }
        initialUser.isAccredited = specialtyInfo.isAccredited
        initialUser.yearsExperience = specialtyInfo.yearsOfExperience
        initialUser.medicalDocumentPath = specialtyInfo.medicalDocument
        initialUser.signedMoaPath = specialtyInfo.signedMoa
        initialUser.signaturePath = specialtyInfo.signature
        initialUser.floorNumber = addressInfo.floorNumber
        initialUser.houseNumber = addressInfo.houseNumber
        initialUser.streetName = addressInfo.streetName
        initialUser.barangay = addressInfo.barangay
        initialUser.city = addressInfo.city
        initialUser.state = addressInfo.state
        initialUser.postalCode = addressInfo.postalCode
        // Prices are copied as they are, with no default applied.
        initialUser.pricePerConsultation = financialInfo.pricePerConsultation
        initialUser.priceChatPerConsultation = financialInfo.priceChatPerConsultation
        // Bank, payout and document fields become empty strings when missing, unlike the dates,
        // which become null.
        initialUser.bankName = financialInfo.bankName.orEmpty()
        initialUser.bankBranch = financialInfo.bankBranch.orEmpty()
        initialUser.bankAccountName = financialInfo.bankAccountName.orEmpty()
        initialUser.bankAccountNumber = financialInfo.bankAccountNumber.orEmpty()
        initialUser.mayaAccountNumber = financialInfo.mayaAccountNumber.orEmpty()
        initialUser.certificateOfRegistration = financialInfo.certificateOfRegistration.orEmpty()
        initialUser.officialReceipt = financialInfo.officialReceipt.orEmpty()
        initialUser.isChatOnly = financialInfo.isChatOnly
    }
}
