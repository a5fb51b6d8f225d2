/*
 * Patient account data decoded from JSON: id, names, height, weight, phone parts and email. Each
 * field is nullable, so missing keys do not fail decoding.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id comes from the key "_id", while every other key matches its property name.
 */
@JsonClass(generateAdapter = true)
class PatientAsUserResponse(

    @field:Json(name = "_id")
    val id: String?,

    @field:Json(name = "firstName")
    val firstName: String?,

    @field:Json(name = "lastName")
    val lastName: String?,

    @field:Json(name = "height")
    val height: Double?,

    @field:Json(name = "weight")
    val weight: Double?,

    @field:Json(name = "phoneNumberPrefix")
    val phoneNumberPrefix: String?,

    @field:Json(name = "phoneNumber")
    val phoneNumber: String?,

    @field:Json(name = "email")
    val email: String?
)
