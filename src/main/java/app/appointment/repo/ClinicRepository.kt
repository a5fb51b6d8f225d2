package app.appointment.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import app.coroutine.ApiClient
import app.coroutine.NetworkUtils
import app.data.local.AppointmentLocalDataSource
import app.data.local.AppointmentPagingSourceFactory
import app.data.local.MedicalFilePagingSource
import app.data.local.PatientCompletedAppointmentPagingFactory
import app.data.remote.AppointmentApi
import app.data.remote.AppointmentRemoteDataSource
import app.entity.AppointmentBasicEntity
import app.entity.MedicalFileEntity
import app.model.MedicalFileUrl
import app.model.MedicalNote
import app.util.toAppointment
import app.util.toMedicalFile
import app.view.ViewUtils
import android.os.Environment
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.data.repository.appointment.remote.IcdPagingSource
import ph.com.bellano.doctor.ui.history.consultation.note.Ar
import ph.com.bellano.doctor.ui.history.consultation.note.UiText

class ClinicRepository(
    val localDataSource: AppointmentLocalDataSource,
    val remoteDataSource: AppointmentRemoteDataSource,
    val apiService: ApiClient
) {
    /**
     * The appointment from the local store, fetched and stored first when it is missing or when
     * status (a forced refresh) is true; status is forwarded as given, so false is sent too.
     */
    suspend fun setActive(id: String, status: Boolean) = NetworkUtils.runOrNull {
        LoadAppointment(this, id, status)()
    }

    suspend fun fetchDocument(clinicId: String, fileName: String) = NetworkUtils.runOrNull {
        // fileName is the doctor's action on the appointment (for example "cancel"); no reason is
        // sent with it.
        ConfirmAppointment(this, clinicId, fileName, "")()
    }

    suspend fun getRecord(id: String): MedicalNote? {

        return NetworkUtils.runOrNull { AppointmentNoteLoader(this, id).load() }
    }

    fun pagedAppointments(
        pageConfig: PagingConfig,
        appointmentId: String
    ): Flow<PagingData<MedicalFile>> {
        @Suppress("UNCHECKED_CAST")
        val appointmentFlow = Pager(
            config = pageConfig,
            initialKey = null,
            pagingSourceFactory = { AppointmentPagingSourceFactory(localDataSource, appointmentId, 0)() as PagingSource<Int, MedicalFileEntity> }
        ).flow

        return appointmentFlow.map { page -> page.map { it.toMedicalFile() } }
    }

    fun pagedPatientSearch(
        patient: Patient,
        status: Int?,
        pageConfig: PagingConfig
    ): Flow<PagingData<Appointment>> {
        @Suppress("UNCHECKED_CAST")
        val appointmentFlow = Pager(
            config = pageConfig,
            initialKey = null,
            pagingSourceFactory = {
                PatientCompletedAppointmentPagingFactory(
                    localDataSource,
                    patient.firstName,
                    patient.lastName,
                    patient.gender,
                    patient.birthdate,
                    status
                )() as PagingSource<Int, AppointmentBasicEntity>
            }
        ).flow

        return appointmentFlow.map { page -> page.map { it.toAppointment() } }
    }

    suspend fun loadRecentVisits(
        id: String?,
        hasSchedule: Boolean,
    ) {
        // Sync from one week before the last stored appointment, else from the epoch
        val startDate = if (hasSchedule) {
            "1970-01-01"
        } else {
            // Only reached when hasSchedule is false. Without a stored value, sync starts from the
            // epoch.
            val dateStr = localDataSource.getLastCreatedAt(id)
            // One week before the last stored value, formatted as yyyy-MM-dd.
            val date = dateStr?.minusWeeks(1)
            if (date != null) {
                ViewUtils.formatDate(date, "yyyy-MM-dd")
            } else {
                "1970-01-01"
            }
        }

        // The empty list is the default handed to runOrDefault.
        val result = NetworkUtils.runOrDefault({
            FutureAppointmentFetcher(this, startDate).fetch()
        }, emptyList())

        localDataSource.saveAppointments(result)

    }

    suspend fun updateSchedule(id: String?, offset: Long?, start: Long, end: Long, status: String?) {
        // Nullable values are forwarded unchanged to the DAO.
        localDataSource.updateMedicalFileDownload(id, offset, start, end, status)
    }

    suspend fun signDocument(
        clinicId: String,
        doctorId: String?,
        clinicName: String?
    ): MedicalNote? {
        // If no record is found, nothing is sent and null is returned. Null clinicName or doctorId
        // leaves endCallReason or endCallNotes as loaded.
        return getRecord(clinicId)?.apply {
            signature = "This document was electronically signed"
            clinicName?.let { this.endCallReason = it }
            doctorId?.let { this.endCallNotes = it }
        }?.let {

            val result = NetworkUtils.runOrNull { remoteDataSource.updateMedicalNote(it, true)

            }
            // The appointment is confirmed only after the note update returns a non-null result.
            if (result != null) {
                setActive(clinicId, true)
            }
            result
        }

    }

    suspend fun cancelAppointment(appointmentId: String, reason: String) =
        CancelAppointment(this, appointmentId, reason)()

    suspend fun saveNote(
        appointmentId: String,
        note: String,
        isCovidRelated: Boolean?,
        isCovidInquiry: Boolean?,
        covidAssessment: String,
        assessment: String,
        icd10s: List<Any>,
        isDohForErReferral: Boolean?,
        isDohForSpecialistReferral: Boolean?,
        followUpSchedule: LocalDateTime?
    ) = NoteCreator(
        this, appointmentId, note, isCovidRelated, isCovidInquiry, covidAssessment, assessment, icd10s,
        isDohForErReferral, isDohForSpecialistReferral, followUpSchedule
    ).create()

    suspend fun updateNote(
        appointmentId: String,
        fitToWorkStatus: String,
        fitToWorkOthers: String,
        recommendation: String,
        isIssueMedicalCertificate: Boolean
    ) = NoteUpdater(this, appointmentId, fitToWorkStatus, fitToWorkOthers, recommendation, isIssueMedicalCertificate).update()

    suspend fun issueDocuments(
        appointmentId: String,
        issueOrder: Boolean,
        issuePrescription: Boolean,
        issueMedicalCertificate: Boolean
    ) = NoteFlagUpdater(this, appointmentId, issueOrder, issuePrescription, issueMedicalCertificate).update()

    /** The stored appointment, emitted again whenever it or one of its related rows changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeAppointment(appointmentId: String) = flow(AppointmentObserver(this, appointmentId)) as Flow<Appointment?>

    /** The consultation type of the appointment ("chat", "video" ...), empty when it can't be loaded. */
    suspend fun getConsultType(appointmentId: String): String =
        setActive(appointmentId, false)?.consultationType.orEmpty()

    fun getIcdPagingSource(query: String) = IcdPagingSource(apiService, query)

    /** The stored files of an appointment, a page at a time, as they sync and download. */
    fun getMedicalFiles(appointmentId: String): PagingSource<Int, MedicalFile> =
        MedicalFilePagingSource(AppointmentPagingSourceFactory(localDataSource, appointmentId, 0))

    fun getDownloadedMedicalFiles(appointmentId: String): PagingSource<Int, MedicalFile> =
        getMedicalFiles(appointmentId)

    /**
     * The stored file's remote path, on the image host the app reads without its token; an
     * unknown file gives an empty URL. [token] is the session's, which that host does not ask for.
     */
    suspend fun getMedicalFileRemoteUrl(token: String?, fileId: String): MedicalFileUrl {
        val file = localDataSource.getMedicalFile(fileId)
        return MedicalFileUrl(file?.remotePath.orEmpty(), file?.filename.orEmpty(), file?.downloadBytesTotal ?: 0L)
    }

    /** The appointment (stored, else fetched), or a failure with its message. */
    suspend fun getAppointmentByDoctorAndPatient(appointmentId: String): Ar<Appointment, UiText> =
        setActive(appointmentId, false)?.let { Ar.Success(it) }
            ?: Ar.Failure(UiText.Plain("The appointment could not be loaded."))

    /**
     * The earlier completed consultations of the appointment's patient, newest first, a page at a
     * time, synced from the backend first; nothing when the appointment can't be loaded.
     */
    fun getConsultationHistory(appointmentId: String, pageConfig: PagingConfig): Flow<PagingData<Appointment>> = flow {
        val patient = setActive(appointmentId, false)?.patient ?: return@flow
        // The patient's completed consultations are fetched and stored first; the pages read the store.
        NetworkUtils.runOrNull(SyncPatientAppointments(this@ClinicRepository, patient))
        emitAll(pagedPatientSearch(patient, null, pageConfig))
    }

    /**
     * The e-docs warning: the record's documents that are written but not issued, for example
     * "You have not saved: order and prescription."; empty without a record or when all are issued.
     */
    suspend fun getJaltaTro(appointmentId: String): String {
        val record = getRecord(appointmentId) ?: return ""
        val notIssued = listOfNotNull(
            "order".takeIf { record.hasOrders() && !record.isIssueOrder },
            "prescription".takeIf { record.hasPrescriptions() && !record.isIssuePrescription },
            "medical certificate".takeIf { record.hasRecommendation() && !record.isIssueMedicalCertificate }
        )
        if (notIssued.isEmpty()) return ""
        val names = if (notIssued.size == 1) notIssued[0]
        else notIssued.dropLast(1).joinToString(", ") + " and " + notIssued.last()
        return "You have not saved: $names."
    }

    /**
     * The on-call poll: whether the backend has an ongoing on-call consultation for the doctor.
     */
    fun polling(): OnCallPolling = OnCallPolling(this)

    /**
     * Downloads the appointment's document of this type ("clinical-notes", "medical-certificate",
     * "order" or "prescription") into the public Downloads folder, by the path the patient's
     * teleconsult record gives it. Null when the appointment, its record or that document is
     * missing, or the download fails.
     */
    suspend fun downloadFile(appointmentId: String, type: String): File? = NetworkUtils.runOrNull {
        val appointment = setActive(appointmentId, false) ?: return@runOrNull null
        val details = remoteDataSource.getCompletedAppointments(appointment.patient)
            .firstOrNull { it.id == appointmentId }?.appointmentDetails ?: return@runOrNull null
        val path = when (type) {
            "clinical-notes" -> details.clinicalNotes
            "medical-certificate" -> details.medicalCertificate
            "order" -> details.order
            "prescription" -> details.prescription
            else -> null
        } ?: return@runOrNull null
        val body = (apiService.service as AppointmentApi).downloadDocument(path).body() ?: return@runOrNull null
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        folder.mkdirs()
        val file = File(folder, path.substringAfterLast('/').ifEmpty { "$type-$appointmentId.pdf" })
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }
}
