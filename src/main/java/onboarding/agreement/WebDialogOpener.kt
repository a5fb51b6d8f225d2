/*
 * The click action for one agreement link. Kind 0 opens the terms page and any other kind opens
 * the privacy page, each in a web dialog shown through the agreement's fragment manager.
 */
package onboarding.agreement

import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import app.util2.DialogAndQueryHelper

class WebDialogOpener(
    val agreement: AgreementText,
    val kind: Int
) : () -> Unit {

    override operator fun invoke() = openDialog()

    private fun openDialog() {
        when (kind) {
            0 -> {
                // Proceed if clicking on terms is allowed
                if (agreement.onTermsClick?.invoke() != false) {
                    // This line is reached when the callback is null or returns true; only an
                    // explicit false skips the dialog. The previous dialog is dismissed first so
                    // that two never stack.
                    agreement.webDialog?.dismiss()

                    val tag = CommonWebDialogFragment.TAG
                    // The new dialog is stored back on the agreement so that a later click on
                    // either link can dismiss it.
                    agreement.webDialog = DialogAndQueryHelper
                        .createWebDialog(null, null, "https://www.clinic-app.example/terms-and-conditions")
                        .also { it.show(agreement.fragmentManager, tag) }
                }
            }
            else -> {
                // Proceed if clicking on privacy is allowed
                if (agreement.onPrivacyClick?.invoke() != false) {
                    // This branch follows the same rule as the terms branch, gated by the privacy
                    // callback instead.
                    agreement.webDialog?.dismiss()

                    val tag = CommonWebDialogFragment.TAG
                    agreement.webDialog = DialogAndQueryHelper
                        .createWebDialog(null, null, "https://www.clinic-app.example/privacy-policy")
                        .also { it.show(agreement.fragmentManager, tag) }
                }
            }
        }
    }
}
