/*
 * Postal address with seven nullable string fields. Every JSON key matches its property name, so
 * any of them may be absent or null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddressResponse(
        @Json(name = "floorNumber") val floorNumber: String?,
        @Json(name = "houseNumber") val houseNumber: String?,
        @Json(name = "streetName") val streetName: String?,
        @Json(name = "barangay") val barangay: String?,
        @Json(name = "city") val city: String?,
        @Json(name = "state") val state: String?,
        @Json(name = "postalCode") val postalCode: String?
)
