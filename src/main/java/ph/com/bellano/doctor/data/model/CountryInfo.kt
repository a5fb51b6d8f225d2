/*
 * Moshi-serializable country record with a dialing code, ISO alpha code and allowed phone length
 * range, plus a derived flag resource name.
 */
package ph.com.bellano.doctor.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CountryInfo(
    @Json(name = "name") val name: String,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "isoAlpha") val isoAlpha: String,
    @Json(name = "minPhoneLength") val minPhoneLength: Int,
    @Json(name = "maxPhoneLength") val maxPhoneLength: Int
) {
    /**
     * The ISO code is lowercased, so "PH" gives "ic_flag_ph".
     */
    val resourceName: String
        get() = "ic_flag_${this.isoAlpha.lowercase()}"
}
