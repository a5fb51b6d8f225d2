/*
 * Shows the bundled memorandum of agreement page in a WebView dialog that works like the marketing
 * consent dialog. Ticking accept enables continue, close and continue taps go to
 * MoaTermsClickHandler, and MultiWebViewClient handles the loaded page. newInstance puts the prior
 * acceptance in arguments and keeps the signed-PDF callback in resultCallback.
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
import app.onboarding.agreement.MoaTermsClickHandler
import pdf.MultiWebViewClient
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogMoaTermsBinding
import extensions.setOnSafeClickListener as onClick

class MoaTermsDialogFragment : BaseDialogFragment(R.layout.dialog_moa_terms) {
    private var _binding: DialogMoaTermsBinding? = null
    /**
     * Valid only after onViewCreated binds the view; reading it earlier throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    var resultCallback: ((signedPdfPath: String) -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogMoaTermsBinding.bind(view)


        // Closing reports a withdrawal only when a signed MoA was unchecked; otherwise it just
        // dismisses.
        binding.closeImageView.onClick(MoaTermsClickHandler(this, 1))

        binding.continueButton.onClick(MoaTermsClickHandler(this, 2))

        // The listener is set before the tick is restored, so a restored true state also enables
        // continue.
        binding.acceptCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.continueButton.isEnabled = isChecked
        }
        // A missing arguments bundle or a missing key reads as false, so the box starts unchecked.
        binding.acceptCheckBox.isChecked = arguments?.getBoolean(EXTRA_IS_ACCEPTED) == true


        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.setInitialScale(1)

        // Once the page is loaded, the doctor's name and signature are filled into it.
        binding.webView.webViewClient = MultiWebViewClient(this, 7)
        binding.webView.loadUrl("file:///android_asset/html/memorandum_of_agreement.html")
    }

    companion object {
        private const val EXTRA_IS_ACCEPTED = "EXTRA_IS_ACCEPTED"

        /**
         * Only isAccepted goes into arguments; the callback is assigned as a property on the new
         * instance.
         */
        fun newInstance(
            isAccepted: Boolean,
            callback: (signedPdfPath: String) -> Unit
        ) = MoaTermsDialogFragment().apply {
            resultCallback = callback
            arguments = bundleOf(
                EXTRA_IS_ACCEPTED to isAccepted,
            )
        }
    }
}
