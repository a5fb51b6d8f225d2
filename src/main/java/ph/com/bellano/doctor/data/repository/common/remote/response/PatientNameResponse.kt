/*
 * Holds one name entry: nullable strings "family" and "middle" plus a nullable list of "given"
 * strings.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientNameResponse(

    @Json(name = "family")
    val family: String?,

    @Json(name = "middle")
    val middle: String?,

    @Json(name = "given")
    val given: List<String>?
)
