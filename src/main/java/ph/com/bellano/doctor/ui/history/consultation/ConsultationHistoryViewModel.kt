/*
 * Holds the repository, a relay flow and paging settings, which the fragment reads directly to run
 * the query and pass the results through events.
 */
package ph.com.bellano.doctor.ui.history.consultation

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import ph.com.bellano.doctor.data.model.Appointment
import app.appointment.repo.ClinicRepository

@HiltViewModel
class ConsultationHistoryViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository
) : ViewModel() {

    val events = MutableSharedFlow<PagingData<Appointment>>()

    /**
     * Only pageSize is set. With PagingConfig defaults, the first load asks for 15 items (three
     * pages) and placeholders are enabled, so the adapter can receive null items.
     */
    val pagingConfig =
        PagingConfig(
            pageSize = 5
        )
}
