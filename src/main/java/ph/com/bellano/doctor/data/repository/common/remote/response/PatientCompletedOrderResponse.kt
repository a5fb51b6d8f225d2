/*
 * Holds the single file path of an order entry, which may be null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientCompletedOrderResponse(
    @field:Json(name = "filePath")
    val filePath: String?,
)
