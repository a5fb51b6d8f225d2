/*
 * Holds per-date appointment counts, one date and count pair each.
 */
package app.calendar2

import java.time.LocalDate

data class AppointmentCountByDateViewState(val appointmentsCount: List<Pair<LocalDate, Int>>)
