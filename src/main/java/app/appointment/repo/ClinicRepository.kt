package app.appointment.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.coroutine.ApiClient
import app.coroutine.NetworkUtils
import app.data.local.AppointmentLocalDataSource
import app.data.local.AppointmentPagingSourceFactory
import app.data.local.PatientCompletedAppointmentPagingFactory
import app.data.remote.AppointmentRemoteDataSource
import app.model.MedicalNote
import app.paging.ArticleStateFlowSource
import app.view.ViewUtils
import ph.com.bellano.doctor.data.model.Patient

class ClinicRepository(
    val localDataSource: AppointmentLocalDataSource,
    val remoteDataSource: AppointmentRemoteDataSource,
    val apiService: ApiClient
) {
    /**
     * status is forwarded as given, so false is sent too.
     */
    suspend fun setActive(id: String, status: Boolean) = NetworkUtils.runOrNull {
        remoteDataSource.confirmAppointment(id, status)
    }

    suspend fun fetchDocument(clinicId: String, fileName: String) = NetworkUtils.runOrNull {
        // Only clinicId and claimNo (set to fileName) carry data. The other note fields and the
        // second argument are empty strings.
        remoteDataSource.saveMedicalNote(MedicalNote(clinicId, "", "").apply { claimNo = fileName }, "")
    }

    suspend fun getRecord(clinicId: String): MedicalNote? {

        return NetworkUtils.runOrNull { remoteDataSource.getMedicalNoteById(clinicId) }
    }

    fun pagedAppointments(
        pageConfig: PagingConfig,
        appointmentId: String
    ): ArticleStateFlowSource<AppointmentWithPatient> {
        val appointmentFlow = Pager(
            config = pageConfig,
            initialKey = null,
            pagingSourceFactory = AppointmentPagingSourceFactory(localDataSource, appointmentId)
        ).flow

        return ArticleStateFlowSource(flow = appointmentFlow, since = 17)
    }

    fun pagedPatientSearch(
        patient: Patient,
        status: Int?,
        pageConfig: PagingConfig
    ): ArticleStateFlowSource<AppointmentPatientResult> {
        val appointmentFlow = Pager(
            config = pageConfig,
            initialKey = null,
            pagingSourceFactory = PatientCompletedAppointmentPagingFactory(
                localDataSource,
                patient.firstName,
                patient.lastName,
                patient.gender,
                patient.birthdate,
                status
            )
        ).flow

        return ArticleStateFlowSource(flow = appointmentFlow, since = 20)
    }

    suspend fun loadRecentVisits(
        id: String,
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
                ViewUtils.format(date, "yyyy-MM-dd")
            } else {
                "1970-01-01"
            }
        }

        // The empty list is the default handed to runOrDefault.
        val result = NetworkUtils.runOrDefault({
            remoteDataSource.getScheduledAppointments(startDate)
        }, emptyList())

        localDataSource.saveAppointments(result)

    }

    suspend fun updateSchedule(id: String?, offset: Long?, start: Long, end: Long, status: String?) {
        // Nullable values are forwarded unchanged to the DAO.
        localDataSource.database.appointmentDao().updateSchedule(id, offset, start, end, status)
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
}
