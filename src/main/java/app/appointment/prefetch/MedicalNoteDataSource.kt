package app.appointment.prefetch

/**
 * Room DAO for medical notes with their orders, prescriptions and ICD-10 codes. Its queries run through the implementation's adapters and callables.
 */
interface MedicalNoteDataSource
