package app.article.flow

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.appointment.prefetch.PatientBatchUpdateCallable
import app.appointment.prefetch.PatientDaoImpl
import app.appointment.prefetch.PatientSubtableDeleteTask
import app.appointment.prefetch.ProfileQueryCallable
import app.appointment.prefetch.UpdateRecordStatusCall
import app.entity.PatientDetailsEntity
import app.entity.PatientEntity
import app.entity.PatientHistoryAllergyEntity
import app.entity.PatientHistoryFamilyEntity
import app.entity.PatientHistoryImmunizationEntity
import app.entity.PatientHistoryMedicalEntity
import app.entity.PatientHistoryMedicationEntity
import app.entity.PatientHistoryPersonalSocialEntity
import app.entity.PatientHistorySurgicalEntity
import app.entity.PatientProfileAddressEntity
import app.entity.PatientProfileContactEntity
import app.entity.PatientProfileEmergencyContactEntity
import app.entity.PatientProfileIdentifierEntity
import app.entity.PatientProfileOccupationEntity
import flow.ArticleStateFlowSource
import app.model.PatientHistoryAllergy
import app.model.PatientHistoryFamily
import app.model.PatientHistoryImmunization
import app.model.PatientHistoryMedical
import app.model.PatientHistoryMedication
import app.model.PatientHistoryPersonalSocial
import app.model.PatientProfileAddress
import app.model.PatientProfileContact
import app.model.PatientProfileEmergencyContact
import app.model.PatientProfileIdentifier
import app.model.PatientProfileOccupation
import app.model.PatientSurgicalHistory
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase

