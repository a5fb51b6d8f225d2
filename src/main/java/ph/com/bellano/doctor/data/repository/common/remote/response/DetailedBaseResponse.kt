/*
 * Holds a response with a code under "c", an optional message under "m" that defaults to null, and
 * data under "d".
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DetailedBaseResponse<CODE, MESSAGE, DATA>(

    @Json(name = "c")
    val code: CODE,

    @Json(name = "m")
    val message: MESSAGE? = null,

    @Json(name = "d")
    val data: DATA
)
