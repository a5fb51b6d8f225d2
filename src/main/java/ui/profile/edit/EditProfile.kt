package ui.profile.edit

import editprofile.EditProfileInfo
import app.profile.specialty.EditProfileSpecialty
import app.onboarding3.OnboardingAddress
import finance.edit.support.EditProfileFinancial
import ph.com.bellano.doctor.data.model.User
import extensions.toEpochMillis

internal data class EditProfile(
    val profileInfo: EditProfileInfo,
    val specialtyInfo: EditProfileSpecialty,
    val addressInfo: OnboardingAddress,
    val financialInfo: EditProfileFinancial
) {
    /**
     * Overwrites the given user's fields in place from the four edit sections; nothing is
     * returned, so the caller keeps using the same object.
     */
    fun copyToUser(initialUser: User) {
        initialUser.firstName = profileInfo.firstName
        initialUser.middleName = profileInfo.middleName
        initialUser.lastName = profileInfo.lastName
        initialUser.nameSuffix = profileInfo.nameSuffix
        initialUser.titleSuffix = profileInfo.titleSuffix
        initialUser.emailAddress = profileInfo.emailAddress
        initialUser.contactNumber = profileInfo.contactNumber
        // Dates are stored as epoch milliseconds. A null date clears the user's value rather than
        // keeping the old one.
        initialUser.birthdate = profileInfo.birthdate?.toEpochMillis()
        initialUser.gender = profileInfo.gender
        initialUser.profileImage = profileInfo.profilePicture
        initialUser.prcImage = profileInfo.prcPicture
        initialUser.professionalType = profileInfo.professionalType
        // Only the labels, ids or names of the selected items are kept, in list order.
        initialUser.specialties = specialtyInfo.specialties.map { spec ->
            return@map spec.label
        }
        initialUser.qualificationDate = specialtyInfo.qualificationDate?.toEpochMillis()
        initialUser.prcNumber = specialtyInfo.prcNumber
        initialUser.prcStartDate = specialtyInfo.prcStartDate?.toEpochMillis()
        // The end date goes into the user's expiry field.
        initialUser.prcExpiry = specialtyInfo.prcEndDate?.toEpochMillis()
        initialUser.associations = specialtyInfo.hospitalAffiliations.map { h -> h.id }
        initialUser.medicalAssociations = specialtyInfo.medicalAssociations.map { ma -> ma.id }
        initialUser.languages = specialtyInfo.dialects.map { d -> d.name }
        initialUser.health = specialtyInfo.hmoAffiliations.map { h -> h.name }
        initialUser.isDOHAccredited = specialtyInfo.isAccredited
        initialUser.experience = specialtyInfo.yearsOfExperience
        initialUser.medicalDocuments = specialtyInfo.medicalDocument
        initialUser.signedMOA = specialtyInfo.signedMoa
        initialUser.signature = specialtyInfo.signature
        initialUser.floorNumber = addressInfo.floorNumber
        initialUser.houseNumber = addressInfo.houseNumber
        initialUser.streetName = addressInfo.streetName
        initialUser.barangay = addressInfo.barangay
        initialUser.city = addressInfo.city
        initialUser.state = addressInfo.state
        initialUser.postalCode = addressInfo.postalCode
        // priceVC takes the per-consultation price and priceChat the chat price.
        initialUser.priceVC = financialInfo.pricePerConsultation
        initialUser.priceChat = financialInfo.priceChatPerConsultation
        initialUser.bankName = financialInfo.bankName
        initialUser.bankBranch = financialInfo.bankBranch
        initialUser.bankAccountName = financialInfo.bankAccountName
        initialUser.bankAccountNumber = financialInfo.bankAccountNumber
        initialUser.mayaAccountNumber = financialInfo.mayaAccountNumber
        initialUser.certificateOfRegistration = financialInfo.certificateOfRegistration
        initialUser.officialReceipt = financialInfo.officialReceipt
        initialUser.isChatOnly = financialInfo.isChatOnly
    }
}
