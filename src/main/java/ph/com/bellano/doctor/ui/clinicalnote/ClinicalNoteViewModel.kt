package ph.com.bellano.doctor.ui.clinicalnote

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import repo.AppointmentRepository
import app.common.api.FeatureFlagData

@HiltViewModel
class ClinicalNoteViewModel @Inject constructor(
    val appointmentRepository: AppointmentRepository,
    val featureFlagData: FeatureFlagData
) : ViewModel() {

    /**
     * No replay or buffer: an emit with no active collector is dropped, otherwise it waits until
     * collectors receive it.
     */
    val events = MutableSharedFlow<Any>()

}
