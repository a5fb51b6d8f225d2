/*
 * Shows the bundled marketing consent page in a WebView inside a dialog whose continue button is
 * enabled only while the accept checkbox is ticked. Close and continue taps go to
 * MarketingTermsClickHandler, and page loading goes to MultiWebViewClient; each is built with this
 * fragment. Callers use newInstance, which keeps the prior acceptance in arguments and the
 * signed-PDF callback in resultCallback.
 */
package ph.com.bellano.doctor.ui.onboarding.agreement

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.onboarding.agreement.MarketingTermsClickHandler
import pdf.MultiWebViewClient
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogMarketingTermsBinding
import extensions.setOnSafeClickListener as onClick

class MarketingTermsDialogFragment : BaseDialogFragment(R.layout.dialog_marketing_terms) {
    private var _binding: DialogMarketingTermsBinding? = null
    val binding get() = _binding!!

    var resultCallback: ((signedPdfPath: String) -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogMarketingTermsBinding.bind(view)

        // Back presses and outside touches no longer dismiss the dialog.
        isCancelable = false

        binding.closeImageView.onClick(MarketingTermsClickHandler(this, 1))

        binding.continueButton.onClick(MarketingTermsClickHandler(this, 2))

        // The listener is set before the checkbox is restored, so a restored tick also enables
        // continue. Restoring false onto an already unchecked box fires no change, so continue
        // keeps the state its layout gives it.
        binding.acceptCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.continueButton.isEnabled = isChecked
        }
        binding.acceptCheckBox.isChecked = arguments?.getBoolean(EXTRA_IS_ACCEPTED) == true


        // The page needs script and DOM storage. Overview mode, a wide viewport and a scale of 1
        // start it zoomed out to fit the width. Pinch zoom stays on, but the zoom buttons are
        // hidden.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.setInitialScale(1)

        // Once the page is loaded, the doctor's name and signature are filled into it.
        binding.webView.webViewClient = MultiWebViewClient(this, 6)
        binding.webView.loadUrl("file:///android_asset/html/marketing_consent.html")
    }

    companion object {
        private const val EXTRA_IS_ACCEPTED = "EXTRA_IS_ACCEPTED"

        fun newInstance(
            isAccepted: Boolean,
            callback: (signedPdfPath: String) -> Unit
        ) = MarketingTermsDialogFragment().apply {
            resultCallback = callback
            arguments = bundleOf(
                EXTRA_IS_ACCEPTED to isAccepted,
            )
        }
    }
}
