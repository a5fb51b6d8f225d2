package appointment

/**
 * The tabs of the appointments home. A tab's list fragment receives the ordinal, so the order here
 * is also the order of AppointmentViewModel's pagingFlow1..6.
 */
enum class AppointmentTabType {
    ALL,
    UPCOMING,
    MISSED,
    PENDING_RESULT,
    COMPLETED,
    CANCELLED,
}
