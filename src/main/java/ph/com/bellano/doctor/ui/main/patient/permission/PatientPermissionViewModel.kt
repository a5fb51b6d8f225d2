/*
 * Loads one patient by id and reports the outcome as an event on eventFlow, which the permission
 * page collects.
 */
package ph.com.bellano.doctor.ui.main.patient.permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.patient.repository.PatientRepository

@HiltViewModel
class PatientPermissionViewModel @Inject constructor(
    val patientRepository: PatientRepository
) : ViewModel() {

    var permissionGranted: Boolean? = null

    val eventFlow = MutableSharedFlow<Any>()


    fun loadPatient(patientId: String) {
        viewModelScope.launch {
            // The !! turns a null patient into a failure, so a missing patient and a thrown fetch
            // error both emit PatientLoadFailed.
            runCatching { patientRepository.fetchPatient(patientId)!! }
                .onSuccess {
                    eventFlow.emit(PermissionEvent.PatientLoadSuccess(it))
                }
                .onFailure {
                    eventFlow.emit(PermissionError.PatientLoadFailed)
                }
        }
    }


}
