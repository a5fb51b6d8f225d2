/*
 * Wraps the optional "next" object that carries the pagination details of a paginated response.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PaginatedPaginationBaseResponse(
  @Json(name = "next")
  public val `next`: PaginatedPaginationNextBaseResponse?,
)
