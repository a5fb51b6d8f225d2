/*
 * Wraps a nullable list of slot items under the single JSON key "slots".
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlotRequest(
    @Json(name = "slots")
    val slots: List<SlotItemRequest>?
)
