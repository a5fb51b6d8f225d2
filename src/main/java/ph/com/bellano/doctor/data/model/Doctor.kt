/*
 * Parcelable doctor profile in which only the id, prefix and names lack defaults. getFullName
 * joins the prefix and names with spaces and trims only the outer ends.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Doctor(
    val id: String,
    val profilePicturePath: String = "",
    val prefix: String,
    val firstName: String,
    val lastName: String,
    val specialties: List<String> = emptyList(),
    val hospitalAffiliation: List<String> = emptyList(),
    val experienceInYears: Int = 0,
    val email: String = ""
) : Parcelable {
    fun getFullName(): String = "$prefix $firstName $lastName".trim()
}
