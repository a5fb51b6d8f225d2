/*
 * Holds one page of ICD entries parsed by Moshi from a paginated JSON reply, with the counters and
 * flags a caller uses to step through pages.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time; only prevPage and nextPage accept JSON null, so any
 * other missing or null field fails parsing.
 */
@JsonClass(generateAdapter = true)
class IcdBaseResponse(

    @field:Json(name = "list")
    val list: List<IcdResponse>,

    @field:Json(name = "totalDocs")
    val totalDocs: Int,

    @field:Json(name = "limit")
    val limit: Int,

    @field:Json(name = "totalPages")
    val totalPages: Int,

    @field:Json(name = "page")
    val page: Int,

    @field:Json(name = "pagingCounter")
    val pagingCounter: Int,

    @field:Json(name = "hasPrevPage")
    val hasPrevPage: Boolean,

    @field:Json(name = "hasNextPage")
    val hasNextPage: Boolean,

    @field:Json(name = "prevPage")
    val prevPage:Int?,

    @field:Json(name = "nextPage")
    val nextPage:Int?
)
