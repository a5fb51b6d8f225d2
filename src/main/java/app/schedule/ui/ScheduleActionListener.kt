package app.schedule.ui

/**
 * What a schedule row asks of its screen: pick a slot's start or end time, remove a slot, add a
 * slot to the day of the footer at the given position. Days and times are passed as the row shows them.
 */
interface ScheduleActionListener {
    fun openTimePicker(day: String, isStartTime: Boolean, selectedTimeSlot: String)

    fun removeTimeSlot(day: String, startTimeToRemove: String, endTimeToRemove: String)

    fun addTimeSlot(position: Int)
}
