/*
 * Holds the authentication repository and a shared event stream, and on creation starts two
 * concurrent jobs that run until the ViewModel is cleared.
 */
package ph.com.bellano.doctor.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import ui.main.hooks.FirstLoginCheckJob
import ui.main.hooks.MainFlowCollectJob
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {
    /**
     * No replay or buffer: emit suspends until the current collectors take the value, and values
     * emitted with no collector are lost.
     */
    val eventFlow = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch { MainFlowCollectJob(this@MainViewModel).run() }
        viewModelScope.launch { FirstLoginCheckJob(this@MainViewModel).run() }
    }
}
