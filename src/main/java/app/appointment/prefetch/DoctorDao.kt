package app.appointment.prefetch

/**
 * Room DAO for doctors. Its queries run through the implementation's adapters and callables.
 */
interface DoctorDao
