/*
 * One contact entry, with its id, type code and details.
 */
package app.model

data class PatientProfileContact(
    val id: String,
    val typeCode: String,
    val contactDetails: String
)
