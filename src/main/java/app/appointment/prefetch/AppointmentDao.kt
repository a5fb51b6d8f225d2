package app.appointment.prefetch

/**
 * Room DAO for appointments with their patients, doctors, notes, files and communications. Its queries run through the implementation's adapters and callables.
 */
interface AppointmentDao
