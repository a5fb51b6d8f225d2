/*
 * Schedule view state carrying a list of slots whose entries may be null.
 */
package app.schedule.ui

data class DisplaySlotsViewState(val slots: List<Any?>) : ScheduleViewState()
