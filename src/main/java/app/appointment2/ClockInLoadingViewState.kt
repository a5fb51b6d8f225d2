/*
 * ClockInViewState variant that carries a timeIn date-time while clock-in loads.
 */
package app.appointment2

import java.time.LocalDateTime

data class ClockInLoadingViewState(
        val timeIn: LocalDateTime) : ClockInViewState()
