/*
 * Immutable doctor record made only of non-null strings: id, picture path, prefix and names.
 */
package app.entity

data class DoctorEntity(
    val id: String,
    val profilePicturePath: String,
    val prefix: String,
    val firstName: String,
    val lastName: String,
)
