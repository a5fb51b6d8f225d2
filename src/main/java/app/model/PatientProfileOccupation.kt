/*
 * Immutable occupation record: occupation, industry and employer as non-null strings.
 */
package app.model

data class PatientProfileOccupation(
    val id: String,
    val occupation: String,
    val industry: String,
    val employer: String
)
