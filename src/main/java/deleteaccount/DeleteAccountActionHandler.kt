/*
 * Routes results and clicks for the delete-account fragment by a fixed kind. Kinds 0 and 1 expect
 * a Boolean result. Kind 2 expects a View click and refreshes the view model, and any other kind
 * expects a View click and dismisses the fragment.
 */
package deleteaccount

import android.view.View
import ph.com.bellano.doctor.ui.landing.LandingActivity
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountDialogFragment

class DeleteAccountActionHandler(
        private val f: DeleteAccountDialogFragment,
        private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onResult(p1 as Boolean)

            1 -> onResult(p1 as Boolean)

            2 -> {
                p1 as View

                f.viewModel.refresh()
            }

            else -> {
                p1 as View

                f.dismiss()
            }
        }
    }

    private fun onResult(it: Boolean) {
        when (kind) {
            0 -> {
                if (it) {
                    f.viewModel.refresh()
                }
            }

            else -> {
                f.requireActivity().startActivity(
                        LandingActivity.createIntent(f.requireContext())
                )

                f.requireActivity().finish()
            }
        }
    }
}
