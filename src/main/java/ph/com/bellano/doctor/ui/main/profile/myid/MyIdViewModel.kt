/*
 * Holds the auth repository and a shared event flow, and starts myIdFlowCollector once, when the
 * view model is created.
 */
package ph.com.bellano.doctor.ui.main.profile.myid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import account.AuthRepository
import myid.myIdFlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MyIdViewModel @Inject constructor(
    val authRepository: AuthRepository
): ViewModel() {
    /**
     * With default settings this flow keeps no replay, so an event emitted while nothing is
     * collecting is dropped.
     */
    val eventFlow = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch { myIdFlowCollector() }
    }
}
