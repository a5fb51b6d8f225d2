/*
 * Holds one personal and social history entry: smoking status with sticks per day and years,
 * alcohol, drugs, diet, physical activity and remarks.
 */
package app.model

data class PatientHistoryPersonalSocial(
    val id: String,
    val isSmoker: Boolean,
    val sticksDay: Int,
    val yearsOfSmoking: Int,
    val alcohol: String,
    val drugs: String,
    val diet: String,
    val physicalActivity: String,
    val remarks: String,
    val createdAt: Long,
    val updatedAt: Long

)
