package app.appointment.prefetch

/**
 * Room DAO for patients and their profile rows. Its queries run through the implementation's adapters and callables.
 */
interface PatientDao
