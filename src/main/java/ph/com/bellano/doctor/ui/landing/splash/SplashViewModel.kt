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

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val appointmentRepository: ClinicRepository,
    private val netCoreHelper: SmartechUserTracker,
    private val oneSignalHelper: SdkLauncher,
    private val firebaseMessaging: FirebaseMessaging,
    private val workManager: WorkManager,
    private val cookieManager: CookieManager,
    private val featureManager: FeatureManager,
) : ViewModel() {
    /**
     * This has no replay and the default buffer, so an event emitted while no collector is active
     * is dropped rather than delivered later.
     */
    val events = MutableSharedFlow<Event>()
}
