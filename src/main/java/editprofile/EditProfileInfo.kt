/*
 * Holds the editable profile fields as one mutable record; birthdate and professional type may be
 * null, while every text field is a non-null String.
 */
package editprofile

import java.time.LocalDateTime

data class EditProfileInfo(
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
    var professionalType: Boolean?,
    var isRegistered: Boolean
)
