/*
 * Schedule view state carrying the error text of a failed slot save.
 */
package app.schedule.ui

data class UpdateFailedViewState(val errorMessage: String) : ScheduleViewState()
