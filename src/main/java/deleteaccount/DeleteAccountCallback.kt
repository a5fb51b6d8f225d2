/*
 * Sends one callback from DeleteAccountFragment to the action picked by sniffCode: refreshing the
 * fragment's view model, switching to the landing screen and finishing the current activity, or a
 * back press. invoke casts its argument to the type the code expects, so an argument of any other
 * type throws ClassCastException.
 */
package deleteaccount

import android.view.View
import ph.com.bellano.doctor.ui.landing.LandingActivity
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountFragment

/**
 * Codes 0 and 1 take a Boolean result, higher codes take a clicked View.
 */
class DeleteAccountCallback(
    private val fragment: DeleteAccountFragment,
    private val sniffCode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (sniffCode) {
            0 -> onResult(p1 as Boolean)
            1 -> onResult(p1 as Boolean)
            else -> onViewClick(p1 as View)
        }
    }

    fun onResult(hasAppointments: Boolean) {
        when (sniffCode) {
            // With code 0 a false result does nothing; only true starts the refresh.
            0 -> if (hasAppointments) fragment.viewModel.refresh()
            else -> {
                fragment.requireActivity().startActivity(LandingActivity.createIntent(fragment.requireContext()))
                fragment.requireActivity().finish()
            }
        }
    }

    fun onViewClick(v: View) {
        when (sniffCode) {
            2 -> fragment.viewModel.refresh()
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
