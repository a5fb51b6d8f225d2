/*
 * Converts Appointment models to Room rows and back. saveAppointment splits one appointment into
 * doctor, patient, appointment, medical-file, communication, note and downloadable rows. It calls
 * saveAppointmentDetails and the private helpers insertIfAbsent and insertMedicalFiles, and
 * saveAppointments and upsertAppointments both route through it. The getters bind parameters into
 * a RoomSQLiteQuery, run it through CoroutinesRoom.execute with an AppointmentQuery, cast the
 * untyped result, and convert it with the toAppointment, toMedicalFile or toMedicalNote helpers.
 * The companion's createPager wraps a caller-supplied paging source and turns each loaded item
 * into an Appointment.
 */
package app.data.local

import androidx.collection.ArrayMap
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.room.withTransaction
import app.appointment.prefetch.AppointmentQuery
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.MedicalNoteDao
import app.entity.AppointmentBasicEntity
import app.entity.AppointmentDetailsEntity
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.MedicalFileEntity
import app.entity.MedicalIcd10Entity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.model.Icd10
import app.model.MedicalNote
import app.model.MedicalOrder
import app.model.MedicalPrescription
import app.util.toAppointment
import app.util.toEntity
import app.util.toMedicalFile
import app.util.toMedicalFiles
import app.util.toMedicalNote
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import ph.com.bellano.doctor.data.repository.common.local.dao.AppointmentInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.AzureCommunicationDeleteAllStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.AzureCommunicationInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteAllAppointmentsStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteMedicalIcd10Statement
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteMedicalNoteStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteMedicalOrderStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteMedicalPrescriptionStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.DoctorInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalFileInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalIcd10InsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalNoteDownloadableInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalNoteInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalOrderInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalPrescriptionInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientDeleteAllStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.UpdateMedicalFileDownloadStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.UpdateMedicalFileStatement
import app.view.ViewUtils

/**
 * Reads and writes appointments and their related rows through the DAO pieces of AppDatabase: the
 * insertion adapters and statements write, AppointmentQuery and the relation loaders read. Every
 * write runs in its own transaction; none of the multi-step methods here wraps its steps in one
 * shared transaction.
 */
