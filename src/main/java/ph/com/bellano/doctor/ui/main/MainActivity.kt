/*
 * Hosts the doctor app's main screen: it inflates the layout, links the bottom navigation to the
 * nav graph, and starts background jobs that watch incoming calls, network state and the unique
 * "CallReceived" work entry. The activity also observes the whole process lifecycle, so
 * onStart(owner) and onStop(owner) track when the app as a whole enters or leaves the foreground.
 * When the app leaves with an active chat, it schedules NotificationWorker five minutes out, and
 * returning cancels that work. A launch intent flagged from_push_notification rebuilds the chat
 * client from saved preferences and connects the stored user.
 */
package ph.com.bellano.doctor.ui.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import callbacks.ChatCallback
import dagger.hilt.android.AndroidEntryPoint
import ui.main.hooks.ActiveCallWorkObserver
import ui.main.hooks.BottomNavVisibilityListener
import ui.main.hooks.IncomingCallFlowJob
import ui.main.hooks.MainInitJob
import ui.main.hooks.NoInternetVisibilityJob
import app.chat.ChatClientBuilder
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics.SmartechUserTracker
import network.ConnectivityCallback
import evsato.FunctionObserver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ActivityMainBinding
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment
import app.util.hasInternetConnection

/**
 * Implements DefaultLifecycleObserver only to receive ProcessLifecycleOwner events; its
 * onCreate(owner), onStart(owner) and onStop(owner) overloads are separate from the Activity's own
 * lifecycle methods.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DefaultLifecycleObserver {
    val viewModel: MainViewModel by viewModels()
    var incomingCallDialogFragment: IncomingCallDialogFragment? = null
    lateinit var viewBinding: ActivityMainBinding
    @Inject
    lateinit var workManager: WorkManager
    @Inject
    lateinit var connectivityManager: ConnectivityManager
    @Inject
    lateinit var netCoreHelper: SmartechUserTracker
    lateinit var navController: NavController
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Registered in onCreate and unregistered in onDestroy; the same instance must reach both
     * calls.
     */
    private val connectivityCallback = ConnectivityCallback(this, 2)
    /**
     * Stops onStop(owner) from enqueueing another reminder until onStart(owner) resets it.
     */
    var workScheduled = false
    companion object {
        @JvmField
        var isInForeground = false

        fun newIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }
    /**
     * Called from inside the addObserver call in onCreate(Bundle), because the process lifecycle
     * is already past CREATED; adding the same observer again here is ignored by the lifecycle
     * registry.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        sharedPreferences = getSharedPreferences("userPrefs", MODE_PRIVATE)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super<Hilt_MainActivity>.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)
        navController = findNavController(R.id.mainFragment)
        // Must be assigned before handlePushIntent, which reads it; otherwise the lateinit
        // property would throw.
        sharedPreferences = getSharedPreferences("userPrefs", MODE_PRIVATE)
        handlePushIntent(intent)
        updateNetworkStatus(hasInternetConnection())
        connectivityManager.registerDefaultNetworkCallback(connectivityCallback)
        // The unique work name links this observer to whatever request is enqueued under
        // "CallReceived"; the LiveData stops delivering once the activity is destroyed.
        workManager.getWorkInfosForUniqueWorkLiveData("CallReceived")
            .observe(this, FunctionObserver(12, ActiveCallWorkObserver(this)))
        // A null tint lets the menu icons keep their own colors instead of the default tint.
        viewBinding.bottomNavigationView.itemIconTintList = null
        viewBinding.bottomNavigationView.setupWithNavController(navController)
        lifecycleScope.launch { IncomingCallFlowJob(this@MainActivity).run() }
        // Runs in the ViewModel's scope, which outlives configuration changes, so each recreation
        // of the activity launches another MainInitJob in that same scope.
        viewModel.viewModelScope.launch { MainInitJob(viewModel).run() }
        netCoreHelper.smartech.isDeepLinkFromSmartech(intent)
        // Adding the observer delivers onCreate(owner) at once, and also onStart(owner) if the app
        // is already started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
    fun handlePushIntent(intent: Intent?) {
        if (intent != null) {
            // The flag is read and then removed, so handling the same Intent object again (for
            // example through getIntent after setIntent) does not reconnect the chat user.
            val isFromPushNotification = intent.getBooleanExtra("from_push_notification", false)
            if (isFromPushNotification) {
                intent.removeExtra("from_push_notification")
                val fullName = sharedPreferences.getString("full_name", "")
                val userId = sharedPreferences.getString("user_id", "")
                val userImage = sharedPreferences.getString("user_image", "")
                val getStreamToken = sharedPreferences.getString("getstream_token", "")
                val appointmentId = sharedPreferences.getString("appointment_id", "")
                val patientName = sharedPreferences.getString("patient_name", "")
                // Build the chat client with both plugin factories and connect the stored user
                val factory = StreamOfflinePluginFactory(applicationContext)
                val registry = StatePluginConfig()
                val factoryWithContext = StreamStatePluginFactory(registry, applicationContext)
                val builder = ChatClientBuilder(applicationContext)
                val pluginFactories = arrayOf<PluginFactory>(factory, factoryWithContext)
                builder.withPlugins(*pluginFactories)
                builder.logLevel(ChatLogLevel.NOTHING)
                // build() also makes the client the shared ChatClient.instance().
                val client = builder.build()
                // connectUser runs asynchronously; enqueue passes its result to ChatCallback along
                // with the stored appointment ID and patient name.
                client.connectUser(
                    User(
                        id = userId.toString(),
                        name = fullName.toString(),
                        image = userImage.toString()
                    ),
                    getStreamToken.toString()
                ).enqueue(ChatCallback(appointmentId, this, 3, patientName))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent matched to the latest launch before the push flag and the deep
        // link are processed.
        setIntent(intent)
        handlePushIntent(intent)
        navController.handleDeepLink(intent)
    }

    /**
     * Held as one instance so that removeOnDestinationChangedListener in onPause removes exactly
     * the listener that onResume added.
     */
    val destinationListener = BottomNavVisibilityListener(this)

    override fun onPause() {
        // The listener is attached only while the activity is resumed, so destination changes
        // outside that window do not reach it.
        navController.removeOnDestinationChangedListener(destinationListener)
        super<Hilt_MainActivity>.onPause()
    }

    override fun onResume() {
        super<Hilt_MainActivity>.onResume()
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onDestroy() {
        // Reverses the process observer and network callback registrations made in onCreate;
        // without this, the destroyed activity would keep receiving their callbacks.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        connectivityManager.unregisterNetworkCallback(connectivityCallback)
        super<Hilt_MainActivity>.onDestroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        // Coming back to the foreground drops any pending reminder, and cancelling a name with no
        // queued work has no effect.
        WorkManager.getInstance(this).cancelUniqueWork("NotificationWorker")
        isInForeground = true
        // Resetting the guard lets the next onStop(owner) schedule a reminder again.
        workScheduled = false
    }
    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
        val hasActiveChat = sharedPreferences.getBoolean("has_active_chat", false)
        // Example: the app goes to the background at minute 0 with has_active_chat true, so the
        // worker is due at about minute 5; if the doctor returns at minute 3, onStart(owner)
        // cancels it. KEEP leaves a request already queued under the same name in place and drops
        // the new one.
        if (hasActiveChat && !workScheduled) {
            workScheduled = true
            val workRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                .setInitialDelay(5, TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(this).enqueueUniqueWork(
                "NotificationWorker",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }
    val currentFragment: Fragment?
        get() {
            // get current fragment displayed on screen
            val navHostFragment: Fragment? =
                supportFragmentManager.findFragmentById(R.id.mainFragment)
            // The nav host's child fragment manager holds the displayed destination; the result is
            // null when the host is missing or has no children.
            return navHostFragment?.childFragmentManager?.fragments?.getOrNull(0)
        }
    fun updateNetworkStatus(connected: Boolean) {
        // Launched in lifecycleScope, so a pending visibility update is cancelled together with
        // the activity.
        lifecycleScope.launch { NoInternetVisibilityJob(this@MainActivity, connected).updateVisibility() }
    }
}
