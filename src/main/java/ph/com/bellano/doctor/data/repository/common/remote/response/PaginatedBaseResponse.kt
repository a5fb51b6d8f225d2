/*
 * Paginated reply envelope whose JSON keys c, m and d hold a code, a message and page data, each
 * of a caller-chosen type.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaginatedBaseResponse<CODE, MESSAGE, DATA>(
    @field:Json(name = "c") val code: CODE,
    @field:Json(name = "m") val message: MESSAGE,
    @field:Json(name = "d") val data: PaginatedDataBaseResponse<DATA>,
)
