/*
 * Room DAO implementation for the patient history tables. For each of seven entity types (allergy,
 * family, immunization, medical, medication, personal and social, surgical) it builds one
 * insertion adapter over the database passed to the constructor. All adapters are created once in
 * init and held as fields, so every insert through this DAO reuses the adapter for its table.
 * Through PatientHistoryDao it is also a RoomMarker.
 */
package dao

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryAllergyInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryFamilyInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryImmunizationInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryMedicalInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryMedicationInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryPersonalSocialInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistorySurgicalInsertAdapter

/**
 * Keeps the database with one insertion adapter per patient history table, all built from the
 * same database.
 */
class PatientHistoryDao_Impl(
	__db: RoomDatabase,
) : PatientHistoryDao {
	val __db: RoomDatabase

	val __insertionAdapterOfPatientHistoryAllergyEntity: PatientHistoryAllergyInsertAdapter

	val __insertionAdapterOfPatientHistoryFamilyEntity: PatientHistoryFamilyInsertAdapter

	val __insertionAdapterOfPatientHistoryImmunizationEntity: PatientHistoryImmunizationInsertAdapter

	val __insertionAdapterOfPatientHistoryMedicalEntity: PatientHistoryMedicalInsertAdapter

	val __insertionAdapterOfPatientHistoryMedicationEntity: PatientHistoryMedicationInsertAdapter

	val __insertionAdapterOfPatientHistoryPersonalSocialEntity: PatientHistoryPersonalSocialInsertAdapter

	val __insertionAdapterOfPatientHistorySurgicalEntity: PatientHistorySurgicalInsertAdapter
	/**
	 * Each val above has no initializer, so Kotlin requires this block to assign every one exactly
	 * once. Each adapter gets the constructor's __db, which keeps all seven writing to the same
	 * database this DAO holds. A new history table needs both a field above and a line here.
	 */
	init {
		this.__db = __db
		this.__insertionAdapterOfPatientHistoryAllergyEntity = PatientHistoryAllergyInsertAdapter(__db)
		this.__insertionAdapterOfPatientHistoryFamilyEntity = PatientHistoryFamilyInsertAdapter(__db)
		this.__insertionAdapterOfPatientHistoryImmunizationEntity = PatientHistoryImmunizationInsertAdapter(__db)
		this.__insertionAdapterOfPatientHistoryMedicalEntity = PatientHistoryMedicalInsertAdapter(__db)
		this.__insertionAdapterOfPatientHistoryMedicationEntity = PatientHistoryMedicationInsertAdapter(__db)
		this.__insertionAdapterOfPatientHistoryPersonalSocialEntity = PatientHistoryPersonalSocialInsertAdapter(__db)
		this.__insertionAdapterOfPatientHistorySurgicalEntity = PatientHistorySurgicalInsertAdapter(__db)
	}

	companion object {
		/**
		 * Empty: this DAO asks Room for no type converter classes.
		 */
		@JvmStatic
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
