/*
 * Holds the phone details being verified and asks the repository to send a code. It then pushes
 * the outcome and a once-a-second countdown into one event flow that the dialog collects.
 */
package ph.com.bellano.doctor.ui.profile.edit.phone

import account.AuthRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class EditProfileVerifyPhoneViewModel @Inject constructor(
    val repository: AuthRepository
) : ViewModel() {

    var prefix: String? = null
    var number: String? = null
    var countryCode: String? = null

    /**
     * Has no replay or buffer, so each emit waits for current collectors and is lost when there
     * are none.
     */
    internal val events = MutableSharedFlow<Any>()

    /**
     * Sends a code to the number, then counts down (in milliseconds, once a second) until another
     * may be asked for.
     */
    suspend fun sendCode() {
        val response = repository.resendCode(prefix.orEmpty(), number.orEmpty(), countryCode.orEmpty())
        if (!response.status) {
            events.emit(VerifyEvent.CodeNotSent(response.message))
            // Count(0) re-enables resend after a failed send.
            events.emit(VerifyEvent.Count(0))
            return
        }
        events.emit(VerifyEvent.CodeSent)
        // For remainingTimeToResend 3 this emits 3000, 2000, 1000 and 0, with no pause after 0.
        for (seconds in response.remainingTimeToResend downTo 0L) {
            events.emit(VerifyEvent.Count((seconds * 1000).toInt()))
            if (seconds > 0L) delay(1000L)
        }
    }
}
