/*
 * Parcelable holder for a communication access token and the patient and doctor identities.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AzureCommunication(
    val id: String,
    val userAccessToken: String,
    val patientIdentity: String,
    val doctorIdentity: String,
): Parcelable
