/*
 * Immutable identifier record holding a file name and file path.
 */
package app.model

data class PatientProfileIdentifier(
    val id: String,
    val fileName: String,
    val filePath: String
)
