/*
 * These are the eleven statuses an appointment can carry, in declaration order.
 */
package app.model

enum class AppointmentStatus {
    BOOKING,
    BOOKED,
    APPROVED,
    PENDING,
    PENDING_RESULT,
    RESULT_PENDING,
    COMPLETED,
    CANCELLED,
    MISSED,
    REVISED,
    SCHEDULED
}
