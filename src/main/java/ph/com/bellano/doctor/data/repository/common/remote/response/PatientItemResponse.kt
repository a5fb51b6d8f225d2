/*
 * Maps a patient JSON object to nullable properties, renaming the keys "_id" to id and "user" to
 * userId while the other six keep their JSON names; "name" holds a list of name objects.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientItemResponse(

    @Json(name = "_id")
    val id: String?,

    @Json(name = "user")
    val userId: String?,

    @Json(name = "name")
    val name: List<PatientNameResponse>?,

    @Json(name = "gender")
    val gender: String?,

    @Json(name = "birthDate")
    val birthDate: String?,

    @Json(name = "isPregnant")
    val isPregnant: Boolean?,

    @Json(name = "createdAt")
    val createdAt: String?,

    @Json(name = "relationshipToUser")
    val relationshipToUser: String?
)
