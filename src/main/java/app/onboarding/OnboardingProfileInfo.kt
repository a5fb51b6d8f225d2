/*
 * Mutable data class holding the onboarding profile form's values; equality, hashCode and copy
 * cover every field, including contactCountryCode.
 */
package app.onboarding

import java.time.LocalDateTime

data class OnboardingProfileInfo(
    var firstName: String,
    var middleName: String,
    var lastName: String,
    var nameSuffix: String,
    var titleSuffix: String,
    var emailAddress: String,
    var isVerifiedEmailAddress: Boolean,
    var contactNumber: String,
    var isVerifiedContactNumber: Boolean,
    var birthdate: LocalDateTime?,
    var gender: String,
    var profilePicture: String,
    var prcPicture: String,
    var isRegistered: Boolean,
    // The country code the contact number was verified with.
    var contactCountryCode: String = "",
)
