/*
 * Loads a patient's stored medical history as ten paged sections and publishes them together on
 * medicalHistory. fetchMedicalHistory finds the patient through the clinic and patient
 * repositories and syncs the detailed record. It then opens one Pager per section over the patient
 * repository's local store and combines their latest pages into a MedicalHistory. Each call
 * cancels the previous fetch, so only the latest request keeps loading and emitting.
 */
package ph.com.bellano.doctor.ui.history.medical

import androidx.lifecycle.ViewModel
import account.AuthRepository
import app.appointment.repo.ClinicRepository
import app.patient.repository.PatientRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collect
import app.coroutine.NetworkUtils.runOrNull
import app.patient.repository.PatientSyncFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import app.mapping.toPatientHistoryModel
import app.article.flow.PatientProfilePagingSourceFactory
import app.model.PatientHistoryAllergy
import app.model.PatientHistoryFamily
import app.model.PatientHistoryImmunization
import app.model.PatientHistoryMedical
import app.model.PatientHistoryMedication
import app.model.PatientHistoryPersonalSocial
import app.model.PatientHistorySurgical

/**
 * Hilt supplies the repositories; the only mutable state is fetchJob, which successive
 * fetchMedicalHistory calls share.
 */
@HiltViewModel
class MedicalHistoryViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appointmentRepository: ClinicRepository,
    private val patientRepository: PatientRepository
) : ViewModel() {

    /**
     * Backing flow for eventFlow; only the read-only view is public.
     */
    private val _eventFlow = MutableSharedFlow<MedicalHistoryViewModelEvent>()

    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Created with no replay and no buffer, so an emission made while nothing collects is dropped,
     * and emit suspends until current collectors take it.
     */
    val medicalHistory = MutableSharedFlow<MedicalHistory>()

    /**
     * Ten rows per page; with the Paging default initial load of three pages, each section first
     * reads 30 rows.
     */
    private val pagingConfig = PagingConfig(pageSize = 10)

    private var fetchJob: Job? = null

    /**
     * Pages each section of the patient's stored history; a new page of any section emits the
     * whole set again.
     */
    fun fetchMedicalHistory(patientId: String) {
        // Cancelling the old job also ends its combine collection and the page caches scoped to
        // it.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The history screen hands on the appointment's id: its patient is looked up, and
            // fetched and stored with the history when it isn't stored yet.
            val patient = appointmentRepository.setActive(patientId, false)?.patient
                ?.let { patientRepository.fetchPatient(it.id) } ?: return@launch
            // The patient's detailed record (profile and history) is fetched and stored before the
            // sections page the store.
            runOrNull { flow(PatientSyncFlow(patientRepository, patient.id, authRepository.currentUser.otherUserId)).collect() }
            // The section numbers are those of PatientProfilePagingSourceFactory.
            val sections = listOf(1, 4, 0, 10, 3, 6, 7, 8, 11, 12).map { index ->
                @Suppress("UNCHECKED_CAST")
                Pager(pagingConfig) {
                    // The Pager calls this lambda whenever it needs a new PagingSource, so each
                    // invalidation builds a fresh factory and source. The cast to Any lets the ten
                    // differently typed sections share one list, and cachedIn(this) keeps pages
                    // only for the life of the launch coroutine.
                    PatientProfilePagingSourceFactory(patientRepository.localDataSource, patient.id, index)() as PagingSource<Int, Any>
                }.flow.map { page -> page.map { it.toPatientHistoryModel() } }.cachedIn(this)
            }
            // combine emits only after every section has produced a page, then again on each newer
            // page. pages follows the order of the sections list, so pages[4] comes from section 3
            // and must be family history; reordering one list without the other breaks the
            // unchecked casts when items are read. collectLatest drops a pending emit once a newer
            // set arrives.
            combine(sections) { pages ->
                @Suppress("UNCHECKED_CAST")
                MedicalHistory(
                    drugAllergies = pages[0] as PagingData<PatientHistoryAllergy>,
                    foodAllergies = pages[1] as PagingData<PatientHistoryAllergy>,
                    contactAllergies = pages[2] as PagingData<PatientHistoryAllergy>,
                    otherAllergies = pages[3] as PagingData<PatientHistoryAllergy>,
                    familyHistory = pages[4] as PagingData<PatientHistoryFamily>,
                    immunizationHistory = pages[5] as PagingData<PatientHistoryImmunization>,
                    medicalHistory = pages[6] as PagingData<PatientHistoryMedical>,
                    medicationHistory = pages[7] as PagingData<PatientHistoryMedication>,
                    personalSocialHistory = pages[8] as PagingData<PatientHistoryPersonalSocial>,
                    surgicalHistory = pages[9] as PagingData<PatientHistorySurgical>
                )
            }.collectLatest { medicalHistory.emit(it) }
        }
    }
}

/**
 * One page set per section of the medical history screen.
 */
data class MedicalHistory(
    val drugAllergies: PagingData<PatientHistoryAllergy>,
    val foodAllergies: PagingData<PatientHistoryAllergy>,
    val contactAllergies: PagingData<PatientHistoryAllergy>,
    val otherAllergies: PagingData<PatientHistoryAllergy>,
    val familyHistory: PagingData<PatientHistoryFamily>,
    val immunizationHistory: PagingData<PatientHistoryImmunization>,
    val medicalHistory: PagingData<PatientHistoryMedical>,
    val medicationHistory: PagingData<PatientHistoryMedication>,
    val personalSocialHistory: PagingData<PatientHistoryPersonalSocial>,
    val surgicalHistory: PagingData<PatientHistorySurgical>
)

/**
 * Events for the history screen; Failed carries a text message.
 */
sealed class MedicalHistoryViewModelEvent {
    data class Failed(val message: String) : MedicalHistoryViewModelEvent()
}
