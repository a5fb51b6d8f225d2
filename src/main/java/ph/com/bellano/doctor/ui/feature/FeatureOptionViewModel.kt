/*
 * Loads the doctor and emits one Boolean on eventFlow for each value from getDoctor, true only
 * when onFreeTrial() returns true.
 */
package ph.com.bellano.doctor.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.sync.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class FeatureOptionViewModel @Inject constructor(
    private val doctorRepository: DataRepository
) : ViewModel() {

    val eventFlow = MutableSharedFlow<Boolean>()

    fun fetchDoctor() {
        viewModelScope.launch {
            // Errors end the flow quietly here, so nothing more is emitted and no exception
            // reaches the scope.
            doctorRepository.getDoctor().catch {
                // A failed load leaves the free trial views hidden
            }.collect {
                when {
                    // Comparing against true makes a null doctor count as false.
                    true == it?.onFreeTrial() -> {
                        eventFlow.emit(true)
                    }
                    else -> {
                        eventFlow.emit(false)
                    }
                }
            }
        }
    }
}
