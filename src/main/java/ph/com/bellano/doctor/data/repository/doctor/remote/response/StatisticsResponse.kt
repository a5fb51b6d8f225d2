/*
 * Holds earning totals, consultation counts and nutrition plan counts. Every property is non-null,
 * so decoding needs all seven keys present with numbers: the earnings as Double and the counts as
 * Int.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StatisticsResponse(
    @field:Json(name = "totalEarnings")
    val totalEarnings: Double,
    @field:Json(name = "totalEarningMonth")
    val totalEarningMonth: Double,
    @field:Json(name = "totalConsultations")
    val totalConsultations: Int,
    @field:Json(name = "totalScheduledConsultations")
    val totalScheduledConsultations: Int,
    @field:Json(name = "totalCompletedConsultations")
    val totalCompletedConsultations: Int,
    @field:Json(name = "totalPendingNutritionPlans")
    val totalPendingNutritionPlans: Int,
    @field:Json(name = "totalCompletedNutritionPlans")
    val totalCompletedNutritionPlans: Int
)
