/*
 * An immunization history entry; nextDoseOn is plain text, unlike the Long creation and update
 * timestamps.
 */
package app.model

data class PatientHistoryImmunization(
    val id: String,
    val vaccine: String,
    val brandName: String,
    val series: String,
    val siteGiven: String,
    val route: String,
    val nextDoseOn: String,
    val createdAt: Long,
    val updatedAt: Long
)
