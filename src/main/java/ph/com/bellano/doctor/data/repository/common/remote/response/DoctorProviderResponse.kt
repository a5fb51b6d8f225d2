/*
 * Holds the provider's nullable email, read from the JSON key email.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json

class DoctorProviderResponse(
  @Json(name = "email") val email: String?
)
