package dao

/**
 * Room DAO for the files attached to appointments and their download progress.
 */
interface MedicalFileDao
