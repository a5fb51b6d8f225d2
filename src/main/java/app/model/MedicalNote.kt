/*
 * Holds one appointment's consultation record: note and assessment, COVID and referral flags,
 * orders, prescriptions, ICD-10 codes and certificate fields. Helper functions report which
 * sections have content. Derived properties turn the nullable Long timestamps into local
 * date-times, reading them as epoch seconds in the JVM's default time zone, so the same value
 * shows differently on hosts in other zones.
 */
package app.model

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

data class MedicalNote(
    val appointmentId: String,
    var note: String,
    var assessment: String,
    val patientInstruction: String = "",
    var followUpSchedule: Long? = null,
    var isCovidRelated: Boolean? = null,
    var isCovidInquiry: Boolean? = null,
    var covidAssessment: String = "",
    var isDohForErReferral: Boolean? = null,
    var isDohForSpecialistReferral: Boolean? = null,

    var orders: List<Any> = emptyList(),
    var isIssueOrder: Boolean = false,
    var prescriptions: List<Any> = emptyList(),
    var isIssuePrescription: Boolean = false,
    var icd10s: List<Any> = emptyList(),
    val consultationFindings: String = "",

    var recommendation: String = "",
    var fitToWorkStatus: String = "",
    var fitToWorkOthers: String = "",
    var isIssueMedicalCertificate: Boolean = false,
    var signature: String? = null,
    var isSendEdocs: Boolean? = null,
    var endCallReason: String? = null,
    var endCallNotes: String? = null,

    val createdAt: Long? = null,
    var updatedAt: Long? = null
) {
    /**
     * True if any of the three recommendation text fields is non-empty. For example, setting only
     * fitToWorkOthers still returns true.
     */
    fun hasRecommendation(): Boolean {
        return recommendation.isNotEmpty() ||
                fitToWorkStatus.isNotEmpty() ||
                fitToWorkOthers.isNotEmpty()
    }

    fun hasOrders(): Boolean = orders.isNotEmpty()
    fun hasPrescriptions(): Boolean = prescriptions.isNotEmpty()

    /**
     * Recomputed on every read, and null when followUpSchedule is null. The `!!` is needed because
     * a mutable property cannot be smart-cast after its null check.
     */
    val followUpScheduleDateTime: LocalDateTime?
        get() = if (followUpSchedule != null) {
            Instant.ofEpochSecond(followUpSchedule!!).atZone(ZoneId.systemDefault()).toLocalDateTime()
        } else {
            null
        }

    /**
     * Same conversion as above, applied to updatedAt.
     */
    val updatedAtDateTime: LocalDateTime?
        get() = if (updatedAt != null) {
            Instant.ofEpochSecond(updatedAt!!).atZone(ZoneId.systemDefault()).toLocalDateTime()
        } else {
            null
        }
}