class PatientRepository(
    val appDatabase: AppDatabase
) {

    companion object {
        /**
         * Java callers can call this as a static method on PatientRepository without going through
         * Companion.
         */
        @JvmStatic
        fun pagingFlow(config: PagingConfig, factory: RepositoryPagingSourceFactory): ArticleStateFlowSource {
            // A null initial key lets the paging source choose its own first page.
            val flow = Pager(config, null, factory).flow
            return ArticleStateFlowSource(flow, 28)
        }
    }

    suspend fun getPatientEntity(patientId: String): Patient? {
        // The cast requires Room's generated implementation, since its db field and the query
        // callables are used directly. Any other PatientDao implementation throws
        // ClassCastException here.
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // The second argument is the number of bind slots. Bind indexes start at 1, so this single
        // id is slot 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM patients WHERE id = ?", 1)
        query.bindString(1, patientId)
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val signal = createCancellationSignal()
        // Selector 0 makes the callable return a plain PatientEntity. No row for the id gives
        // null, and so a null Patient.
        val entity = CoroutinesRoom.execute(dao.db, true, signal, ProfileQueryCallable(dao, query, 0)) as PatientEntity?
        return entity?.toPatient()
    }

    suspend fun getPatient(patientId: String): Patient? {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM patients WHERE id = ?", 1)
        query.bindString(1, patientId)
        val signal = createCancellationSignal()
        // Same query as getPatientEntity, but selector 1 makes the callable build a
        // PatientDetailsEntity. The cast must match that selector, or it throws ClassCastException
        // instead of returning null.
        val record = CoroutinesRoom.execute(dao.db, true, signal, ProfileQueryCallable(dao, query, 1)) as PatientDetailsEntity?
        return record?.let {
            // Only the nested patient row is mapped. Anything else the details record holds is not
            // copied into the returned Patient.
            val p = it.patient
            Patient(
                height = p.height,
                weight = p.weight,
                birthdate = p.birthdate,
                patientId = p.id,
                firstName = p.firstName,
                middleName = p.middleName,
                lastName = p.lastName,
                gender = p.gender,
                profilePicturePath = p.profilePicturePath,
                phoneNumber = p.phoneNumber,
                email = p.email,
                userId = p.userId,
                advanceProfilePicture = p.advanceProfilePicture,
                suffix = p.suffix,
                nationality = p.nationality,
                religion = p.religion,
                civilStatus = p.civilStatus
            )
        }
    }

    /**
     * Writes the profile extras of an existing patient and then replaces each of its child tables
     * from the lists on the given Patient.
     */
    suspend fun savePatientGraph(patient: Patient) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // Every step below is a separate transaction. If one child table fails, the profile fields
        // and the tables written before it stay committed and the later tables are left unchanged.
        CoroutinesRoom.execute(
            dao.db, true,
            UpdateRecordStatusCall(
                dao,
                patient.advanceProfilePicture,
                patient.suffix,
                patient.nationality,
                patient.religion,
                patient.civilStatus,
                patient.patientId
            )
        )
        // Profile fields first, then each child table in turn.
        replaceAllergies(patient.patientId, patient.allergies)
        // Every replace call gets the same patientId, so each child row is keyed to this patient
        // no matter what its list item holds.
        replaceOccupations(patient.patientId, patient.occupations)
        replaceContacts(patient.patientId, patient.contacts)
        replaceFamilyHistory(patient.patientId, patient.familyHistory)
        replaceIdentifiers(patient.patientId, patient.identifiers)
        replaceAddresses(patient.patientId, patient.addresses)
        replaceEmergencyContacts(patient.patientId, patient.emergencyContacts)
        replaceMedicalHistory(patient.patientId, patient.medicalHistory)
        replacePersonalSocialHistory(patient.patientId, patient.personalSocialHistory)
        replaceSurgicalHistory(patient.patientId, patient.surgicalHistory)
        replaceImmunizations(patient.patientId, patient.immunizations)
        replaceMedications(patient.patientId, patient.medications)
    }

    suspend fun insertPatient(patient: Patient) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // Only the base identity, contact and body fields are written. Suffix, nationality,
        // religion, civil status and the advanced picture, which savePatientGraph writes, are not
        // passed, and neither are the child lists.
        dao.createPatientWithContact(
            patientId = patient.patientId,
            userId = patient.userId,
            firstName = patient.firstName,
            middleName = patient.middleName,
            lastName = patient.lastName,
            gender = patient.gender,
            birthdate = patient.birthdate,
            height = patient.height,
            weight = patient.weight,
            profilePicturePath = patient.profilePicturePath,
            phoneNumber = patient.phoneNumber,
            email = patient.email
        )
    }

    // In each replace function the last argument of the delete and insert calls selects the child table.

    suspend fun replaceOccupations(patientId: String, list: List<PatientProfileOccupation>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // The delete task gets the ids of the incoming list and the insert gets the mapped rows.
        // Each runs in its own transaction, so between the two calls the old rows may already be
        // gone while the new ones are not yet written. An empty list still runs both calls.
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 0))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientProfileOccupationEntity(
                it.id, patientId, it.id, it.occupation, it.employer, it.position,
                it.industry, it.address, it.startDate, it.endDate
            )
        }
        // The selector here must equal the one passed to the delete task above, or the rows land
        // in a different table from the one just cleared. Occupations use 0, then addresses 1,
        // contacts 2, identifiers 3, emergency contacts 4, family 5, medical 6, personal and
        // social 7, surgical 8, allergies 9, immunizations 10 and medications 11.
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 0))
    }

    suspend fun replaceAddresses(patientId: String, list: List<PatientProfileAddress>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 1))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientProfileAddressEntity(it.id, patientId, it.type, it.addressLine, it.city, it.province)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 1))
    }

    suspend fun replaceContacts(patientId: String, list: List<PatientProfileContact>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 2))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientProfileContactEntity(it.id, patientId, it.type, it.value)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 2))
    }

    suspend fun replaceIdentifiers(patientId: String, list: List<PatientProfileIdentifier>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 3))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientProfileIdentifierEntity(it.id, patientId, it.type, it.number, it.issuedDate, it.expiryDate)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 3))
    }

    suspend fun replaceEmergencyContacts(patientId: String, list: List<PatientProfileEmergencyContact>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 4))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientProfileEmergencyContactEntity(
                it.id, patientId, it.name, it.relationship, it.phoneNumber, it.email, it.address
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 4))
    }

    suspend fun replaceFamilyHistory(patientId: String, list: List<PatientHistoryFamily>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 5))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryFamilyEntity(it.id, patientId, it.relationship, it.condition)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 5))
    }

    suspend fun replaceMedicalHistory(patientId: String, list: List<PatientHistoryMedical>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 6))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryMedicalEntity(
                it.id, patientId, it.condition, it.code, it.onsetDate, it.resolvedDate,
                it.status, it.severity, it.treatment, it.notes
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 6))
    }

    suspend fun replacePersonalSocialHistory(patientId: String, list: List<PatientHistoryPersonalSocial>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 7))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryPersonalSocialEntity(
                it.id, patientId, it.category, it.type, it.frequency, it.quantity, it.startDate, it.notes
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 7))
    }

    suspend fun replaceSurgicalHistory(patientId: String, list: List<PatientSurgicalHistory>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 8))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistorySurgicalEntity(
                it.id, patientId, it.procedure, it.surgeon, it.hospital, it.date,
                it.diagnosis, it.outcome, it.complications, it.notes
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 8))
    }

    suspend fun replaceAllergies(patientId: String, list: List<PatientHistoryAllergy>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 9))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryAllergyEntity(it.id, patientId, it.allergen, it.reaction, it.severity)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 9))
    }

    suspend fun replaceImmunizations(patientId: String, list: List<PatientHistoryImmunization>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 10))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryImmunizationEntity(
                it.id, patientId, it.vaccine, it.dose, it.doseNumber, it.date, it.site,
                it.route, it.lotNumber, it.manufacturer, it.administeredBy, it.notes
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 10))
    }

    suspend fun replaceMedications(patientId: String, list: List<PatientHistoryMedication>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 11))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryMedicationEntity(
                it.id, patientId, it.name, it.dosage, it.frequency, it.route,
                it.startDate, it.endDate, it.notes
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 11))
    }

}
