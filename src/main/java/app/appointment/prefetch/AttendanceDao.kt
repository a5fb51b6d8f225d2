package app.appointment.prefetch

/**
 * Room DAO for attendance time logs. Its queries run through the implementation's adapters and callables.
 */
interface AttendanceDao
