/*
 * Holds the patient and clinic repositories, a shared event flow and the paging settings for the
 * patient record list.
 */
package ph.com.bellano.doctor.ui.main.patient.record.list

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig

import app.appointment.repo.ClinicRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

import app.patient.repository.PatientRepository

@HiltViewModel
class PatientRecordListViewModel @Inject constructor(
    val patientRepository: PatientRepository,
    val appointmentRepository: ClinicRepository
) : ViewModel() {

    /**
     * The flow is typed Any, so any kind of event can be emitted. Built with defaults, it keeps no
     * replay, so collectors that start late miss earlier events.
     */
    val sharedFlow = MutableSharedFlow<Any>()
    /**
     * Sets a page size of 5; the other settings keep Paging's defaults.
     */
    val pagingConfig = PagingConfig(5)
}
