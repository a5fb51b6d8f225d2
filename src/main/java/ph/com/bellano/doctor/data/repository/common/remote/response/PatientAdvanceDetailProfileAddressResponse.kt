/*
 * Holds one address of a patient profile decoded by Moshi, with each property tied to its JSON key
 * by @Json. All thirteen properties are nullable Strings, so absent keys give null.
 * is_same_present and is_active are kept as text rather than Booleans.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfileAddressResponse(
    @Json(name = "type_code") val typeCode: String?,
    @Json(name = "country_code") val countryCode: String?,
    @Json(name = "country_name") val countryName: String?,
    @Json(name = "state_province_code") val stateProvinceCode: String?,
    @Json(name = "state_province_description") val stateProvinceDescription: String?,
    @Json(name = "region") val region: String?,
    @Json(name = "city_code") val cityCode: String?,
    @Json(name = "city_description") val cityDescription: String?,
    @Json(name = "barangay_code") val barangayCode: String?,
    @Json(name = "barangay_description") val barangayDescription: String?,
    @Json(name = "zip_code") val zipCode: String?,
    @Json(name = "is_same_present") val isSamePresent: String?,
    @Json(name = "is_active") val isActive: String?,
)
