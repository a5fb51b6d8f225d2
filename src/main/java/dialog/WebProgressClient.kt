/*
 * Copies each page-load progress value into a progress bar on target. kind 0 treats target as
 * CommonWebDialogFragment, 1 as B2CWebActivity, and any other value as TermsFragment.
 */
package dialog

import android.webkit.WebView
import android.webkit.WebChromeClient
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.ui.adb2c.B2CWebActivity
import ph.com.bellano.doctor.ui.main.settings.terms.TermsFragment

class WebProgressClient(
    private val target: Any,
    private val kind: Int,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        when (kind) {
            0 -> {
                super.onProgressChanged(view, newProgress)
                // Throws if the target is a different type, or if its binding is null when
                // progress arrives.
                val binding = (target as CommonWebDialogFragment).binding!!
                binding.progressBar.progress = newProgress
            }
            1 -> {
                super.onProgressChanged(view, newProgress)
                (target as B2CWebActivity).viewBinding.progressBar.progress =
                    newProgress
            }
            else -> {
                super.onProgressChanged(view, newProgress)
                val binding =
                    (target as TermsFragment).binding!!
                binding.progressBar.progress = newProgress
            }
        }
    }
}
