/*
 * Routes an onboarding callback by its action number: 0 leaves onboarding for the main screen, 1
 * goes to the previous step, and any other number goes to the next step.
 */
package app.onboarding2

import android.view.View
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity

class OnboardingActionLambda(
    private val activity: OnboardingActivity,
    private val action: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                // A non-Boolean argument makes this cast throw.
                arg as Boolean
                activity.startActivity(MainActivity.newIntent(activity))
                activity.finish()
            }
            1 -> {
                arg as View
                // If there is no current step, the click does nothing.
                activity.getCurrentStep()?.onPreviousClick()
            }
            else -> {
                arg as View
                activity.getCurrentStep()?.onNextClick()
            }
        }
    }
}
