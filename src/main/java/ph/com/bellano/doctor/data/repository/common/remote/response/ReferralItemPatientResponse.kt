/*
 * Models one patient record as read from JSON. It has seventeen String properties, each bound by
 * @Json to a key of the same spelling. Every property is nullable, so an absent or null key gives
 * null instead of a failure.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parameter order must match the positional constructor call in
 * ReferralItemPatientResponseJsonAdapter.fromJson.
 */
@JsonClass(generateAdapter = true)
class ReferralItemPatientResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "avatarLink") val avatarLink: String?,
    @Json(name = "fullname") val fullname: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "age") val age: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "height") val height: String?,
    @Json(name = "weight") val weight: String?,
    @Json(name = "bmi") val bmi: String?,
    @Json(name = "bloodType") val bloodType: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "barangay") val barangay: String?,
    @Json(name = "province") val province: String?,
    @Json(name = "zipCode") val zipCode: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?
)
