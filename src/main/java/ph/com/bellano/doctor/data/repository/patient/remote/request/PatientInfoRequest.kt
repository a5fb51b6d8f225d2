package ph.com.bellano.doctor.data.repository.patient.remote.request

import com.squareup.moshi.Json

/**
 * The body of PUT patients/{id}: the name parts, the suffix and the date of birth ("yyyy-MM-dd").
 */
class PatientInfoRequest(
    @Json(name = "name")
    val name: PatientInfoNameRequest,

    @Json(name = "suffix")
    val suffix: String?,

    @Json(name = "dob")
    val dob: String?,
)
