package app.schedule.ui

/**
 * The schedule's save in progress (true) or done (false).
 */
data class ScheduleLoadingViewState(val isLoading: Boolean) : ScheduleViewState() {
    companion object {
        val startLoading = ScheduleLoadingViewState(true)
        val stopLoading = ScheduleLoadingViewState(false)
    }
}

/**
 * The slots were saved.
 */
object NoSlotsViewState : ScheduleViewState()
