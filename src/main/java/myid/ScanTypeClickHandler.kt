/*
 * Handles option clicks in the scan type dialog, with the action chosen by kind. Kind 0 navigates
 * the listener's fragment to the QR scanner. Every other kind shows the same coming-soon alert on
 * that fragment. Each branch dismisses the dialog afterwards. When the listener or its fragment is
 * null, the action is skipped but the dialog still closes.
 */
package myid

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.profile.myid.ScanTypeDialogFragment

internal class ScanTypeClickHandler(
    private val fragment: ScanTypeDialogFragment,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // Uses the nav controller of the listener's fragment, not the dialog's. The safe
                // calls turn this into a no-op when no listener was set.
                fragment.listener?.fragment?.findNavController()?.navigate(ActionOnlyNavDirections(R.id.navigateToQrScannerFragment))
                fragment.dismiss()
            }
            1 -> {
                fragment.listener?.fragment?.let { listenerFragment ->
                    DialogAndQueryHelper.createAlertDialogForFragment(listenerFragment).apply {
                        setIcon(R.drawable.ic_common_dialog_default)
                        setTitleText(listenerFragment.getString(R.string.feature_coming_soon_title))
                        setMessage(listenerFragment.getString(R.string.feature_coming_soon_message))
                        show()
                    }
                }
                fragment.dismiss()
            }
            else -> {
                // This is identical to kind 1, so every kind except 0 behaves the same way.
                fragment.listener?.fragment?.let { listenerFragment ->
                    DialogAndQueryHelper.createAlertDialogForFragment(listenerFragment).apply {
                        setIcon(R.drawable.ic_common_dialog_default)
                        setTitleText(listenerFragment.getString(R.string.feature_coming_soon_title))
                        setMessage(listenerFragment.getString(R.string.feature_coming_soon_message))
                        show()
                    }
                }
                fragment.dismiss()
            }
        }
    }
}
