package app.schedule.ui

/**
 * Told the time chosen in the schedule's time picker: the hour (0 to 24) and the minute (0 or 30).
 */
interface TimeSelectionListener {
    fun onConfirmedTime(hour: Int, minute: Int)
}
