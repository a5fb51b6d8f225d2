package app.data.local

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.appointment.ApplicationHelper
import app.appointment.ChatHelpers
import app.appointment.prefetch.AppointmentDaoImpl
import app.appointment.prefetch.AppointmentQuery
import app.appointment.prefetch.AzureCommunicationDaoImpl
import app.appointment.prefetch.DoctorDaoImpl
import app.appointment.prefetch.ListRoomTask
import app.appointment.prefetch.MedicalNoteDaoImpl
import app.appointment.prefetch.PatientDaoImpl
import app.appointment.prefetch.RoomTask
import app.appointment.prefetch.StringRoomTask
import app.database.DatabaseCallable
import app.database.DatabaseTask
import app.entity.AppointmentBasicEntity
import app.entity.AppointmentDetailsEntity
import app.entity.AppointmentEntity
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.MedicalFileEntity
import app.entity.MedicalIcd10Entity
import app.entity.MedicalNoteDetailsEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.model.Icd10
import app.model.MedicalNote
import com.launchdarkly.sdk.android.r0_2
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase
import app.view.ViewUtils
import td.ArticleStateFlowSource
import z.ExecuteCallable

/**
 * Reads and writes appointments and their related rows through the DAOs of AppDatabase. Each DAO
 * is cast to its concrete type, so a different implementation fails with ClassCastException. Every
 * CoroutinesRoom.execute call is a separate unit; none of the multi-step methods here wraps its
 * steps in one shared transaction.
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

        // When true, only the doctor id goes to insertDoctorIfAbsent and the name, specialty,
        // clinic and photo are not stored. When false, a full DoctorEntity is written.
        // saveAppointments passes true; upsertAppointments passes false for rows it treats as new.
        if (upsertDoctorIfAbsent) {
            val doctorDao = database.getDaoSix() as DoctorDaoImpl
            ApplicationHelper.insertDoctorIfAbsent(doctorDao, doctor.id)
        } else {
            val doctorDao = database.getDaoSix() as DoctorDaoImpl
            val doctorEntity = DoctorEntity(
                id = doctor.id,
                name = doctor.name,
                specialty = doctor.specialty,
                clinicName = doctor.clinicName,
                profilePhotoUrl = doctor.profilePhotoUrl
            )
            CoroutinesRoom.execute(doctorDao.db, true, DatabaseCallable(doctorDao, doctorEntity, 29))
        }

        val patient = appointment.patient
        val patientDao = database.getDaoNine() as PatientDaoImpl
        // The patient always goes through the insert-if-absent helper, whatever
        // upsertDoctorIfAbsent is.
        ChatHelpers.insertPatientIfAbsent(
            patientDao,
            patient.id,
            patient.photoUrl,
            patient.name,
            patient.email,
            patient.gender,
            patient.dateOfBirth,
            patient.weightValue,
            patient.weightUnit,
            patient.heightValue,
            patient.heightUnit,
            patient.medicalHistory,
            patient.generalLabResult
        )

        val appointmentEntity = AppointmentEntity(
            id = appointment.id,
            patientId = appointment.patient.id,
            doctorId = appointment.doctor.id,
            scheduleStartAt = appointment.scheduleStartAt,
            scheduleEndAt = appointment.scheduleEndAt,
            createdAt = appointment.createdAt,
            updatedAt = appointment.updatedAt,
            status = appointment.status,
            clinicId = appointment.clinic.id,
            chiefComplaint = appointment.chiefComplaint,
            isHealthInsuranceCoverage = appointment.isHealthInsuranceCoverage,
            isFollowUp = appointment.isFollowUp,
            scheduleDurationMinutes = appointment.scheduleDurationMinutes,
            orderedAt = appointment.orderedAt,
            doctorSelectedAt = appointment.doctorSelectedAt,
            videoSessionId = appointment.videoSessionId,
            chiefComplaintSummary = appointment.chiefComplaintSummary,
            cancellationReason = appointment.cancellationReason
        )
        val appointmentDao = database.getDaoOne() as AppointmentDaoImpl
        CoroutinesRoom.execute(appointmentDao.db, true, DatabaseCallable(appointmentDao, appointmentEntity, 20))

        val fileDao = database.getDaoOne() as AppointmentDaoImpl
        val fileIds = appointment.medicalFiles.map { it.id }
        // The complete list of incoming file ids for this appointment is passed before the files
        // are inserted. An appointment with no files still runs this with an empty list.
        CoroutinesRoom.execute(fileDao.db, true, DatabaseTask(fileIds, fileDao, appointmentId))

        val fileInsertDao = database.getDaoOne() as AppointmentDaoImpl
        ViewUtils.insertMedicalFiles(
            fileInsertDao,
            appointment.medicalFiles
                .map { file ->
                    MedicalFileEntity(
                        id = file.id,
                        appointmentId = appointmentId,
                        fileName = file.fileName,
                        extension = file.extension,
                        documentUrl = file.documentUrl,
                        fileType = file.fileType,
                        previewUrl = file.previewUrl,
                        createdAt = file.createdAt,
                        source = file.source
                    )
                }
        )

        // This row's appointmentId comes from the communication object, not from appointment.id,
        // so the two can differ if the source data disagrees.
        appointment.azureCommunication?.let {
            val communicationEntity = AzureCommunicationEntity(
                appointmentId = it.appointmentId,
                communicationToken = it.communicationToken,
                room = it.room,
                communicantId = it.communicantId
            )
            val azureCommunicationDao = database.getDaoFour() as AzureCommunicationDaoImpl
            CoroutinesRoom.execute(
                azureCommunicationDao.db,
                true,
                DatabaseCallable(azureCommunicationDao, communicationEntity, 27)
            )
        }

        // saveAppointmentDetails opens several transactions of its own, so the note is not written
        // atomically with the appointment row above.
        appointment.medicalNote?.let {
            saveAppointmentDetails(appointmentId, it)
        }

        // Keyed by the appointment's own id rather than by any id inside the downloadable object.
        appointment.medicalNoteDownloadable?.let {
            val medicalNoteDao = database.getDaoEight() as MedicalNoteDaoImpl
            val downloadableEntity = MedicalNoteDownloadableEntity(
                appointmentId = appointmentId,
                recordingStartAt = it.recordingStartAt,
                recordingEndAt = it.recordingEndAt,
                recordingDurationSeconds = it.recordingDurationSeconds,
                callDurationSeconds = it.callDurationSeconds
            )
            CoroutinesRoom.execute(medicalNoteDao.db, true, RoomTask(4, medicalNoteDao, downloadableEntity))
        }
    }

    suspend fun saveAppointments(appointments: List<Appointment>) {
        // Appointments are saved one at a time. A failure mid-list leaves the earlier appointments
        // saved.
        appointments.forEach { saveAppointment(it, true) }
    }

    suspend fun saveAppointmentDetails(
        appointmentId: String,
        details: MedicalNote
    ) {
        val noteEntity = MedicalNoteEntity(
            appointmentId = appointmentId,
            chiefComplaint = details.chiefComplaint,
            chiefComplaintSummary = details.chiefComplaintSummary,
            patientSituationSummary = details.patientSituationSummary,
            lastNoteSavedAt = details.lastNoteSavedAt,
            hasFollowUp = details.hasFollowUp,
            hasReferral = details.hasReferral,
            physicalExamFindings = details.physicalExamFindings,
            hasLabRequest = details.hasLabRequest,
            hasMedicalCertificate = details.hasMedicalCertificate,
            clinicalImpressions = details.clinicalImpressions,
            plansForNextSteps = details.plansForNextSteps,
            followUpRecommendations = details.followUpRecommendations,
            notesForCall = details.notesForCall,
            isDraft = details.isDraft,
            isSubmitted = details.isSubmitted,
            isCompleted = details.isCompleted,
            notesForEncounter = details.notesForEncounter,
            endCallReason = details.endCallReason,
            endCallNotes = details.endCallNotes,
            createdAt = details.createdAt,
            updatedAt = details.updatedAt
        )
        val dao = database.getDaoEight() as MedicalNoteDaoImpl
        // The three keyed tasks and the note insert that follows each run in their own
        // transaction, in this order, before any order, prescription or ICD-10 rows are written. A
        // failure partway leaves the earlier steps committed.
        CoroutinesRoom.execute(dao.db, true, StringRoomTask(dao, appointmentId, 2))
        CoroutinesRoom.execute(dao.db, true, StringRoomTask(dao, appointmentId, 1))
        CoroutinesRoom.execute(dao.db, true, StringRoomTask(dao, appointmentId, 0))
        CoroutinesRoom.execute(dao.db, true, RoomTask(3, dao, noteEntity))

        val medicalOrders = details.medicalOrders
            .map { o ->
                MedicalOrderEntity(
                    order = o.order,
                    appointmentId = appointmentId
                )
            }
        // An empty list skips the write entirely, so no task runs for it.
        if (medicalOrders.isNotEmpty()) {
            CoroutinesRoom.execute(dao.db, true, ListRoomTask(dao, medicalOrders, 1))
        }

        // A missing quantity is stored as 0.
        val medicalPrescriptions = details.medications
            .map { p ->
                MedicalPrescriptionEntity(
                    id = p.id,
                    drugName = p.drugName,
                    quantity = p.quantity ?: 0,
                    sig = p.sig,
                    appointmentId = appointmentId
                )
            }
        if (medicalPrescriptions.isNotEmpty()) {
            CoroutinesRoom.execute(dao.db, true, ListRoomTask(dao, medicalPrescriptions, 2))
        }

        val icd10s = details.medicalIcd10s
            .map { i ->
                MedicalIcd10Entity(
                    icd10Code = i.icd10Code,
                    icd10Label = i.icd10Label,
                    icd10RankingPriority = i.icd10RankingPriority,
                    appointmentId = appointmentId
                )
            }
        if (icd10s.isNotEmpty()) {
            CoroutinesRoom.execute(dao.db, true, ListRoomTask(dao, icd10s, 0))
        }
    }

    suspend fun upsertAppointments(appointments: List<Appointment>) {
        for (model in appointments) {
            val id = model.id
            val appointmentDao = database.getDaoOne() as AppointmentDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT id FROM patients WHERE id = ? LIMIT 1", 1)
            query.bindString(1, id)
            val signal = DBUtil.createCancellationSignal()
            // This lookup runs with inTransaction set to false, unlike the other reads in this
            // class.
            val existingId = CoroutinesRoom.execute(appointmentDao.db, false, signal, AppointmentQuery(appointmentDao, query, 4))
            // A full save happens only when the lookup finds no row, and then the doctor is
            // written as a full entity. Otherwise only the downloadable recording row is written,
            // and every other stored field is left as it is.
            if (existingId == null) {
                saveAppointment(model, upsertDoctorIfAbsent = false)
            } else {
                // This builds the same entity as the downloadable branch of saveAppointment. Keep
                // the two in step.
                model.medicalNoteDownloadable?.let {
                    val medicalNoteDao = database.getDaoEight() as MedicalNoteDaoImpl
                    val downloadableEntity = MedicalNoteDownloadableEntity(
                        appointmentId = id,
                        recordingStartAt = it.recordingStartAt,
                        recordingEndAt = it.recordingEndAt,
                        recordingDurationSeconds = it.recordingDurationSeconds,
                        callDurationSeconds = it.callDurationSeconds
                    )
                    CoroutinesRoom.execute(medicalNoteDao.db, true, RoomTask(4, medicalNoteDao, downloadableEntity))
                }
            }
        }
    }

    // ------------------- DELETE EVERYTHING -------------------
    suspend fun deleteAll() {
        // Each DAO call below commits in its own transaction. A failure partway leaves the earlier
        // calls already applied.
        val appointmentDao = database.getDaoOne() as AppointmentDaoImpl
        CoroutinesRoom.execute(appointmentDao.db, true, ExecuteCallable(appointmentDao, 9))
        val patientDao = database.getDaoNine() as PatientDaoImpl
        CoroutinesRoom.execute(patientDao.db, true, ExecuteCallable(patientDao, 15))
        val medicalNoteDao = database.getDaoEight() as MedicalNoteDaoImpl
        CoroutinesRoom.execute(medicalNoteDao.db, true, ExecuteCallable(medicalNoteDao, 14))
        val azureCommunicationDao = database.getDaoFour() as AzureCommunicationDaoImpl
        CoroutinesRoom.execute(azureCommunicationDao.db, true, ExecuteCallable(azureCommunicationDao, 11))
    }

    // ------------------- GETTERS -------------------

    @Suppress("UNCHECKED_CAST")
    suspend fun getAppointmentsInRange(
        doctorId: String,
        fromDate: LocalDateTime,
        toDate: LocalDateTime?
    ): List<Appointment> {
        val dao = database.getDaoOne() as AppointmentDaoImpl
        val fromScheduleStartAt = ViewUtils.toEpochMillis(fromDate)
        // A null toDate becomes Long.MAX_VALUE, which removes the upper bound. Both bounds are
        // inclusive, and results come newest first.
        val toScheduleStartAt = if (toDate != null) ViewUtils.toEpochMillis(toDate) else Long.MAX_VALUE
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM appointments WHERE doctor_id = ? AND schedule_start_at >= ? AND schedule_start_at <= ? ORDER BY schedule_start_at DESC",
            3
        )
        query.bindString(1, doctorId)
        query.bindLong(2, fromScheduleStartAt)
        query.bindLong(3, toScheduleStartAt)
        val signal = DBUtil.createCancellationSignal()
        // The cast is unchecked, so a wrong element type only fails when an element is used.
        val entities = CoroutinesRoom.execute(dao.db, true, signal, AppointmentQuery(dao, query, 0)) as List<AppointmentBasicEntity>
        return entities.map { r0_2.n(it) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getUpcomingAppointments(doctorId: String): List<Appointment> {
        val dao = database.getDaoOne() as AppointmentDaoImpl
        // The lower bound is in epoch seconds, 30 minutes before now in the system zone. At 10:00
        // local time, appointments starting at 09:30 or later are included. Only 'booking' and
        // 'booked' rows are returned, soonest first.
        val fromScheduleStartAt = LocalDateTime.now()
            .minusMinutes(30)
            .atZone(ZoneId.systemDefault())
            .toEpochSecond()
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM appointments WHERE doctor_id = ? AND schedule_start_at >= ? AND status IN ('booking', 'booked') ORDER BY schedule_start_at ASC",
            2
        )
        query.bindString(1, doctorId)
        query.bindLong(2, fromScheduleStartAt)
        val signal = DBUtil.createCancellationSignal()
        val entities = CoroutinesRoom.execute(dao.db, true, signal, AppointmentQuery(dao, query, 16)) as List<AppointmentBasicEntity>
        return entities.map { r0_2.n(it) }
    }

    /**
     * Same SQL as getAppointmentSummary, but read as AppointmentDetailsEntity and mapped with
     * r0_2.m. Returns null when no row has this id.
     */
    suspend fun getAppointment(appointmentId: String): Appointment? {
        val dao = database.getDaoOne() as AppointmentDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE id = ?", 1)
        query.bindString(1, appointmentId)
        val signal = DBUtil.createCancellationSignal()
        val entity = CoroutinesRoom.execute(dao.db, true, signal, AppointmentQuery(dao, query, 3)) as AppointmentDetailsEntity?
        return entity?.let { r0_2.m(it) }
    }

    /**
     * Same SQL as getAppointment, read as AppointmentBasicEntity and mapped with r0_2.n.
     */
    suspend fun getAppointmentSummary(appointmentId: String): Appointment? {
        val dao = database.getDaoOne() as AppointmentDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE id = ?", 1)
        query.bindString(1, appointmentId)
        val signal = DBUtil.createCancellationSignal()
        val entity = CoroutinesRoom.execute(dao.db, true, signal, AppointmentQuery(dao, query, 6)) as AppointmentBasicEntity?
        return entity?.let { r0_2.n(it) }
    }

    suspend fun getAppointmentDetails(appointmentId: String): MedicalNote? {
        val dao = database.getDaoEight() as MedicalNoteDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM medical_note WHERE appointment_id = ?", 1)
        query.bindString(1, appointmentId)
        val signal = DBUtil.createCancellationSignal()
        // Returns null straight away when no medical_note row exists for this appointment.
        val entity = CoroutinesRoom.execute(dao.db, true, signal, RoomTask(2, dao, query)) as MedicalNoteDetailsEntity?
            ?: return null

        // Null relation lists are turned into empty lists, so the returned note never carries null
        // collections.
        val medicalOrders =
            entity.orders?.let { ViewUtils.toOrders(it) } ?: emptyList()

        val medications =
            entity.medications?.let { ViewUtils.toPrescriptions(it) } ?: emptyList()

        val medicalIcd10s =
            entity.medicalIcd10s?.map { Icd10(it.icd10Code, it.icd10Label, it.icd10RankingPriority) } ?: emptyList()

        val note = entity.medicalNote
        // endCallReason is left to its default value
        return MedicalNote(
            appointmentId = note.appointmentId,
            chiefComplaint = note.chiefComplaint,
            chiefComplaintSummary = note.chiefComplaintSummary,
            patientSituationSummary = note.patientSituationSummary,
            lastNoteSavedAt = note.lastNoteSavedAt,
            hasFollowUp = note.hasFollowUp,
            hasReferral = note.hasReferral,
            physicalExamFindings = note.physicalExamFindings,
            hasLabRequest = note.hasLabRequest,
            hasMedicalCertificate = note.hasMedicalCertificate,
            medicalOrders = medicalOrders,
            isDraft = note.isDraft,
            medications = medications,
            isSubmitted = note.isSubmitted,
            medicalIcd10s = medicalIcd10s,
            clinicalImpressions = note.clinicalImpressions,
            plansForNextSteps = note.plansForNextSteps,
            followUpRecommendations = note.followUpRecommendations,
            notesForCall = note.notesForCall,
            isCompleted = note.isCompleted,
            notesForEncounter = note.notesForEncounter,
            endCallNotes = note.endCallNotes,
            createdAt = note.createdAt,
            updatedAt = note.updatedAt
        )
    }

    /**
     * Returns null when no file has this id.
     */
    suspend fun getMedicalFile(medicalFileId: String): MedicalFile? {
        val dao = database.getDaoOne() as AppointmentDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM medical_file WHERE id = ?", 1)
        query.bindString(1, medicalFileId)
        val signal = DBUtil.createCancellationSignal()
        val entity = CoroutinesRoom.execute(dao.db, true, signal, AppointmentQuery(dao, query, 13)) as MedicalFileEntity?
        return entity?.let { r0_2.s(it) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getMedicalFilesForAppointment(appointmentId: String): List<MedicalFile> {
        val dao = database.getDaoOne() as AppointmentDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM medical_file WHERE appointment_id = ?", 1)
        query.bindString(1, appointmentId)
        val signal = DBUtil.createCancellationSignal()
        // An appointment with no files gives an empty list here.
        val entities = CoroutinesRoom.execute(dao.db, true, signal, AppointmentQuery(dao, query, 2)) as List<MedicalFileEntity>
        return r0_2.t(entities)
    }

    suspend fun getLastCreatedAt(doctorId: String): LocalDateTime? {
        val dao = database.getDaoOne() as AppointmentDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT created_at FROM appointments WHERE doctor_id = ? ORDER BY created_at DESC LIMIT 1",
            1
        )
        query.bindString(1, doctorId)
        val signal = DBUtil.createCancellationSignal()
        // created_at is read as epoch seconds and converted in the system default zone, so the
        // same stored value gives different local times on devices set to different zones. With a
        // UTC zone, 3600 becomes one hour past the epoch.
        val createdAt = CoroutinesRoom.execute(dao.db, true, signal, AppointmentQuery(dao, query, 9)) as Long?
        return createdAt?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }
    }

    suspend fun countCompletedAppointments(
        fName: String,
        lName: String,
        gender: String?,
        dob: Long?
    ): Int {
        val dao = database.getDaoOne() as AppointmentDaoImpl
        // The inner join with medical_note_downloadable means only completed appointments that
        // also have a downloadable row are counted.
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(a.id) FROM appointments a INNER JOIN patients p ON a.patient_id = p.id INNER JOIN medical_note_downloadable d ON a.id = d.appointment_id WHERE a.status = 'completed' AND p.first_name = ? AND p.last_name = ? AND p.gender = ? AND p.birthdate = ? ",
            4
        )
        query.bindString(1, fName)
        query.bindString(2, lName)
        if (gender == null) {
            query.bindNull(3)
        } else {
            query.bindString(3, gender)
        }
        if (dob == null) {
            query.bindNull(4)
        } else {
            query.bindLong(4, dob)
        }
        val signal = DBUtil.createCancellationSignal()
        // A null result is reported as 0.
        val count = CoroutinesRoom.execute(dao.db, true, signal, AppointmentQuery(dao, query, 12)) as Int?
        return count ?: 0
    }

    companion object {
        @JvmStatic
        fun <Key : Any, Value : Any> createPager(
            pagingConfig: PagingConfig,
            pagingSourceFactory: () -> PagingSource<Key, Value>
        ): ArticleStateFlowSource {
            // The initial key is null, so the first load receives a null key and the paging source
            // picks its own starting point.
            val flow = Pager(pagingConfig, null, pagingSourceFactory).flow
            return ArticleStateFlowSource(flow, 18)
        }
    }
}
