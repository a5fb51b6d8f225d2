/*
 * Pairs a medical association's name with its string id, nothing else.
 */
package app.model

data class MedicalAssociation(val id: String, val name: String)
