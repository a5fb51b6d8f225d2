package ph.com.bellano.doctor.data.repository.patient.remote.request

import com.squareup.moshi.Json

/**
 * The given names go as a list, first name first.
 */
class PatientInfoNameRequest(
    @Json(name = "first")
    val first: List<String>,

    @Json(name = "middle")
    val middle: String?,

    @Json(name = "last")
    val last: String,
)
