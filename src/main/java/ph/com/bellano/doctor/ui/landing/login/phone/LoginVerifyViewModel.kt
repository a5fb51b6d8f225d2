package ph.com.bellano.doctor.ui.landing.login.phone

import account.AuthRepository
import analytics.AdjustHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.phoneverify.BaseViewState
import app.login.phoneverify.CountdownTimerViewState
import app.login.phoneverify.MobileNumberViewState
import app.login.phoneverify.ResendCodeCoroutine
import app.login.phoneverify.ResendCodeViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginVerifyViewModel @Inject constructor(val authRepository: AuthRepository,
val adjustHelper: AdjustHelper) : ViewModel() {

    var userId: String? = null
    var prefix: String? = null
    var number: String? = null
    var countryCode: String? = null
    val events = MutableSharedFlow<BaseViewState>()
    var countdownJob: Job? = null

    fun setupUserIdentifier(userId: String, remainingTimeToResend: Long, prefix: String,
                            number: String, countryCode: String) {
        this.userId = userId
        this.prefix = prefix
        this.number = number
        this.countryCode = countryCode
        // Shows the number, then counts down. Runs in viewModelScope, so the countdown is
        // cancelled when the ViewModel is cleared rather than when the view is.
        if (countdownJob?.isActive == true) {
            // A recreated view still needs the number; the running countdown goes on.
            viewModelScope.launch { events.emit(MobileNumberViewState(prefix, number)) }
            return
        }
        countdownJob = viewModelScope.launch {
            ResendCodeCoroutine(this@LoginVerifyViewModel, prefix, number, remainingTimeToResend).invoke()
        }
    }

    // Emits the remaining seconds once per second; resending becomes allowed when it reaches zero.
    suspend fun startCountdown(seconds: Long) {
        var remaining = seconds
        // Zero is included: starting at 3 emits 3, 2, 1, 0 over four ticks, and a negative start
        // emits nothing.
        while (remaining >= 0) {
            events.emit(CountdownTimerViewState(remaining))
            // Each tick emits the timer value first, then whether resending is allowed, which is
            // true only on the final tick.
            events.emit(ResendCodeViewState(remaining == 0L))
            delay(1000L)
            remaining--
        }
    }
}
