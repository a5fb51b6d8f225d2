/*
 * Holds the referral detail screen's state: loadReferral launches, in the view model scope, one
 * coroutine that emits RemoveLoading on events and a second that runs ReferralLoadFlow for the
 * given id.
 */
package ph.com.bellano.doctor.ui.main.referral.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.data.sync.DataRepository
import app.referral.state.ReferralLoadFlow

@HiltViewModel
class ReferralDetailViewModel @Inject constructor(
    val doctorRepository: DataRepository
): ViewModel() {

    /**
     * With no replay or buffer, emit waits for current collectors and drops the event when none
     * exist.
     */
    val events: MutableSharedFlow<Any> = MutableSharedFlow()

    fun loadReferral(referralId: String) {
        viewModelScope.launch {
            events.emit(ReferralDetailEvent.RemoveLoading)
        }
        // The stored referral is handed to the screen as ReferralInfoViewState.
        viewModelScope.launch { ReferralLoadFlow(this@ReferralDetailViewModel, referralId).load() }
    }
}
