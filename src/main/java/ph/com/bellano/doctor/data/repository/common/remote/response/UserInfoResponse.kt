/*
 * Holds a user's profile as decoded from a remote JSON response. Every field is nullable, so
 * absent keys and JSON nulls both decode without error.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isDoctorsOnboardingApproved is typed String, unlike the two Boolean verification flags. doctor
 * nests a UserDoctorResponse.
 */
@JsonClass(generateAdapter = true)
class UserInfoResponse (
    @Json(name = "id")
    val id: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "isEmailVerified")
    val isEmailVerified: Boolean?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "isPhoneNumberVerified")
    val isPhoneNumberVerified: Boolean?,
    @Json(name = "isDoctorsOnboardingApproved")
    val isDoctorsOnboardingApproved: String?,
    @Json(name = "doctor")
    val doctor: UserDoctorResponse?
)
