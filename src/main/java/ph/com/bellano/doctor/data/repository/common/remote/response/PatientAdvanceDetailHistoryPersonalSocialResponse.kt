/*
 * Holds one personal and social history record read by Moshi through the @Json names; every
 * property is nullable, so absent keys give null, and smoking is kept as an Int named isSmoker.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailHistoryPersonalSocialResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "smoking") val isSmoker: Int?,
    @Json(name = "sticks_day") val sticksDay: Int?,
    @Json(name = "years_of_smoking") val yearsOfSmoking: Int?,
    @Json(name = "alcohol") val alcohol: String?,
    @Json(name = "drugs") val drugs: String?,
    @Json(name = "diet") val diet: String?,
    @Json(name = "physical_activity") val physicalActivity: String?,
    @Json(name = "remarks") val remarks: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?
)
