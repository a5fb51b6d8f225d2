/*
 * Click handler that dismisses the onboarding success dialog for the clicked view.
 */
package app.onboarding2

import android.view.View
import ph.com.bellano.doctor.ui.onboarding.OnboardingSuccessDialogFragment

class DismissDialogLambda(
    private val fragment: OnboardingSuccessDialogFragment,
    private val action: Int,
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // Every action number, 0 included, ends in the same dismiss call.
        when (action) {
            0 -> fragment.dismiss()
            else -> fragment.dismiss()
        }
    }
}
