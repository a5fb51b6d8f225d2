/*
 * Immutable value holding an access token plus patient and doctor identity strings, none of them
 * nullable.
 */
package app.entity

data class AzureCommunicationEntity(
    val id: String,
    val userAccessToken: String,
    val patientIdentity: String,
    val doctorIdentity: String,
)
