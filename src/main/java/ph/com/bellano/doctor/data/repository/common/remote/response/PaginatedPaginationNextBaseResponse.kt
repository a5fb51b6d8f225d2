/*
 * Holds the page, limit and totalPages values of a paginated response's next object, each an
 * optional integer.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PaginatedPaginationNextBaseResponse(
  @Json(name = "page")
  public val `page`: Int?,
  @Json(name = "limit")
  public val `limit`: Int?,
  @Json(name = "totalPages")
  public val `totalPages`: Int?,
)
