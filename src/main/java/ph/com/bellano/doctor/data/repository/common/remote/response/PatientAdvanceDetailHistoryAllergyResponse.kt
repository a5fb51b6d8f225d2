/*
 * Holds one allergy history entry from a patient detail response: its id, allergy category name,
 * substance, and created_at and updated_at values, all as optional strings.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PatientAdvanceDetailHistoryAllergyResponse(
  @Json(name = "id")
  public val `id`: String?,
  @Json(name = "allergy_category_name")
  public val `categoryName`: String?,
  @Json(name = "substance")
  public val `substance`: String?,
  @Json(name = "created_at")
  public val `createdAt`: String?,
  @Json(name = "updated_at")
  public val `updatedAt`: String?,
)
