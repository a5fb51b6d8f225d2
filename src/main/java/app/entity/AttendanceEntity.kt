/*
 * Immutable attendance record whose fields are compared by value; only timeOut may be null.
 */
package app.entity

data class AttendanceEntity(
    val id: String,
    val date: Long,
    val timeIn: Long,
    val timeOut: Long?,
)
