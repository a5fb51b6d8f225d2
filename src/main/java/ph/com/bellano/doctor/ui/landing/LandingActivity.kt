package ph.com.bellano.doctor.ui.landing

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

    companion object

    @Inject
    lateinit var netCoreHelper: SmartechUserTracker

    lateinit var viewBinding: ActivityLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate, or the androidx splash
        // library cannot take over the starting theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLandingBinding.inflate(this.layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)
    }

    /**
     * An intent sent to the running instance arrives here rather than in onCreate, so its deep
     * link is passed to the nav graph by hand.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        netCoreHelper.smartech.isDeepLinkFromSmartech(intent)
        val navController = this.findNavController(R.id.mainFragment)
        navController.handleDeepLink(intent)
    }
}
