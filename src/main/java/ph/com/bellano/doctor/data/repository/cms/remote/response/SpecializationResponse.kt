package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One specialization of doctors/specializations; every field may be null or absent.
 */
@JsonClass(generateAdapter = true)
class SpecializationResponse(
    @Json(name = "_id")
    val id: String?,

    @Json(name = "code")
    val code: String?,

    @Json(name = "label")
    val label: String?,

    @Json(name = "imagePath")
    val imagePath: String?,
)
