/*
 * Carries a hospital's id, read from the _id key, and its name. Both are nullable.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HospitalResponse(@field:Json(name = "_id") val id: String?, @field:Json(name = "name") val name: String?)
