/*
 * Request body item for one prescription line: medication, number, notes and brand name, all
 * nullable strings, with the brand name sent under the lowercase key brandname.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalNotePrescriptionRequest(
        @Json(name = "medication") val medication: String?,
        @Json(name = "number") val number: String?,
        @Json(name = "notes") val notes: String?,
        @Json(name = "brandname") val brandName: String?
)
