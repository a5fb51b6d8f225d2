/*
 * Prepares the call screen's starting look. The ripple pulse is launched as its own coroutine in
 * the activity's lifecycle scope, so invoke returns without waiting for it, and then the timer
 * view shows the loading text.
 */
package app.consultation.call

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class InitCallViewCoroutine(
    private val activity: ConsultationCallActivity,
) {
    suspend operator fun invoke() {
        activity.lifecycleScope.launch { StartRipplePulse(activity)(this) }
        val activity = activity
        val viewBinding = activity.viewBinding
        viewBinding.timerTextView.setText(activity.getString(R.string.loading_default))
    }

}
