/*
 * Loads the patient behind an appointment into patientProfileUiState and offers paged, mapped
 * sections of the stored profile. getPatientProfile gets the appointment from
 * appointmentRepository.setActive(appointmentId, false) and fetches the stored patient by its id.
 * It then runs a PatientSyncFlow and keeps the flow's last emission, falling back to the stored
 * patient when runOrNull gives null. profileSection reads from patientRepository.localDataSource
 * rather than the network, so it shows whatever the sync has stored.
 */
package ph.com.bellano.doctor.ui.history.profile

import account.AuthRepository
import androidx.lifecycle.ViewModel
import app.appointment.repo.ClinicRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.data.model.Patient
import app.patient.repository.PatientRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.lastOrNull
import app.coroutine.NetworkUtils.runOrNull
import app.patient.repository.PatientSyncFlow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import app.article.flow.PatientProfilePagingSourceFactory
import app.mapping.toPatientHistoryModel

/**
 * Hilt supplies the three repositories; patientRepository is public so the profileSection
 * extension below can reach its localDataSource.
 */
@HiltViewModel
class PatientProfileHistoryViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appointmentRepository: ClinicRepository,
    val patientRepository: PatientRepository,
): ViewModel() {

    /**
     * A default MutableSharedFlow has no replay, so a collector that subscribes after an emission
     * never sees it.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Starts as Loading and stays there until a launched getPatientProfile coroutine finishes;
     * nothing else in this class writes it.
     */
    val patientProfileUiState = MutableStateFlow<UiState<Patient>>(UiState.Loading)

    /**
     * Loads the profile of the patient of the given appointment.
     */
    fun getPatientProfile(appointmentId: String) {
        // Each call launches its own coroutine in viewModelScope, so overlapping calls run side by
        // side and whichever finishes last sets the state.
        viewModelScope.launch {
            // A null appointment, a missing patient or a null fetch result all leave patient null
            // and end in the Error branch below.
            val appointment = appointmentRepository.setActive(appointmentId, false)
            // The stored patient, with the detailed record (contacts, addresses, occupations ...)
            // fetched and stored over it.
            val patient = appointment?.patient?.id?.let { patientRepository.fetchPatient(it) }?.let { stored ->
                runOrNull { flow(PatientSyncFlow(patientRepository, stored.id, authRepository.currentUser.otherUserId)).lastOrNull() } ?: stored
            }
            // Set once, after the sync has finished or failed, so observers never see a
            // stored-only patient followed by the synced one.
            patientProfileUiState.value =
                if (patient != null) UiState.Success(patient) else UiState.Error("Patient not found")
        }
    }
}

/**
 * One section of the patient's stored profile, a page at a time (PatientProfilePagingSourceFactory's
 * numbers: 9 occupations, 5 identifiers, 2 emergency contacts).
 */
@Suppress("UNCHECKED_CAST")
fun PatientProfileHistoryViewModel.profileSection(patientId: String, section: Int): Flow<PagingData<Any>> =
    Pager(PagingConfig(pageSize = 20)) {
        // Each call builds a new Pager; cachedIn keeps its loaded pages for the life of
        // viewModelScope, and with pageSize 20 the first load asks for 60 rows under the Paging
        // default of three pages.
        PatientProfilePagingSourceFactory(patientRepository.localDataSource, patientId, section)() as PagingSource<Int, Any>
    }.flow.map { page -> page.map { it.toPatientHistoryModel() } }.cachedIn(viewModelScope)

/**
 * Loading and Error are typed UiState<Nothing>, so covariance lets them stand in for
 * UiState<Patient> or any other T.
 */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
