/*
 * Holds the email, name and specialization of the referred doctor, each a required string. It is
 * nested inside ZendeTraRequest's referredDoctor field.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZendeTraReferrerRequest (
    @Json(name = "email")
    val email: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "specialization")
    val specialization: String
)
