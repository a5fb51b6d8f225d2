/*
 * Reads and writes patient rows through Room by running the DAO implementation's callables
 * directly with CoroutinesRoom.execute, instead of calling DAO methods. Reads bind a patient id
 * into a one-argument RoomSQLiteQuery and hand it to ProfileQueryCallable. Writes build entity
 * objects from Patient models and pass them to update, insert, delete and batch callables.
 * savePatientGraph is the full save: it updates the patient row, then calls each replace function,
 * which runs a delete task and then a batch insert for one child table keyed by patientId. Every
 * execute call here passes true for its transaction flag, so a graph save runs as a series of
 * separate transactions rather than one.
 */
package app.article.flow

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.paging.PagingSource
import androidx.room.util.DBUtil.createCancellationSignal
import app.appointment.prefetch.RoomTask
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
import app.flow.ArticleStateFlowSource
import app.mapping.toModel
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
import app.model.PatientHistorySurgical
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase

/**
 * The only state is appDatabase. Every method fetches patientDao() afresh and casts it to
 * PatientDaoImpl, which gives access to its db field for execute; the cast throws
 * ClassCastException if the database hands back any other implementation.
 */
class PatientRepository(
    val appDatabase: AppDatabase
) {

    companion object {
        @JvmStatic
        fun pagingFlow(config: PagingConfig, factory: () -> PagingSource<*, *>): ArticleStateFlowSource<Any> {
            // The cast is unchecked, so nothing here verifies the source's key or value types;
            // Pager simply receives the factory typed as Int keys and Any values. The null initial
            // key means the first load asks the source for its default starting page.
            @Suppress("UNCHECKED_CAST")
            val flow = Pager(config, null, factory as () -> PagingSource<Int, Any>).flow
            // Pager.flow is cold, so no page loads until the returned source's flow is collected.
            return ArticleStateFlowSource(flow, 28)
        }
    }

    /**
     * Differs from getPatient only in the callable's last argument, 0 here, and in reading the
     * result as PatientEntity and mapping it with toModel.
     */
    suspend fun getPatientEntity(patientId: String): Patient? {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // The 1 passed to acquire is the argument count and must match the single ? placeholder;
        // bindString then uses the 1-based index of that placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM patients WHERE id = ?", 1)
        query.bindString(1, patientId)
        // The !! turns a null signal into a NullPointerException before any query runs; a non-null
        // signal lets Room cancel the query when the calling coroutine is cancelled.
        val signal = createCancellationSignal()!!
        // The cast throws ClassCastException if the callable returns some other type; a null
        // result passes through, so an unknown id returns null.
        val entity = CoroutinesRoom.execute(dao.db, true, signal, ProfileQueryCallable(dao, query, 0)) as PatientEntity?
        return entity?.toModel()
    }

    /**
     * Runs the same query as getPatientEntity, but the callable's last argument is 1 and its
     * result is read as PatientDetailsEntity. Only the record's patient property is used: its 17
     * fields are copied one by one into a new Patient, and nothing else in the record is read
     * here.
     */
    suspend fun getPatient(patientId: String): Patient? {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM patients WHERE id = ?", 1)
        query.bindString(1, patientId)
        val signal = createCancellationSignal()!!
        val record = CoroutinesRoom.execute(dao.db, true, signal, ProfileQueryCallable(dao, query, 1)) as PatientDetailsEntity?
        return record?.let {
            val p = it.patient
            Patient(
                height = p.height,
                weight = p.weight,
                birthdate = p.birthdate,
                id = p.id,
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
     * Every call is awaited before the next one starts and commits on its own. If one throws
     * partway through, the tables before it are already written and the later ones are left as
     * they were.
     */
    suspend fun savePatientGraph(patient: Patient) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // Only five profile fields and the id reach this update. This call uses the execute
        // overload without a cancellation signal.
        CoroutinesRoom.execute(
            dao.db, true,
            UpdateRecordStatusCall(
                dao,
                patient.advanceProfilePicture,
                patient.suffix,
                patient.nationality,
                patient.religion,
                patient.civilStatus,
                patient.id
            )
        )
        // Profile fields first, then each child table in turn.
        replaceAllergies(patient.id, patient.allergies)
        // Each replace call receives patient.id alongside its list, so child rows are always filed
        // under the id of the patient being saved.
        replaceOccupations(patient.id, patient.occupations)
        replaceContacts(patient.id, patient.contacts)
        replaceFamilyHistory(patient.id, patient.familyHistory)
        replaceIdentifiers(patient.id, patient.identifiers)
        // Addresses are the one child list whose row ids are computed by addressId rather than
        // taken from the model.
        replaceAddresses(patient.id, patient.addresses)
        replaceEmergencyContacts(patient.id, patient.emergencyContacts)
        replaceMedicalHistory(patient.id, patient.medicalHistory)
        replacePersonalSocialHistory(patient.id, patient.personalSocialHistory)
        replaceSurgicalHistory(patient.id, patient.surgicalHistory)
        replaceImmunizations(patient.id, patient.immunizations)
        // Medications is the last table written, so it is the first to stay unwritten if any
        // earlier call fails.
        replaceMedications(patient.id, patient.medications)
    }

    /**
     * Writes only the base row. The last five constructor arguments are null and no child list is
     * written; the five fields that savePatientGraph sends through its update call, and all the
     * child tables, are not stored here.
     */
    suspend fun insertPatient(patient: Patient) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // The PatientEntity arguments are positional, so their order must follow the entity's
        // constructor, which takes userId right after id, unlike the named order used in
        // getPatient.
        CoroutinesRoom.execute(
            dao.db, true,
            RoomTask(
                5, dao,
                PatientEntity(
                    patient.height, patient.weight, patient.birthdate, patient.id, patient.userId,
                    patient.firstName, patient.middleName, patient.lastName, patient.gender,
                    patient.profilePicturePath, patient.phoneNumber, patient.email,
                    null, null, null, null, null
                )
            )
        )
    }

    // In each replace function the last argument of the delete and insert calls selects the child table.

    suspend fun replaceOccupations(patientId: String, list: List<PatientProfileOccupation>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // The delete task is handed the incoming ids, the patient id and the table selector. With
        // an empty list both tasks here still run, just with empty id and entity lists.
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 9))
        // A second patientDao() lookup and cast, used for the insert half. The delete above has
        // already committed in its own transaction before this insert starts.
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            // patientId comes from the argument, not from the model, so every inserted row is
            // keyed to the patient being replaced.
            PatientProfileOccupationEntity(it.id, patientId, it.occupation, it.industry, it.employer)
        }
        // The selector here must equal the one passed to the delete task above, or the rows land
        // in a different table from the one just cleared. Addresses use 0, then allergies 1,
        // contacts 2, emergency contacts 3, family 4, identifiers 5, immunizations 6, medical 7,
        // medications 8, occupations 9, personal and social 10 and surgical 11.
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 9))
    }

    /**
     * Both the delete ids and the entity ids go through addressId, so the two calls always agree
     * on keys. Example: patient "p7" with typeCode "HOME" gives id "p7-HOME", and two addresses
     * that share a typeCode map to the same id.
     */
    suspend fun replaceAddresses(patientId: String, list: List<PatientProfileAddress>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { addressId(patientId, it) }, dao, patientId, 0))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientProfileAddressEntity(
                addressId(patientId, it), patientId, it.typeCode, it.countryCode, it.countryName,
                it.province, it.region, it.city, it.barangay, it.zipCode
            )
        }
        // Selector 0 matches the delete call at the top of this function.
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 0))
    }

    suspend fun replaceContacts(patientId: String, list: List<PatientProfileContact>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // Contact ids come straight from the model, unlike addresses.
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 2))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientProfileContactEntity(it.id, patientId, it.typeCode, it.contactDetails)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 2))
    }

    suspend fun replaceIdentifiers(patientId: String, list: List<PatientProfileIdentifier>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // Only the file name and path are stored for each identifier, under the model's own id.
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 5))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientProfileIdentifierEntity(it.id, patientId, it.fileName, it.filePath)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 5))
    }

    suspend fun replaceEmergencyContacts(patientId: String, list: List<PatientProfileEmergencyContact>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 3))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            // The emergency contact entity takes name, contact details, relationship and purpose
            // in that order after the two ids.
            PatientProfileEmergencyContactEntity(
                it.id, patientId, it.name, it.contactDetails, it.relationship, it.purpose
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 3))
    }

    suspend fun replaceFamilyHistory(patientId: String, list: List<PatientHistoryFamily>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // Family history rows copy createdAt and updatedAt from the model unchanged; nothing in
        // this function sets timestamps.
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 4))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryFamilyEntity(it.id, patientId, it.relationshipName, it.condition, it.remarks, it.createdAt, it.updatedAt)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 4))
    }

    suspend fun replaceMedicalHistory(patientId: String, list: List<PatientHistoryMedical>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 7))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            // Medical history keeps confinementDate and hospital alongside the condition; all of
            // it is copied from the model as it arrives.
            PatientHistoryMedicalEntity(
                it.id, patientId, it.condition, it.confinementDate, it.hospital, it.remarks, it.createdAt, it.updatedAt
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 7))
    }

    suspend fun replacePersonalSocialHistory(patientId: String, list: List<PatientHistoryPersonalSocial>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 10))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            // The smoking fields are copied unchanged: isSmoker, sticksDay and yearsOfSmoking are
            // stored exactly as given, with no check that they agree with each other.
            PatientHistoryPersonalSocialEntity(
                it.id, patientId, it.isSmoker, it.sticksDay, it.yearsOfSmoking, it.alcohol, it.drugs, it.diet,
                it.physicalActivity, it.remarks, it.createdAt, it.updatedAt
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 10))
    }

    suspend fun replaceSurgicalHistory(patientId: String, list: List<PatientHistorySurgical>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // Selector 11 on both the delete and the insert, as the ordering comment above lists for
        // surgical history.
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 11))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistorySurgicalEntity(
                it.id, patientId, it.operationIllness, it.date, it.indication, it.hospital, it.remarks,
                it.createdAt, it.updatedAt
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 11))
    }

    suspend fun replaceAllergies(patientId: String, list: List<PatientHistoryAllergy>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // savePatientGraph calls this first among the replace functions, right after the profile
        // update.
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 1))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryAllergyEntity(it.id, patientId, it.categoryName, it.substance, it.createdAt, it.updatedAt)
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 1))
    }

    suspend fun replaceImmunizations(patientId: String, list: List<PatientHistoryImmunization>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 6))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            // nextDoseOn is stored as given; nothing here derives it from series or from any date.
            PatientHistoryImmunizationEntity(
                it.id, patientId, it.vaccine, it.brandName, it.series, it.siteGiven, it.route, it.nextDoseOn,
                it.createdAt, it.updatedAt
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 6))
    }

    suspend fun replaceMedications(patientId: String, list: List<PatientHistoryMedication>) {
        val dao = appDatabase.patientDao() as PatientDaoImpl
        // Selector 8 must also be passed to the batch insert below, so that the delete and the
        // insert act on the same table.
        CoroutinesRoom.execute(dao.db, true, PatientSubtableDeleteTask(list.map { it.id }, dao, patientId, 8))
        val insertDao = appDatabase.patientDao() as PatientDaoImpl
        val entities = list.map {
            PatientHistoryMedicationEntity(
                it.id, patientId, it.genericName, it.dosage, it.signa, it.datePrescribed, it.quantity,
                it.brandName, it.createdAt, it.updatedAt
            )
        }
        CoroutinesRoom.execute(insertDao.db, true, PatientBatchUpdateCallable(insertDao, entities, 8))
    }

    /**
     * Addresses come without an id; each is kept once per patient and type (home, work...).
     */
    private fun addressId(patientId: String, address: PatientProfileAddress) = "$patientId-${address.typeCode}"
}
