package app.appointment.prefetch

/**
 * Room DAO for leave requests. Its queries run through the implementation's adapters and callables.
 */
interface LeaveDao2
