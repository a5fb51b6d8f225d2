/*
 * Maps one ICD entry from JSON, reading id from the "_id" key.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing timestamps take the empty-string defaults, while an explicit JSON null still yields
 * null.
 */
@JsonClass(generateAdapter = true)
class IcdResponse(


    @field:Json(name = "_id")
    val id: String,

    @field:Json(name = "code")
    val code: String,

    @field:Json(name = "description")
    val description: String,

    @field:Json(name = "createdAt")
    val createdAt:String? = "",

    @field:Json(name = "updatedAt")
    val updatedAt:String? = ""

)
