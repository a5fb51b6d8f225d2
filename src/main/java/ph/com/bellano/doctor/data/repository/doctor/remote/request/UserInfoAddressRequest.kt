/*
 * Holds a postal address for a request body. Every property is nullable; line is a list of strings
 * and the rest are single strings, each stored under a JSON key equal to its name.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfoAddressRequest(
    @Json(name = "line")
    val line: List<String>?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "postalCode")
    val postalCode: String?,
    @Json(name = "floorNumber")
    val floorNumber: String?,
    @Json(name = "houseNumber")
    val houseNumber: String?,
    @Json(name = "streetName")
    val streetName: String?,
    @Json(name = "barangay")
    val barangay: String?
)
