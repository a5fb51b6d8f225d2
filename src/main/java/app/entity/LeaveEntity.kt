/*
 * Immutable leave request record whose start, end and creation values are Longs; every field is
 * non-null, and attachments hold UploadFile items.
 */
package app.entity

import ph.com.bellano.doctor.data.model.UploadFile

data class LeaveEntity(
    val id: String,
    val type: String,
    val status: String,
    val startDate: Long,
    val endDate: Long,
    val createdAt: Long,
    val duration: String,
    val reason: String,
    val declineReason: String,
    val attachments: List<UploadFile>,
)
