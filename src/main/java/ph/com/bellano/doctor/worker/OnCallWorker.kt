/*
 * Keeps an on-call foreground notification up to date while the doctor's availability is tracked.
 * pollOnCallState works out a state about once per second: in a call, holding an appointment,
 * online or offline. It writes that state through setOnCallState into the shared dataBuilder and
 * publishes it as progress. runForegroundLoop reads the state back from the same builder each
 * second and rebuilds the notification, counting seconds spent online. doWork checks for a stored
 * access token, then launches OnCallWorkerStarter in workerScope and waits for it to finish.
 */
package ph.com.bellano.doctor.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.appointment.repo.ClinicRepository
import app.appointment.repo.FetchAppointments
import account.AuthRepository
import account.SyncAvailabilityLambda
import config.FeatureFlagDefaults
import app.coroutine.NetworkUtils
import app.common.api.FeatureFlagData
import app.common.api.FeatureFlagPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.worker.resume.NetworkStatus
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseApplication
import ph.com.bellano.doctor.common.base.BaseCoroutineWorker
import ph.com.bellano.doctor.receiver.OnCallReceiveReceiver
import ph.com.bellano.doctor.receiver.OnCallStatusReceiver
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import app.hilt.store.SystemNotifier
import app.network.auth.UserPreferences
import app.worker.progress.networkStatus
import app.worker.resume.OnCallWorkerStarter
import ph.com.bellano.doctor.data.model.Appointment

/**
 * Coroutine worker built from the notifier, auth and appointment repositories and feature flags it
 * needs; the two loops below share the mutable dataBuilder and onlineSeconds fields, so one writes
 * the state and the other reads it.
 */
