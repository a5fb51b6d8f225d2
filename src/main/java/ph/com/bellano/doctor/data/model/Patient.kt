/*
 * Holds a patient profile that can be parcelled from its constructor values, with profile and
 * history lists attached as mutable body properties. Getters derive age and a calendar date from
 * the epoch-second birthdate, build a display name, and pick a profile picture URL.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable
import app.network.BackendUrl
import app.model.PatientHistoryAllergy
import app.model.PatientHistoryFamily
import app.model.PatientHistoryImmunization
import app.model.PatientHistoryMedical
import app.model.PatientHistoryMedication
import app.model.PatientHistoryPersonalSocial
import app.model.PatientHistorySurgical
import app.model.PatientProfileAddress
import app.model.PatientProfileContact
import app.model.PatientProfileEmergencyContact
import app.model.PatientProfileIdentifier
import app.model.PatientProfileOccupation
import kotlinx.parcelize.Parcelize
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId

@Parcelize
data class Patient(
    val id: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val gender: String? = null,
    val birthdate: Long? = null,
    var height: Double? = null,
    var weight: Double? = null,
    val profilePicturePath: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    val userId: String? = null,
    var advanceProfilePicture: String? = null,

    var suffix: String? = null,
    var nationality: String? = null,
    var religion: String? = null,
    var civilStatus: String? = null,
) : Parcelable {

    /**
     * Because these lists are declared in the body, Parcelize does not write them, and equals,
     * hashCode and copy ignore them, so after unparcelling or copying they are empty again.
     */
    var occupations = listOf<PatientProfileOccupation>()
    var addresses = listOf<PatientProfileAddress>()
    var contacts = listOf<PatientProfileContact>()
    var identifiers = listOf<PatientProfileIdentifier>()
    var emergencyContacts = listOf<PatientProfileEmergencyContact>()
    var allergies = listOf<PatientHistoryAllergy>()
    var familyHistory = listOf<PatientHistoryFamily>()
    var immunizations = listOf<PatientHistoryImmunization>()
    var medicalHistory = listOf<PatientHistoryMedical>()
    var medications = listOf<PatientHistoryMedication>()
    var personalSocialHistory = listOf<PatientHistoryPersonalSocial>()
    var surgicalHistory = listOf<PatientHistorySurgical>()

    /**
     * Null when birthdate is null; otherwise counts only whole years, so someone one day short of
     * their 30th birthday gets 29.
     */
    val age: Int?
        get() = birthDate?.let { birthDate -> Period.between(birthDate, LocalDate.now()).years }

    // birthdate is stored as epoch seconds
    val birthDate: LocalDate?
        get() = birthdate?.let {
            // Uses the device time zone, so one stored value can give a different calendar day in
            // another zone.
            Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDate()
        }

    /**
     * An empty middle name avoids a double space: "A", "", "C" gives "A C".
     */
    val fullName: String
        get() = if (middleName.isEmpty()) "$firstName $lastName"
        else "$firstName $middleName $lastName"


    /**
     * A null or empty path falls back to advanceProfilePicture, which may itself be null.
     */
    val profilePictureUrl
        get() = if (profilePicturePath.isNullOrEmpty()) advanceProfilePicture
        else BackendUrl.of("https://gateway.example/api/v2/app/portal/public/files/image/retrieve?container=doctors-onboarding&path=$profilePicturePath")
}
