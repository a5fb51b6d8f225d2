package app.appointment.prefetch

/**
 * Room DAO for the doctor's tax files. Its queries run through the implementation's adapters and callables.
 */
interface TaxFileDao
