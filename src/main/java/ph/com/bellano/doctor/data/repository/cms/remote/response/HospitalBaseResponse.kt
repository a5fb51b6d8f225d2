/*
 * Wraps the list of HospitalResponse items found under the JSON key data; the list property is
 * non-nullable.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ph.com.bellano.doctor.data.repository.common.remote.response.HospitalResponse

@JsonClass(generateAdapter = true)
class HospitalBaseResponse(
        @Json(name = "data")
        val data: List<HospitalResponse>
)