class AppointmentLocalDataSource(
    val database: AppDatabase
) {

    // ------------------- SAVE APPOINTMENT(S) -------------------
    suspend fun saveAppointment(
        appointment: Appointment,
        upsertDoctorIfAbsent: Boolean
    ) {
        val appointmentId = appointment.id
        val doctor = appointment.doctor

        // When true, only the doctor id goes to insertDoctorIfAbsent and the name, prefix and
        // photo are not stored. When false, a full DoctorEntity is written.
        // saveAppointments passes true; upsertAppointments passes false for rows it treats as new.
        if (upsertDoctorIfAbsent) {
            // The existence check and the insert run in the same transaction inside
            // insertIfAbsent. A doctor row that already exists, possibly with full details, is
            // left as it is; only a missing id gets this minimal row.
            insertIfAbsent("SELECT id FROM doctors WHERE id = ? LIMIT 1", doctor.id) {
                DoctorInsertionAdapter(database).insert(DoctorEntity(doctor.id, "", "", "", ""))
            }
        } else {
            val doctorEntity = DoctorEntity(
                id = doctor.id,
                profilePicturePath = doctor.profilePicturePath,
                prefix = doctor.prefix,
                firstName = doctor.firstName,
                lastName = doctor.lastName
            )
            // No existence check is made first. What happens to a doctor row that already has this
            // id depends on the conflict strategy of DoctorInsertionAdapter.
            database.withTransaction { DoctorInsertionAdapter(database).insert(doctorEntity) }
        }

        val patient = appointment.patient
        // A patient row that already exists is not refreshed, so changed patient details in the
        // model do not reach the database through this path.
        insertIfAbsent("SELECT id FROM patients WHERE id = ? LIMIT 1", patient.id) {
            PatientInsertAdapter(database).insert(patient.toEntity())
        }

        val appointmentEntity = appointment.toEntity()
        // The appointment row is written without a check, unlike the doctor and patient rows
        // above.
        database.withTransaction { AppointmentInsertionAdapter(database).insert(appointmentEntity) }

        // This prunes stored files of this appointment that are absent from the incoming list,
        // before the remaining files are upserted. For example, with a, b and c stored and a and c
        // incoming, the SQL becomes DELETE FROM medical_file WHERE appointment_id = ? AND id NOT
        // IN (?,?). Index 1 is bound to the appointment id and indexes 2 and 3 to a and c, so only
        // b is deleted.
        val fileIds = appointment.medicalFiles.map { it.id }
        database.withTransaction {
            val builder = StringUtil.newStringBuilder()
            builder.append("DELETE FROM medical_file WHERE appointment_id = ")
            builder.append("?")
            builder.append(" AND id NOT IN (")
            // When there are no incoming files, zero placeholders are written. SQLite accepts an
            // empty IN list and NOT IN () is true for every row, so every file of the appointment
            // is deleted.
            StringUtil.appendPlaceholders(builder, fileIds.size)
            val statement = database.compileStatement(builder.append(")").toString())
            statement.bindString(1, appointmentId)
            // The file ids start at bind index 2 because index 1 holds the appointment id. Binding
            // follows the order of fileIds, which matches the placeholder order.
            fileIds.forEachIndexed { index, id -> statement.bindString(index + 2, id) }
            statement.executeUpdateDelete()
        }

        // insertMedicalFiles updates existing rows without touching their download columns. The
        // download fields copied below therefore take effect only for files inserted for the first
        // time.
        insertMedicalFiles(
            appointment.medicalFiles
                .map { file ->
                    MedicalFileEntity(
                        id = file.id,
                        appointmentId = appointmentId,
                        type = file.type,
                        filename = file.filename,
                        remotePath = file.remotePath,
                        downloadId = file.downloadId,
                        downloadBytes = file.downloadBytes,
                        downloadBytesTotal = file.downloadBytesTotal,
                        downloadLocalPath = file.downloadLocalPath
                    )
                }
        )

        // This row's id comes from the communication object, not from appointment.id, so the two
        // can differ if the source data disagrees.
        appointment.azureCommunication?.let {
            val communicationEntity = AzureCommunicationEntity(
                id = it.id,
                userAccessToken = it.userAccessToken,
                patientIdentity = it.patientIdentity,
                doctorIdentity = it.doctorIdentity
            )
            // When azureCommunication is null, nothing is written and any row stored earlier is
            // left in place.
            database.withTransaction { AzureCommunicationInsertionAdapter(database).insert(communicationEntity) }
        }

        appointment.consultationResult?.let {
            // A present consultation result replaces the stored orders, prescriptions and ICD-10
            // rows of this appointment. When it is null, the rows saved earlier stay untouched.
            saveAppointmentDetails(appointmentId, it)
        }

        appointment.appointmentDetails?.let {
            // This row is keyed by the appointment id. Whether a second save replaces the earlier
            // row depends on the conflict strategy of MedicalNoteDownloadableInsertionAdapter.
            val downloadableEntity = MedicalNoteDownloadableEntity(
                appointmentId = appointmentId,
                medicalCertificate = it.medicalCertificate,
                clinicalNotes = it.clinicalNotes,
                prescription = it.prescription,
                order = it.order
            )
            database.withTransaction { MedicalNoteDownloadableInsertionAdapter(database).insert(downloadableEntity) }
        }
    }

    suspend fun saveAppointments(appointments: List<Appointment>) {
        // Appointments are saved one after another and each step commits on its own. If one
        // appointment throws, the appointments before it stay saved and the ones after it are
        // skipped.
        appointments.forEach { saveAppointment(it, true) }
    }

    suspend fun saveAppointmentDetails(
        appointmentId: String,
        details: MedicalNote
    ) {
        // The note entity is built before anything is deleted, so a failing conversion leaves the
        // stored rows unchanged.
        val noteEntity = details.toEntity(appointmentId)
        // The three keyed deletes and the note insert that follows each run in their own
        // transaction, in this order, before any order, prescription or ICD-10 rows are written. A
        // failure partway leaves the earlier steps committed.
        execute(DeleteMedicalPrescriptionStatement(database), appointmentId)
        execute(DeleteMedicalOrderStatement(database), appointmentId)
        execute(DeleteMedicalIcd10Statement(database), appointmentId)
        database.withTransaction { MedicalNoteInsertionAdapter(database).insert(noteEntity) }

        // filterIsInstance keeps only MedicalOrder elements, so any null or other element is
        // dropped instead of failing the mapping.
        val medicalOrders = details.orders.filterIsInstance<MedicalOrder>()
            .map { o ->
                MedicalOrderEntity(
                    name = o.name,
                    appointmentId = appointmentId
                )
            }
        // An empty list skips the insert and its transaction. The earlier delete has already
        // cleared the old orders, so an empty list leaves no orders stored.
        if (medicalOrders.isNotEmpty()) {
            database.withTransaction { MedicalOrderInsertionAdapter(database).insert(medicalOrders) }
        }

        // A missing number is stored as 0.
        val medicalPrescriptions = details.prescriptions.filterIsInstance<MedicalPrescription>()
            .map { p ->
                MedicalPrescriptionEntity(
                    medication = p.medication,
                    notes = p.notes,
                    number = p.number ?: 0,
                    brandName = p.brandName,
                    appointmentId = appointmentId
                )
            }
        if (medicalPrescriptions.isNotEmpty()) {
            database.withTransaction { MedicalPrescriptionInsertionAdapter(database).insert(medicalPrescriptions) }
        }

        // Unlike orders and prescriptions, whose entities get no id here, each ICD-10 row keeps
        // the id from the model.
        val icd10s = details.icd10s.filterIsInstance<Icd10>()
            .map { i ->
                MedicalIcd10Entity(
                    id = i.id,
                    code = i.code,
                    description = i.description,
                    appointmentId = appointmentId
                )
            }
        if (icd10s.isNotEmpty()) {
            database.withTransaction { MedicalIcd10InsertionAdapter(database).insert(icd10s) }
        }
    }

    /**
     * A new id gets a full save with complete doctor details. An id that already exists only has
     * its downloadable row rewritten, and its appointment row, files, note and communication are
     * not updated here.
     */
    suspend fun upsertAppointments(appointments: List<Appointment>) {
        for (model in appointments) {
            val id = model.id
            val appointmentDao = database.appointmentDao() as AppointmentRelations
            val query = RoomSQLiteQuery.acquire("SELECT id FROM appointments WHERE id = ? LIMIT 1", 1)
            query.bindString(1, id)
            val signal = DBUtil.createCancellationSignal()!!
            // The existence check runs outside a transaction, and the save that follows runs in
            // separate transactions, so the two steps are not atomic.
            val existingId = CoroutinesRoom.execute(appointmentDao.database, false, signal, AppointmentQuery(appointmentDao, query, 4))
            if (existingId == null) {
                // Passing false writes the full doctor details instead of a bare id row.
                saveAppointment(model, upsertDoctorIfAbsent = false)
            } else {
                model.appointmentDetails?.let {
                    val downloadableEntity = MedicalNoteDownloadableEntity(
                        appointmentId = id,
                        medicalCertificate = it.medicalCertificate,
                        clinicalNotes = it.clinicalNotes,
                        prescription = it.prescription,
                        order = it.order
                    )
                    // This is the same downloadable row as in saveAppointment, built here from the
                    // existing id only.
                    database.withTransaction { MedicalNoteDownloadableInsertionAdapter(database).insert(downloadableEntity) }
                }
            }
        }
    }

    // ------------------- DELETE EVERYTHING -------------------
    suspend fun clearData() {
        // Each statement below commits in its own transaction. A failure partway leaves the
        // earlier ones already applied.
        execute(DeleteAllAppointmentsStatement(database), null)
        // Null binds nothing, so each of these statements runs without parameters.
        execute(PatientDeleteAllStatement(database), null)
        execute(DeleteMedicalNoteStatement(database), null)
        execute(AzureCommunicationDeleteAllStatement(database), null)
    }

    // ------------------- GETTERS -------------------

    @Suppress("UNCHECKED_CAST")
    suspend fun getAppointmentsInRange(
        doctorId: String,
        fromDate: LocalDateTime,
        toDate: LocalDateTime?
    ): List<Appointment> {
        // The result is sorted newest first, by schedule_start_at descending, and both bounds are
        // inclusive.
        val dao = database.appointmentDao() as AppointmentRelations
        val fromScheduleStartAt = ViewUtils.toEpochSeconds(fromDate)
        // A null toDate gives Long.MAX_VALUE as the upper bound, which removes the end limit. For
        // example, a from value of 1000 with no toDate returns rows at 1000 and 5000, with 5000
        // listed first.
        val toScheduleStartAt = if (toDate != null) ViewUtils.toEpochSeconds(toDate) else Long.MAX_VALUE
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM appointments WHERE doctor_id = ? AND schedule_start_at >= ? AND schedule_start_at <= ? ORDER BY schedule_start_at DESC",
            3
        )
        query.bindString(1, doctorId)
        query.bindLong(2, fromScheduleStartAt)
        query.bindLong(3, toScheduleStartAt)
        val signal = DBUtil.createCancellationSignal()!!
        // inTransaction is true, so the appointment rows and the relations loaded with them come
        // from one consistent read. The unchecked cast relies on AppointmentQuery returning a list
        // of AppointmentDetailsEntity for this call.
        val entities = CoroutinesRoom.execute(dao.database, true, signal, AppointmentQuery(dao, query, 0)) as List<AppointmentDetailsEntity>
        return entities.map { it.toAppointment() }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getUpcomingAppointments(doctorId: String): List<Appointment> {
        val dao = database.appointmentDao() as AppointmentRelations
        // The lower bound lies 30 minutes before now in the system time zone, so an appointment
        // that started a little earlier still counts as upcoming. At a local time of 10:00 the
        // bound is 09:30, so a 09:45 start is included and a 09:20 start is not.
        val fromScheduleStartAt = LocalDateTime.now()
            .minusMinutes(30)
            .atZone(ZoneId.systemDefault())
            .toEpochSecond()
        // Only rows with status booking or booked are returned, sorted soonest first, with no
        // upper time limit.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM appointments WHERE doctor_id = ? AND schedule_start_at >= ? AND status IN ('booking', 'booked') ORDER BY schedule_start_at ASC",
            2
        )
        query.bindString(1, doctorId)
        query.bindLong(2, fromScheduleStartAt)
        val signal = DBUtil.createCancellationSignal()!!
        val entities = CoroutinesRoom.execute(dao.database, true, signal, AppointmentQuery(dao, query, 16)) as List<AppointmentDetailsEntity>
        return entities.map { it.toAppointment() }
    }

    /**
     * Same SQL as getAppointmentSummary, but read as AppointmentDetailsEntity with every relation.
     * Returns null when no row has this id.
     */
    suspend fun getAppointment(appointmentId: String): Appointment? {
        val dao = database.appointmentDao() as AppointmentRelations
        val query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE id = ?", 1)
        query.bindString(1, appointmentId)
        val signal = DBUtil.createCancellationSignal()!!
        // The cast to a nullable type lets a missing id come back as null instead of throwing.
        val entity = CoroutinesRoom.execute(dao.database, true, signal, AppointmentQuery(dao, query, 6)) as AppointmentDetailsEntity?
        return entity?.toAppointment()
    }

    /**
     * Same SQL as getAppointment, read as AppointmentBasicEntity (patient, doctor and downloadable
     * only).
     */
    suspend fun getAppointmentSummary(appointmentId: String): Appointment? {
        val dao = database.appointmentDao() as AppointmentRelations
        val query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE id = ?", 1)
        query.bindString(1, appointmentId)
        val signal = DBUtil.createCancellationSignal()!!
        val entity = CoroutinesRoom.execute(dao.database, true, signal, AppointmentQuery(dao, query, 3)) as AppointmentBasicEntity?
        return entity?.toAppointment()
    }

    suspend fun getAppointmentDetails(appointmentId: String): MedicalNote? {
        // The note, orders, prescriptions and ICD-10 rows are read inside one transaction, so all
        // four parts come from the same snapshot.
        val dao = database.medicalNoteDataSource() as MedicalNoteDao
        val relations = database.appointmentDao() as AppointmentRelations
        return database.withTransaction {
            val notes = ArrayMap<String, MedicalNoteEntity>()
            // The relation loaders fill in entries for keys already in the map. Seeding the key
            // with null, or with an empty list below, tells them which appointment to load.
            notes.put(appointmentId, null)
            AppointmentRelations.loadMedicalNotes(relations, notes)
            // When no note is stored, the method returns null at once and skips the three list
            // loads.
            val note = notes[appointmentId] ?: return@withTransaction null

            val orders = ArrayMap<String, ArrayList<MedicalOrderEntity>>().apply { put(appointmentId, ArrayList()) }
            AppointmentRelations.loadMedicalOrders(relations, orders)
            val prescriptions = ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>().apply { put(appointmentId, ArrayList()) }
            AppointmentRelations.loadMedicalPrescriptions(relations, prescriptions)
            val icd10s = ArrayMap<String, ArrayList<MedicalIcd10Entity>>().apply { put(appointmentId, ArrayList()) }
            // ICD-10 rows are loaded through the MedicalNoteDao, while the other relations use the
            // static loaders of AppointmentRelations.
            dao.loadIcd10(icd10s)

            // isSendEdocs is not stored, so it is left to its default value.
            note.toMedicalNote(orders[appointmentId], prescriptions[appointmentId], icd10s[appointmentId])
        }
    }

    suspend fun getMedicalFile(medicalFileId: String): MedicalFile? {
        val dao = database.appointmentDao() as AppointmentRelations
        val query = RoomSQLiteQuery.acquire("SELECT * FROM medical_file WHERE id = ?", 1)
        query.bindString(1, medicalFileId)
        val signal = DBUtil.createCancellationSignal()!!
        // Returns null when no file row has this id.
        val entity = CoroutinesRoom.execute(dao.database, true, signal, AppointmentQuery(dao, query, 13)) as MedicalFileEntity?
        return entity?.toMedicalFile()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getMedicalFilesForAppointment(appointmentId: String): List<MedicalFile> {
        val dao = database.appointmentDao() as AppointmentRelations
        val query = RoomSQLiteQuery.acquire("SELECT * FROM medical_file WHERE appointment_id = ?", 1)
        query.bindString(1, appointmentId)
        val signal = DBUtil.createCancellationSignal()!!
        // An appointment with no files yields an empty list, not null.
        val entities = CoroutinesRoom.execute(dao.database, true, signal, AppointmentQuery(dao, query, 2)) as List<MedicalFileEntity>
        return entities.toMedicalFiles()
    }

    suspend fun getLastCreatedAt(doctorId: String?): LocalDateTime? {
        val dao = database.appointmentDao() as AppointmentRelations
        val query = RoomSQLiteQuery.acquire(
            "SELECT created_at FROM appointments WHERE doctor_id = ? ORDER BY created_at DESC LIMIT 1",
            1
        )
        if (doctorId == null) {
            // A bound NULL never equals doctor_id under SQL's = comparison, so a null doctorId
            // finds no row and the method returns null.
            query.bindNull(1)
        } else {
            query.bindString(1, doctorId)
        }
        val signal = DBUtil.createCancellationSignal()!!
        // created_at is read as epoch seconds and converted to local time in the system zone on
        // the next line.
        val createdAt = CoroutinesRoom.execute(dao.database, true, signal, AppointmentQuery(dao, query, 9)) as Long?
        return createdAt?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
    }

    suspend fun checkPatientRecord(
        firstName: String,
        lastName: String,
        gender: String?,
        birthdate: Long?
    ): Int {
        val dao = database.appointmentDao() as AppointmentRelations
        // Only completed appointments that also have a medical_note_downloadable row are counted,
        // because of the inner joins. The patient must match on name, gender and birthdate
        // together.
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(a.id) FROM appointments a INNER JOIN patients p ON a.patient_id = p.id INNER JOIN medical_note_downloadable d ON a.id = d.appointment_id WHERE a.status = 'completed' AND p.first_name = ? AND p.last_name = ? AND p.gender = ? AND p.birthdate = ? ",
            4
        )
        query.bindString(1, firstName)
        query.bindString(2, lastName)
        if (gender == null) {
            // A NULL bound for gender, or for birthdate below, never matches under =, so a null
            // argument makes the count 0.
            query.bindNull(3)
        } else {
            query.bindString(3, gender)
        }
        if (birthdate == null) {
            query.bindNull(4)
        } else {
            query.bindLong(4, birthdate)
        }
        val signal = DBUtil.createCancellationSignal()!!
        // The nullable cast with a fallback of 0 turns an absent result into a count of zero.
        val count = CoroutinesRoom.execute(dao.database, true, signal, AppointmentQuery(dao, query, 12)) as Int?
        return count ?: 0
    }

    /**
     * Each file's metadata is updated in place, keeping its download state; a file not stored yet
     * is inserted.
     */
    private suspend fun insertMedicalFiles(files: List<MedicalFileEntity>) = database.withTransaction {
        // Both helpers are created once and their statements are reused for every file in the
        // list, all within one transaction.
        val update = UpdateMedicalFileStatement(database)
        val insert = MedicalFileInsertionAdapter(database)
        for (file in files) {
            val statement = update.acquire()
            statement.bindString(1, file.appointmentId)
            statement.bindString(2, file.type)
            statement.bindString(3, file.filename)
            statement.bindString(4, file.remotePath)
            statement.bindString(5, file.id)
            // The update touches only appointment_id, type, filename and remote_path, matched by
            // id (index 5). For example, a stored f1 with a local download path keeps that path
            // after the update, while a new f2 updates 0 rows and is inserted with its own
            // download fields.
            val updated = try {
                statement.executeUpdateDelete()
            } finally {
                // The statement is released even if the update throws, so the shared statement is
                // returned before the exception leaves the transaction.
                update.release(statement)
            }
            if (updated == 0) insert.insert(file)
        }
    }

    /** Inserts through [insert] only when [sql] (one id bound) finds no row. */
    private suspend fun insertIfAbsent(sql: String, id: String, insert: () -> Unit) {
        val dao = database.appointmentDao() as AppointmentRelations
        // The query is built and bound before the transaction starts, but it runs inside the
        // transaction together with the insert.
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, id)
        database.withTransaction {
            // call() runs synchronously inside the transaction. A null result means no row was
            // found, and only then is insert invoked.
            if (AppointmentQuery(dao, query, 4).call() == null) insert()
        }
    }

    /** Runs one shared statement, with the appointment id bound first when given, in a transaction. */
    private suspend fun execute(statement: SharedSQLiteStatement, appointmentId: String?) = database.withTransaction {
        val stmt = statement.acquire()
        try {
            // Only index 1 is bound. Statements that need no arguments receive null and run
            // unbound.
            appointmentId?.let { stmt.bindString(1, it) }
            stmt.executeUpdateDelete()
        } finally {
            // The release in finally returns the shared statement even when executeUpdateDelete
            // throws.
            statement.release(stmt)
        }
    }

    /** Download state of one medical file: download id, bytes so far, total bytes, local path. */
    suspend fun updateMedicalFileDownload(id: String?, downloadId: Long?, bytes: Long, total: Long, localPath: String?) =
        database.withTransaction {
            val update = UpdateMedicalFileDownloadStatement(database)
            val statement = update.acquire()
            try {
                // Indexes 1 to 4 carry the download id, bytes, total and local path, and index 5
                // carries the file id. This order must match the placeholders of
                // UpdateMedicalFileDownloadStatement.
                if (downloadId == null) statement.bindNull(1) else statement.bindLong(1, downloadId)
                statement.bindLong(2, bytes)
                statement.bindLong(3, total)
                if (localPath == null) statement.bindNull(4) else statement.bindString(4, localPath)
                if (id == null) statement.bindNull(5) else statement.bindString(5, id)
                statement.executeUpdateDelete()
            } finally {
                update.release(statement)
            }
        }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createPager(
            pagingConfig: PagingConfig,
            pagingSourceFactory: () -> PagingSource<Int, *>
        ): Flow<PagingData<Appointment>> {
            // No initial key is passed to Pager. The caller's source is cast to an Any-valued
            // PagingSource so that its items can be mapped below.
            val flow = Pager(pagingConfig, null) { pagingSourceFactory() as PagingSource<Int, Any> }.flow
            // Each loaded item is cast to AppointmentDetailsEntity, so a source that yields any
            // other type fails with a ClassCastException during mapping.
            return flow.map { page -> page.map { (it as AppointmentDetailsEntity).toAppointment() } }
        }
    }
}
