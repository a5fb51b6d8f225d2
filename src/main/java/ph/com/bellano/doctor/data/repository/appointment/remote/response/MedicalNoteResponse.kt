/*
 * Parses a medical note reply, keeping only its "_id" as id.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null "_id" makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
class MedicalNoteResponse(

    @field:Json(name = "_id")
   val id:String
)
