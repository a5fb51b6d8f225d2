package app.appointment.prefetch

import androidx.paging.PagingSource
import app.entity.AttendanceEntity

/**
 * Room DAO for attendance time logs. Its queries run through the implementation's adapters and callables.
 */
interface AttendanceDao {
    /** Attendance whose day (epoch seconds) lies from startOfDay to endOfDay, latest first. */
    fun getAttendancePagingSource(startOfDay: Long, endOfDay: Long): PagingSource<Int, AttendanceEntity>
}
