/*
 * Holds one medication-history entry decoded by Moshi from a JSON object, with drug names, form,
 * signa, prescription date and quantity.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The key str_form is read into dosage, and quantity is the only Int field, while dates stay as
 * unparsed Strings and every field may be null.
 */
@JsonClass(generateAdapter = true)
class PatientAdvanceDetailHistoryMedicationResponse(
    @Json(name = "id")
    val id: String?,

    @Json(name = "generic_name")
    val genericName: String?,

    @Json(name = "str_form")
    val dosage: String?,

    @Json(name = "signa")
    val signa: String?,

    @Json(name = "date_prescribed")
    val datePrescribed: String?,

    @Json(name = "brand_name")
    val brandName: String?,

    @Json(name = "quantity")
    val quantity: Int?,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "updated_at")
    val updatedAt: String?
)
