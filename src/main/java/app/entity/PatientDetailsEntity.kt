/*
 * Groups a patient with optional lists whose elements are typed only as Any.
 */
package app.entity

data class PatientDetailsEntity(
    val patient: PatientEntity,
    val addresses: List<Any>?,
    val contacts: List<Any>?,
    val emergencyContacts: List<Any>?,
    val identifiers: List<Any>?,
    val occupations: List<Any>?
)
