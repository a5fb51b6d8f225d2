package app.schedule.ui

/**
 * What a schedule row asks of its screen: pick a slot's start or end time, remove a slot, add a
 * slot. Days and times are passed as the row shows them.
 */
interface ScheduleActionListener {
    fun openTimePicker(day: String, isStartTime: Boolean, selectedTimeSlot: String)

    fun removeTimeSlot(day: String, startTimeToRemove: String, endTimeToRemove: String)

    fun addTimeSlot()
}
