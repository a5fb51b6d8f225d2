/*
 * Holds the splash screen's injected dependencies and an event stream for the fragment. The
 * members are public, and SplashFragment calls runSplashInit on this instance as an extension.
 */
package ph.com.bellano.doctor.ui.landing.splash

import account.AuthRepository
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import app.analytics.SmartechUserTracker
import app.appointment.repo.ClinicRepository
import app.feature.FeatureManager
import app.network.client.SdkLauncher
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import splash.SplashUiEvent

@HiltViewModel
class SplashViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val appointmentRepository: ClinicRepository,
    val netCoreHelper: SmartechUserTracker,
    val oneSignalHelper: SdkLauncher,
    val firebaseMessaging: FirebaseMessaging,
    val workManager: WorkManager,
    val cookieManager: CookieManager,
    private val featureManager: FeatureManager,
) : ViewModel() {
    /**
     * With default settings a MutableSharedFlow has no replay or buffer, so emit suspends until
     * current collectors take the event, and events emitted while nobody collects are lost.
     */
    val events = MutableSharedFlow<SplashUiEvent>()
}
