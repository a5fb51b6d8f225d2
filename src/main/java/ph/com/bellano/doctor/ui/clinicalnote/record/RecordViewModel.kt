/*
 * Holds the consultation repository, an event flow with no replay that RecordFragment both emits
 * into and collects, and a paging configuration of three items per page.
 */
package ph.com.bellano.doctor.ui.clinicalnote.record

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.appointment.repo.ClinicRepository

@HiltViewModel
class RecordViewModel @Inject constructor(

    val appointmentRepository: ClinicRepository

) : ViewModel() {

    val eventFlow = MutableSharedFlow<RecordEvent>()

    val pagingConfig = PagingConfig(
        pageSize = 3
    )
}
