package ph.com.bellano.doctor.ui.main.appointment.main

import account.AuthRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appointment2.AppointmentMainCollector
import app.appointment.repo.ClinicRepository
import app.mixed.TaggedHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.sync.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AppointmentMainViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository,
    val cmsRepository: TaggedHolder
) : ViewModel() {

    var isInitialized = false

    /**
     * No replay: events emitted while nothing is collecting are dropped.
     */
    val events = MutableSharedFlow<AppointmentEvent>()

    /**
     * Failures in the collector are only logged; they end that coroutine without crashing the app.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    init {
        // Collection starts on construction and stops when viewModelScope is cancelled as the
        // ViewModel is cleared.
        viewModelScope.launch(exceptionHandler) {
            AppointmentMainCollector(this@AppointmentMainViewModel).collect()
        }
    }

    fun getAuthUserName() = authRepository.getCurrentUser().first
}
