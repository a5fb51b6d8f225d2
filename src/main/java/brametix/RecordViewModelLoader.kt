/*
 * Loads one appointment and publishes it, then checks and syncs the patient's local records,
 * emitting events that observeRecordEvents turns into UI. If runOrNull returns null for the load,
 * nothing is emitted. Records are matched by first name, last name, gender and birthdate. They are
 * counted twice: once before syncing, emitting the error state only at zero, and once after, so
 * the hide-loading event carries the post-sync count.
 */
package brametix

import app.appointment.repo.LoadAppointment
import app.appointment.repo.SyncPatientAppointments
import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.clinicalnote.record.RecordViewModel

suspend inline fun RecordViewModel.loadAppointmentDetail(appointmentId: String) {
    NetworkUtils.runOrNull(
        coroutine = LoadAppointment(
            repository = this.appointmentRepository,
            id = appointmentId,
            eventBased = false
        )
    )?.let { appointment ->
       this.eventFlow.emit(AppointmentDetailViewState(appointment))

        this.appointmentRepository.localDataSource.checkPatientRecord(
            firstName = appointment.patient.firstName,
            lastName = appointment.patient.lastName,
            gender = appointment.patient.gender,
            birthdate = appointment.patient.birthdate
        ).let { recordCount ->
            if (recordCount == 0) {
                eventFlow.emit(PatientDetailsErrorState)
            }

            // The sync result is discarded; the recount and hide-loading event run even when it
            // yields null.
            NetworkUtils.runOrNull(
                coroutine = SyncPatientAppointments(
                    repository = this.appointmentRepository,
                    patientId = appointment.patient
                )
            )

            this.appointmentRepository.localDataSource.checkPatientRecord(
                firstName = appointment.patient.firstName,
                lastName = appointment.patient.lastName,
                gender = appointment.patient.gender,
                birthdate = appointment.patient.birthdate
            ).let {  itemCount ->
                eventFlow.emit(PatientDetailsHideLoadingViewState(itemCount))
            }
        }
    }
}
