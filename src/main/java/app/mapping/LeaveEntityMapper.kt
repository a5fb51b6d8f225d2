/*
 * Converts an attendance entity's epoch-second date and clock-in/out times into local values in
 * the device's default zone, leaving a missing clock-out null; epoch 0 reads as 1969-12-31 west of
 * UTC.
 */
package app.mapping

import app.entity.AttendanceEntity
import app.model.Attendance
import java.time.Instant
import java.time.ZoneId

class LeaveEntityMapper(private val input: AttendanceEntity)
{
    fun map(): Attendance
    {
        val date = Instant.ofEpochSecond(input.date).atZone(ZoneId.systemDefault()).toLocalDate()
        val dateTimeIn = Instant.ofEpochSecond(input.timeIn).atZone(ZoneId.systemDefault()).toLocalDateTime()
        val dateTimeOut = input.timeOut?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
        return Attendance(input.id, date, dateTimeIn, dateTimeOut)
    }
}
