/*
 * Wraps the list of leave entries found under the JSON key data. It is null if the key is absent.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LeaveListBaseResponse(@field:Json(name = "data") val data: List<LeaveItemResponse>?)
