/*
 * Hosts the landing navigation graph behind a splash screen and feeds deep links into it. onCreate
 * installs the splash screen, then inflates the binding, sets it as content and applies system bar
 * insets to its root. onNewIntent runs when the already running activity receives another intent:
 * it hands that intent first to the injected tracker's Smartech deep-link check and then to the
 * navigation controller of the mainFragment host.
 */
package ph.com.bellano.doctor.ui.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.analytics.SmartechUserTracker
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ActivityLandingBinding

@AndroidEntryPoint
class LandingActivity : Hilt_LandingActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LandingActivity::class.java)

        /**
         * Starts the landing screen as the only screen of the task, so back cannot return to what
         * was showing before.
         */
        fun start(context: Context) {
            context.startActivity(createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    @Inject
    lateinit var smartechUserTracker: SmartechUserTracker

    lateinit var viewBinding: ActivityLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires, so the splash
        // theme is replaced before any view is inflated.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLandingBinding.inflate(this.layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        smartechUserTracker.smartech.isDeepLinkFromSmartech(intent)
        val navController = this.findNavController(R.id.mainFragment)
        navController.handleDeepLink(intent)
    }
}
