/*
 * Handles two callbacks of the deactivate-account fragment, chosen by index: 0 returns to the
 * landing screen, and any other index runs deactivation in the view model's scope. That path emits
 * loading events, then either reload or a failure state carrying the message.
 */
package app.deactivate

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.landing.LandingActivity
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountFragment
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountViewModel

@Suppress("UNCHECKED_CAST")
class DeactivateAccountClickListener(val fragment: DeactivateAccountFragment, val index: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            // Sends the user back to the landing screen and closes the current activity
            0 -> {
                // The cast only checks that the argument is a Boolean and throws
                // ClassCastException otherwise; the value itself is never used.
                p1 as Boolean
                fragment.requireActivity().startActivity(LandingActivity.createIntent(fragment.requireContext()))
                fragment.requireActivity().finish()
            }
            // Deactivate button: requests deactivation and reports progress through the event flow
            else -> {
                p1 as View
                with(fragment.viewModelLazy.value as DeactivateAccountViewModel) {
                    viewModelScope.launch {
                        eventFlow.emit(LoadingStartEvent)
                        // Destructuring takes the success flag and error message from the result's
                        // first two components; false is the status sent.
                        val (deactivated, errorMessage) = doctorRepository.sendStatus(false)
                        // Loading completes before the branch, so this event is sent after both
                        // success and failure.
                        eventFlow.emit(LoadingCompleteEvent)
                        if (deactivated) {
                            accountHelper.execute(this) {
                                eventFlow.emit(ReloadEvent)
                            }
                        } else {
                            eventFlow.emit(DeactivateFailedState(errorMessage))
                        }
                    }
                }
            }
        }
    }
}
