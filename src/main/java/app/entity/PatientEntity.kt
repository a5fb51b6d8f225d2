/*
 * Holds a patient's identity, contact and demographic fields; only id and the first, middle and
 * last names are non-null, so every other field may be absent.
 */
package app.entity

data class PatientEntity(
    val height: Double?,
    val weight: Double?,
    val birthdate: Long?,
    val id: String,
    val userId: String?,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val gender: String?,
    val profilePicturePath: String?,
    val phoneNumber: String?,
    val email: String?,
    val advanceProfilePicture: String?,
    val suffix: String?,
    val nationality: String?,
    val religion: String?,
    val civilStatus: String?
)
