/*
 * Holds one immunization-history entry decoded by Moshi from a JSON object, covering vaccine,
 * brand, series, site, route and next dose, plus record timestamps.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable Strings, so dates such as next_dose_on, created_at and updated_at stay
 * as unparsed text, and absent keys yield null.
 */
@JsonClass(generateAdapter = true)
class PatientAdvanceDetailHistoryImmunizationResponse(
    @Json(name = "id")
    val id: String?,

    @Json(name = "vaccine")
    val vaccine: String?,

    @Json(name = "brand_name")
    val brandName: String?,

    @Json(name = "series")
    val series: String?,

    @Json(name = "site_given")
    val siteGiven: String?,

    @Json(name = "route")
    val route: String?,

    @Json(name = "next_dose_on")
    val nextDoseOn: String?,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "updated_at")
    val updatedAt: String?
)
