/*
 * Shows the terms and conditions page in a WebView that allows JavaScript, script-opened windows
 * and DOM storage, all set before the page loads.
 */
package ph.com.bellano.doctor.ui.main.settings.terms

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import dagger.hilt.android.AndroidEntryPoint
import dialog.WebProgressClient
import pdf.MultiWebViewClient
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentSettingsTermsBinding

@AndroidEntryPoint
class TermsFragment : Hilt_TermsFragment(R.layout.fragment_settings_terms) {

    lateinit var binding: FragmentSettingsTermsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsTermsBinding.bind(view)

        // This is a static setting, so it turns off remote debugging for every WebView in the app
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        // Both clients are set before loadUrl so they see the first page load.
        binding.webView.webViewClient = MultiWebViewClient(this, 5)
        binding.webView.webChromeClient = WebProgressClient(this, 2)

        val url = "https://www.clinic.example/terms-and-conditions"
        binding.webView.loadUrl(url)
    }
}
