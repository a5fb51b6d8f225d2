/*
 * Holds the schedule screen's data stream. From creation it relays every list from the
 * repository's scheduleItems into eventFlow, which the fragment also feeds on refresh and collects
 * into its adapter.
 */
package ph.com.bellano.doctor.ui.main.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import account.AuthRepository
import app.data.sync.DataRepository
import app.schedule.ui.loadSlots
import ph.com.bellano.doctor.data.model.Slot

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository
) : ViewModel() {
    /**
     * It keeps no replay, so any value emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch {
            doctorRepository.scheduleItems.collect { items ->
                eventFlow.emit(items)
            }
        }
    }

    suspend fun saveAndApplyChanges(slots: List<Slot>, agreementLocation: Int) = loadSlots(this, slots, agreementLocation)
}
