/*
 * Carries one nullable value read from and written to the JSON key "filePath".
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientCompletedPrescriptionResponse(

    @Json(name = "filePath")
    val filePath: String?
)
