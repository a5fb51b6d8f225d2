/*
 * Keeps the user id, email and password that the verify screen copies from its arguments, together
 * with the countdown job and a shared event flow. startCountdown emits CountdownStartedEvent and
 * LoadingStateEvent onto that flow once per second.
 */
package ph.com.bellano.doctor.ui.landing.signup.verify

import account.AuthRepository
import analytics.AdjustHelper
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import app.signup.verify.CountdownStartedEvent
import app.signup.verify.LoadingStateEvent

@HiltViewModel
class SignupVerifyEmailViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val adjustHelper: AdjustHelper
): ViewModel() {
    val eventFlow = MutableSharedFlow<Any>()

    lateinit var userId:String
    lateinit var email:String
    lateinit var password:String

    /** The countdown the screen starts, kept so a recreated view does not start a second one. */
    var countdownJob: Job? = null

    // Emits the remaining seconds once per second, counting down to zero
        suspend fun startCountdown(time:Long){
            val viewModel = this
            var remainingTimeToResend = time
            // Any time at or below -1 returns without emitting anything; a time of 0 still runs
            // one pass.
            if(remainingTimeToResend <= -1){
                return
            }
            viewModel.eventFlow.emit(CountdownStartedEvent(remainingTimeToResend))
            // For time 2 it emits Countdown(2), Loading(false), Countdown(1), Loading(false),
            // Countdown(0), Loading(true). A last one-second delay follows before the loop ends,
            // so Loading(true) is emitted only at zero.
            while (remainingTimeToResend > -1) {
                viewModel.eventFlow.emit(LoadingStateEvent(remainingTimeToResend == 0L))
                delay(1000)
                remainingTimeToResend --
                if (remainingTimeToResend > -1) {
                    viewModel.eventFlow.emit(CountdownStartedEvent(remainingTimeToResend))
                }
            }
        }

}