class OnCallWorker(
        private val context: Context,
        parameters: WorkerParameters,
        private val notificationChannelManager: SystemNotifier,
        private val authRepository: AuthRepository,
        private val appointmentRepository: ClinicRepository,
        private val featureFlagData: FeatureFlagData
) :
        BaseCoroutineWorker(
                context, parameters
        ) {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Counts ONLINE ticks of runForegroundLoop; it grows by one per ONLINE tick, is reset only by
     * an OFFLINE tick, and is left as it is during IDLE, LOADING or ON_CALL.
     */
    private var onlineSeconds = 0L
    /**
     * Shared between setOnCallState, which writes the "onCallState" int into it, and
     * runForegroundLoop, which builds it again on every tick to read the current status.
     */
    private val dataBuilder = Data.Builder()

    // Refreshes the foreground notification every second according to the current on-call state
    suspend fun runForegroundLoop() {
        while (true) {
            // Each tick builds a new Data from the builder, so the branch follows whatever state
            // setOnCallState stored most recently.
            when (dataBuilder.build().networkStatus) {
                NetworkStatus.IDLE,
                NetworkStatus.LOADING -> {
                    val title = context.getString(R.string.notification_on_call_initial_title)
                    val description =
                            context.getString(R.string.notification_on_call_initial_description)
                    setForeground(
                            buildForegroundInfo(
                                    title = title,
                                    description = description
                            )
                    )
                }
                NetworkStatus.ON_CALL -> {
                    // Fetches the appointment again on every ON_CALL tick, so a change of
                    // consultation type is reflected within about a second.
                    val appointmentType = getAppointmentType()
                    val title = context.getString(R.string.notification_on_call_ongoing_title)
                    val tempTitle =
                            if (appointmentType == "chat") {
                                context.getString(R.string.notification_on_chat_ongoing_title)
                            } else {
                                context.getString(R.string.notification_on_call_ongoing_title)
                            }
                    // The ON_CALL notification shows only a title, chosen by whether the
                    // consultation type equals "chat".
                    val description = ""
                    setForeground(
                            buildForegroundInfo(
                                    title = tempTitle,
                                    description = description
                            )
                    )
                }
                NetworkStatus.ONLINE -> {
                    val title = context.getString(R.string.notification_on_call_online_title)
                    // Splits the elapsed seconds into parts, for example 90061 seconds gives days
                    // 1, hours 1 (90061 % 86400 = 3661, / 3600), minutes 1 (3661 % 3600 = 61, /
                    // 60) and seconds 1.
                    val seconds = onlineSeconds % 60
                    val minutes = onlineSeconds % (60 * 60) / 60
                    val hours = onlineSeconds % (60 * 60 * 24) / (60 * 60)
                    val days = onlineSeconds / (60 * 60 * 24)
                    val description =
                            when {
                                // Picks the widest format with a non-zero leading unit: days shows
                                // all four parts, hours is used only when days is 0, and otherwise
                                // minutes and seconds are shown even when minutes is 0.
                                days > 0 -> context.getString(
                                            R.string.notification_on_call_online_description_days,
                                            days,
                                            hours,
                                            minutes,
                                            seconds
                                    )
                                hours > 0 -> context.getString(
                                            R.string.notification_on_call_online_description_hours,
                                            hours,
                                            minutes,
                                            seconds
                                    )
                                else -> context.getString(
                                            R.string.notification_on_call_online_description_minutes,
                                            minutes,
                                            seconds
                                    )
                            }
                    // The action broadcasts to OnCallStatusReceiver with IS_ONLINE false; the
                    // offline branch uses the same receiver and request code 0, so both resolve to
                    // one PendingIntent and FLAG_UPDATE_CURRENT replaces its extra with the newest
                    // value.
                    val action = context.getString(R.string.notification_on_call_online_action)
                    // The system channel is created before each build, so the notification can be
                    // posted even if the channel was never created before.
                    notificationChannelManager.createSystemChannel()
                    val notification =
                            NotificationCompat
                                    .Builder(applicationContext, "SYSTEM")
                                    .setContentTitle(title)
                                    .setTicker(title)
                                    .setContentText(description)
                                    .setSmallIcon(R.drawable.ic_bellano_logo)
                                    .addAction(
                                            R.drawable.ic_on_call_offline,
                                            action,
                                            PendingIntent.getBroadcast(
                                                    applicationContext,
                                                    0,
                                                    Intent(
                                                            applicationContext,
                                                            OnCallStatusReceiver::class.java
                                                    ).putExtra("IS_ONLINE", false),
                                                    PendingIntent.FLAG_IMMUTABLE or
                                                            PendingIntent.FLAG_UPDATE_CURRENT
                                            )
                                    )
                                    .setOngoing(true)
                                    .build()
                    // From Android Q the data-sync foreground service type is passed; every branch
                    // and buildForegroundInfo use the same id -2, so each tick replaces one
                    // notification instead of adding another.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setForeground(
                                ForegroundInfo(
                                        -2,
                                        notification,
                                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                                )
                        )
                    } else {
                        setForeground(ForegroundInfo(-2, notification))
                    }
                    // Increments after each ONLINE tick; because every tick takes one second of
                    // delay plus the time spent building, the count can fall behind wall-clock
                    // time.
                    onlineSeconds++
                }
                NetworkStatus.OFFLINE -> {
                    // Offline notification offers an action that broadcasts IS_ONLINE true to
                    // OnCallStatusReceiver, mirroring the online branch.
                    val title = context.getString(R.string.notification_on_call_offline_title)
                    val description =
                            context.getString(R.string.notification_on_call_offline_description)
                    notificationChannelManager.createSystemChannel()
                    val notification =
                            NotificationCompat
                                    .Builder(applicationContext, "SYSTEM")
                                    .setContentTitle(title)
                                    .setTicker(title)
                                    .setContentText(description)
                                    .setSmallIcon(R.drawable.ic_bellano_logo)
                                    .addAction(
                                            R.drawable.ic_on_call_online,
                                            context.getString(
                                                    R.string.notification_on_call_offline_action
                                            ),
                                            PendingIntent.getBroadcast(
                                                    applicationContext,
                                                    0,
                                                    Intent(
                                                            applicationContext,
                                                            OnCallStatusReceiver::class.java
                                                    ).putExtra("IS_ONLINE", true),
                                                    PendingIntent.FLAG_IMMUTABLE or
                                                            PendingIntent.FLAG_UPDATE_CURRENT
                                            )
                                    )
                                    .setOngoing(true)
                                    .build()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setForeground(
                                ForegroundInfo(
                                        -2,
                                        notification,
                                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                                )
                        )
                    } else {
                        setForeground(ForegroundInfo(-2, notification))
                    }
                    // Going offline restarts the online timer, so the next ONLINE period counts
                    // from zero.
                    onlineSeconds = 0
                }
            }
            // Fixed one-second pause per tick, whatever time the notification work took.
            delay(1000)
        }
    }

    // Re-evaluates the on-call state about once per second and publishes it as progress
    suspend fun pollOnCallState() {
        // Published before the first fetch so the notification shows the initial text while the
        // appointment lookup runs.
        setOnCallState(NetworkStatus.LOADING)
        // fetchAppointmentId also sends a broadcast to OnCallReceiveReceiver, so this first call
        // reports the current appointment, or an empty id, right away.
        var appointmentId = fetchAppointmentId()
        while (true) {
            // Start of this tick, used below to keep ticks about one second apart.
            val currentTime = System.currentTimeMillis()
            // A visible ConsultationCallActivity counts as ON_CALL before any appointment or
            // availability check.
            when (isCallActivityVisible()) {
                true -> setOnCallState(NetworkStatus.ON_CALL)
                else ->
                    when {
                        // While an earlier fetch returned an id, the state stays ON_CALL for this
                        // tick even if the fresh fetch returns empty; the next tick then falls
                        // through to the availability check.
                        appointmentId.isNotEmpty() -> {
                            appointmentId = fetchAppointmentId()
                            setOnCallState(NetworkStatus.ON_CALL)
                        }
                        else -> {
                            // With auto-update enabled, availability is synced with the server and
                            // a failed request counts as offline. Otherwise the cached user's
                            // isDoctorAvailableForCall flag is used.
                            val isOnline =
                                    if ((featureFlagData as FeatureFlagPreferences)
                                                    .preferences
                                                    .getBoolean(
                                                            "IS_AUTO_UPDATE_DATA_ENABLED",
                                                            FeatureFlagDefaults
                                                                    .DEFAULT_FLAG_IS_AUTO_UPDATE_DATA_ENABLED
                                                    )
                                    ) {
                                        // isOnline is false whenever NetworkUtils.runOrDefault
                                        // yields its default.
                                        NetworkUtils.runOrDefault(
                                                SyncAvailabilityLambda(authRepository, authRepository.userEncryptedData as UserPreferences),
                                                false
                                        )
                                    } else {
                                        authRepository.getCurrentUser().isDoctorAvailableForCall
                                    }
                            when (isOnline) {
                                true -> {
                                    setOnCallState(NetworkStatus.ONLINE)
                                    // Fetching after going online lets the next tick switch to
                                    // ON_CALL as soon as an appointment appears.
                                    appointmentId = fetchAppointmentId()
                                }
                                else -> setOnCallState(NetworkStatus.OFFLINE)
                            }
                        }
                    }
            }
            // For example, a tick that took 300 ms waits 700 ms, and a tick of 1000 ms or more
            // goes on with no wait.
            val elapsedTime = System.currentTimeMillis().minus(currentTime)
            val delayCount = 1000 - (elapsedTime)
            if (delayCount > 0) {
                delay(delayCount)
            }
        }
    }

    /**
     * Fails at once when no access token is stored; otherwise it suspends until the launched
     * starter job completes and only then reports success.
     */
    override suspend fun doWork(): Result {
        return try {
            val accessToken =
                    (authRepository.userEncryptedData as UserPreferences)
                            .prefs
                            .getString("USER_ACCESS_TOKEN", "")
                            .orEmpty()
            // A missing token is turned into an empty string by orEmpty, so null and empty both
            // end the work with failure before any loop starts.
            if (accessToken.length <= 0) {
                return Result.failure()
            }
            val job =
                    workerScope.launch {
                        // The starter receives the launched coroutine's scope and this worker.
                        OnCallWorkerStarter(this, this@OnCallWorker)
                    }
            // Joining keeps doWork suspended for as long as the starter job runs.
            job.join()
            Result.success()
        } catch (e: Exception) {
            // Any exception from reading the token or from the job is logged and the work ends
            // with failure.
            Log.e("OnCallWorker", "Worker failed", e)
            return Result.failure()
        }
    }

    /**
     * Returns an empty string when runOrNull gives null or the appointment has no
     * consultationType; the caller compares the result with "chat".
     */
    private suspend fun getAppointmentType(): String {
        return (NetworkUtils.runOrNull(FetchAppointments(appointmentRepository)) as Appointment?)
                ?.consultationType
                ?: ""
    }

    /**
     * When an appointment is returned, its id is broadcast to OnCallReceiveReceiver only if the
     * call screen is not visible, and the id is returned; when none is returned, an empty id is
     * broadcast whether or not the screen is visible, and an empty string is returned.
     */
    private suspend fun fetchAppointmentId(): String {
        return (NetworkUtils.runOrNull(FetchAppointments(appointmentRepository)) as Appointment?)
                        ?.also {
                            if (!isCallActivityVisible()) {
                                context.sendBroadcast(
                                        OnCallReceiveReceiver.createIntent(
                                                context = context,
                                                appointmentId = it.id
                                        )
                                )
                            }
                        }
                        ?.id
                ?: run {
                    context.sendBroadcast(
                            OnCallReceiveReceiver.createIntent(
                                    context = context,
                                    appointmentId = ""
                            )
                    )
                    ""
                }
    }

    /**
     * Builds the plain notification used for IDLE, LOADING and ON_CALL, which has no action
     * button, under the same id -2 and service type rules as the online and offline branches.
     */
    private fun buildForegroundInfo(
            title: String,
            description: String
    ): ForegroundInfo {
        notificationChannelManager.createSystemChannel()
        val notification =
                NotificationCompat
                        .Builder(applicationContext, "SYSTEM")
                        .setContentTitle(title)
                        .setTicker(title)
                        .setContentText(description)
                        .setSmallIcon(R.drawable.ic_bellano_logo)
                        .setOngoing(true)
                        .build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(-2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(-2, notification)
        }
    }

    /**
     * Returns false when the tracker is not yet initialised or no current activity is tracked;
     * otherwise it compares the current activity's class name with ConsultationCallActivity.
     */
    private fun isCallActivityVisible(): Boolean {
        val application = context.applicationContext as BaseApplication
        // The lifecycle tracker is set up late and may not be available yet
        val tracker =
                try {
                    application.appLifecycleTracker
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
        return tracker?.currentActivity?.let {
            activity ->
            activity::class.java.name == ConsultationCallActivity::class.java.name
        }
                ?: false
    }

    /**
     * Writes into the shared builder, so earlier keys remain, and publishes a snapshot as work
     * progress.
     */
    suspend fun setOnCallState(onCallState: NetworkStatus) {
        // The state is stored as its enum ordinal, so reordering NetworkStatus changes what readers
        // of this progress data decode.
        dataBuilder.putInt("onCallState", onCallState.ordinal)
        setProgress(dataBuilder.build())
    }
}
