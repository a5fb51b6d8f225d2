/*
 * Application entry point. Once Hilt has injected its fields, it registers the activity foreground
 * tracker, routes session expiry to a dispatched action, and starts the encrypted user data
 * observation on the process lifecycle scope. It also supplies WorkManager's configuration, so
 * workers are created by the injected factory.
 */
package ph.com.bellano.doctor.common.base

import analytics.AdjustHelper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import app.analytics.SmartechUserTracker
import app.auth.AccessTokenProvider
import app.di.ObserveEncryptedUserData
import app.hilt.store.AppForegroundTracker
import app.image.DispatchLambda
import app.network.api.CrashlyticsUserData
import app.network.auth.UserEncryptedData
import app.network.client.SdkLauncher
import app.setup.RNApplicationInitializer
import dagger.hilt.android.HiltAndroidApp
import app.feature.FeatureManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.worker.AppWorkerFactory

/**
 * The application: its dependencies are assigned by Hilt_BaseApplication before onCreate runs;
 * WorkManager is configured on demand with the app's own worker factory.
 */
@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var appLifecycleTracker: AppForegroundTracker

    @Inject
    lateinit var session: AccessTokenProvider

    @Inject
    lateinit var crashReport: CrashlyticsUserData

    @Inject
    lateinit var oneSignalHelper: SdkLauncher

    @Inject
    lateinit var userEncryptedData: UserEncryptedData

    @Inject
    lateinit var netCoreHelper: SmartechUserTracker

    @Inject
    lateinit var adjustHelper: AdjustHelper

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * This field is not injected. It is assigned in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rnApplicationInitializer: RNApplicationInitializer

    override fun onCreate() {
        // This must run first, because Hilt's generated base injects the fields here and the lines
        // below read them.
        super.onCreate()
        rnApplicationInitializer = RNApplicationInitializer(this)
        // The tracker receives lifecycle callbacks for every activity created after this point.
        registerActivityLifecycleCallbacks(appLifecycleTracker)
        // An expired session that cannot be refreshed sends the user back to the landing screen.
        session.onSessionExpired = { DispatchLambda(this, 7).invoke() }
        // The process lifecycle is never destroyed while the process lives, so this coroutine is
        // not cancelled when activities come and go.
        ProcessLifecycleOwner.get().lifecycleScope.launch { ObserveEncryptedUserData(this@BaseApplication) }
    }

    /**
     * Each read builds a new Configuration. WorkManager reads it when it initializes on demand, so
     * the worker factory must already be injected by then.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
