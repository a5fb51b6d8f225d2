/*
 * Holds one page of results: a required count, a list of DATA items that may contain nulls, and
 * optional pagination details.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PaginatedDataBaseResponse<DATA : kotlin.Any?>(
  @Json(name = "count")
  public val count: Int,
  @Json(name = "data")
  public val `data`: List<DATA?>,
  @Json(name = "pagination")
  public val `pagination`: PaginatedPaginationBaseResponse?,
)
