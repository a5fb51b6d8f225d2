/*
 * Hosts the B2C sign-in, registration and password pages in a WebView. onCreate reads the
 * onboarding type from the intent: registration first shows the terms dialog, while other types go
 * to trackOnboardingType. That method stores the type, asks the view model to track the matching
 * page, and shows the toolbar only for login. The WebView clients and B2cStateObserverCoroutine
 * are all given this activity, and Back walks the WebView history before closing it.
 */
package ph.com.bellano.doctor.ui.adb2c

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import app.b2c.AnalyticsTracker
import app.b2c.B2cStateObserverCoroutine
import dialog.WebProgressClient
import pdf.MultiWebViewClient

import ph.com.bellano.doctor.databinding.ActivityB2cWebBinding

@AndroidEntryPoint
class B2CWebActivity : Hilt_B2CWebActivity() {
    lateinit var viewBinding: ActivityB2cWebBinding
    var cookieManager: CookieManager? = null
    var onboardingType: String = ""

    val viewModel by viewModels<B2CWebViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityB2cWebBinding.inflate(layoutInflater)
        val view = viewBinding.root
        setContentView(view)
        applySystemBarInsets(view)
        // An absent extra becomes the empty string, which matches no type, so no page is tracked
        // and the toolbar is hidden.
        onboardingType = intent?.getStringExtra("EXTRA_ONBOARDING_TYPE") ?: ""

        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        if (onboardingType == "EXTRA_ONBOARDING_TYPE_REGISTER") {
            // After recreation the fragment manager restores the dialog, so the existing instance
            // is reused instead of a second one being shown; the listener is set again either way
            // because it is not restored.
            val fragment = supportFragmentManager.findFragmentByTag(B2CTermsDialogFragment.TAG) as? B2CTermsDialogFragment
                ?: B2CTermsDialogFragment()
            fragment.listener = AnalyticsTracker(this)
            if (!fragment.isAdded) fragment.show(supportFragmentManager, B2CTermsDialogFragment.TAG)
        } else {
            trackOnboardingType(onboardingType)
        }

        WebView.setWebContentsDebuggingEnabled(false)
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // Page Client
        viewBinding.webView.webViewClient = MultiWebViewClient(this@B2CWebActivity, 4)
        viewBinding.webView.webChromeClient = WebProgressClient(this@B2CWebActivity, 1)

        // Tied to the activity lifecycle, so the observer is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            B2cStateObserverCoroutine(this@B2CWebActivity).observe()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewBinding.webView.canGoBack()) {
                    viewBinding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    fun trackOnboardingType(type: String) {
        onboardingType = type
        // An unknown type is stored in onboardingType but starts no tracking; for example,
        // ONBOARDING_TYPE_CHANGE_PASSWORD tracks PASSWORD_CHANGE and hides the toolbar.
        when (type) {
            "EXTRA_ONBOARDING_TYPE_LOGIN" -> {
                viewModel.trackPage(B2CWebViewModel.LOGIN_ANDROID)
            }
            "EXTRA_ONBOARDING_TYPE_REGISTER" -> {
                viewModel.trackPage(B2CWebViewModel.REGISTER_ANDROID)
            }
            "ONBOARDING_TYPE_CHANGE_PASSWORD" -> {
                viewModel.trackPage(B2CWebViewModel.PASSWORD_CHANGE)
            }
        }

        viewBinding.toolbar.isVisible = type == "EXTRA_ONBOARDING_TYPE_LOGIN"
    }

    companion object {
        private val initialFlag = 0
    }
}
