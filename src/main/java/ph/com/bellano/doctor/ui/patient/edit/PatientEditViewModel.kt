/*
 * Exposes the patient repository and an events flow. Because replay defaults to zero, any event
 * emitted while nothing collects is lost.
 */
package ph.com.bellano.doctor.ui.patient.edit

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.patient.repository.PatientRepository

@HiltViewModel
class PatientEditViewModel @Inject constructor(
    val patientRepository: PatientRepository,
) : ViewModel() {

    val events = MutableSharedFlow<Any>()
}
