/*
 * Parcelable professional license record whose registration and expiry dates are nullable, so
 * either may be absent.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
data class License(
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val registrationNumber: String,
    val profession: String,
    val registrationDate: LocalDate?,
    val validUntil: LocalDate?
) : Parcelable
