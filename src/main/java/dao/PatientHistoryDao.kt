package dao

import app.appointment.prefetch.RoomMarker

/**
 * Room DAO for a patient's history rows: allergies, family, immunization, medical, medication,
 * personal and social, and surgical history.
 */
interface PatientHistoryDao : RoomMarker
