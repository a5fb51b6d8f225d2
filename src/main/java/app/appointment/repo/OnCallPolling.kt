package app.appointment.repo

import app.coroutine.NetworkUtils

/**
 * The poll of the doctor's on-call consultation (appointments/doctor/oncall/patient).
 */
class OnCallPolling(private val repository: ClinicRepository) {

    /**
     * True when the backend reports an ongoing on-call consultation; a failed call counts as none.
     */
    suspend fun hasActive(): Boolean =
        NetworkUtils.runOrNull { repository.remoteDataSource.getOnCallAppointment() } != null
}
