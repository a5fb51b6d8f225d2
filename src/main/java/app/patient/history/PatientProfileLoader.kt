/*
 * Suspending loader that looks up a patient through the appointment repository and then collects
 * that patient's data flow for the logged-in doctor. Each successful result updates the view
 * model's live data and profile bundle.
 */
package app.patient.history

import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryViewModel

internal class PatientProfileLoader(
    private val viewModel: PatientProfileHistoryViewModel,
    private val patientId: String,
) {

    suspend fun load() {
        val appointment = viewModel.appointmentRepository.setActive(patientId, false)
        // A missing appointment or patient gives an empty id, and that empty id is still queried.
        val id = appointment?.patient?.patientId.orEmpty()
        val doctorId = viewModel.authRepository.getLoggedInUser().otherUserId
        viewModel.patientRepository
            .getPatientById(id, doctorId)
            .collectLatest { dataState ->
                if (dataState is DataState.Success) {
                    viewModel._patientLiveData.value = dataState.data
                    // The !! throws if a successful result has no profile data.
                    viewModel.setProfileBundle(PatientHistoryBundle(dataState.data.profileData!!))
                }
            }
    }
}
