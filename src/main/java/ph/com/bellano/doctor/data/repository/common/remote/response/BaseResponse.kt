/*
 * Wraps a required payload of type T carried under the JSON key "d".
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseResponse<T>(

    @Json(name = "d")
    val data: T
)
