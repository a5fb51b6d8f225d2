/*
 * A switch view that shows and changes the on-call status, with the status driven by a WorkManager
 * unique work named "OnCall". When the user toggles it, the view shows LOADING and sends an
 * explicit broadcast to OnCallStatusReceiver. Results come back in two ways: through
 * broadcastReceiver, either as an explicit on-call value or as a prompt to read the running work,
 * and through statusRefresher when it is given work lists. Both paths end in showStatus, which
 * maps a NetworkStatus to text, colour, checked state and enabled state. The injected workManager
 * must be set before any path that touches the work runs.
 */
package ph.com.bellano.doctor.ui.main.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.schedule.ui.OnCallSwitchAttachListener
import app.schedule.ui.ViewStateValue
import app.worker.progress.networkStatus
import app.worker.resume.NetworkStatus
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.receiver.OnCallStatusReceiver
import ph.com.bellano.doctor.worker.OnCallWorker

@AndroidEntryPoint
class OnCallSwitch : Hilt_OnCallSwitch{


    /**
     * Only a RUNNING entry counts; the latest one wins. If none is running, the status falls back
     * to IDLE, and the work is restarted unless an entry is still waiting to run.
     */
    val statusRefresher: Observer<List<WorkInfo>> = Observer { workInfoList ->
        val running = workInfoList.findLast {
            it.state == WorkInfo.State.RUNNING
        }
        // Example: a list holding a SUCCEEDED entry and an ENQUEUED entry has nothing running, so
        // the view shows IDLE and leaves the pending request alone. A list holding only a
        // CANCELLED entry goes to applyWorkInfo(null) instead, which restarts the work if the view
        // is shown.
        if (running == null && workInfoList.any {
                it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED
            }) {
            showStatus(NetworkStatus.IDLE)
        } else {
            applyWorkInfo(running)
        }
    }
    /**
     * Hilt sets this when the view is injected; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workManager: WorkManager
    /**
     * Handles two kinds of broadcast: one that carries the on-call value directly, and one that
     * only asks the view to refresh from the work.
     */
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent carries no extras, so it changes nothing.
            if(intent == null){
                return
            }
            // Without a status flag the current state is read from the running work
            val isOnCallStatus = intent.getBooleanExtra("ON_CALL_STATUS", false)
            if(isOnCallStatus){
                // A missing ON_CALL_VALUE reads as false and shows OFFLINE.
                val isOnCall = intent.getBooleanExtra("ON_CALL_VALUE", false)
                if(isOnCall) {
                    showStatus(NetworkStatus.ONLINE)
                }
                else{
                    showStatus(NetworkStatus.OFFLINE)
                }
            }
            else{
                val future = workManager.getWorkInfosForUniqueWork("OnCall")
                // The query is asynchronous, and the listener runs on the main executor, so the
                // view updates that follow happen on the UI thread.
                future.addListener({
                    val workInfo = try {
                        future.get().findLast { it.state == WorkInfo.State.RUNNING }
                    } catch (ex: Exception) {
                        // If the query fails, the display keeps its current state and the work is
                        // not restarted.
                        Log.w("OnCallSwitch", "Could not read OnCall work status", ex)
                        return@addListener
                    }
                    applyWorkInfo(workInfo)
                }, ContextCompat.getMainExecutor(this@OnCallSwitch.context))
            }
        }
    }

    /**
     * All three constructors do the same setup, so a change to that setup must be made in each of
     * them.
     */
    constructor(context: Context): super(context){
        addOnAttachStateChangeListener(OnCallSwitchAttachListener(this))
        setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnAttachStateChangeListener(OnCallSwitchAttachListener(this))
        setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
    }

    constructor(
            context: Context, attrs: AttributeSet?, defStyle: Int,
    ) : super(context, attrs, defStyle) {
        addOnAttachStateChangeListener(OnCallSwitchAttachListener(this))
        setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        // The switch is disabled while the request is pending, and a later ONLINE, OFFLINE or IDLE
        // status re-enables it or replaces it. For example, turning the switch on shows LOADING
        // and broadcasts IS_ONLINE=true.
        showStatus(NetworkStatus.LOADING)
        if (isChecked) {
            val intent = Intent(context, OnCallStatusReceiver::class.java)
            intent.putExtra("IS_ONLINE", true)
            context.sendBroadcast(intent)
        } else {
            val intent = Intent(context, OnCallStatusReceiver::class.java)
            intent.putExtra("IS_ONLINE", false)
            context.sendBroadcast(intent)
        }
    }

    fun enqueueOnCallWork() {
        // The worker runs as a foreground service, which needs notifications enabled
        val canStartForegroundService = if (Build.VERSION.SDK_INT >= 31) {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        if (!canStartForegroundService) {
            Log.w("OnCallSwitch", "Cannot start foreground service - permission not granted")
            return
        }
        // Because of the CONNECTED constraint, the worker stays enqueued until a network is
        // available.
        val request = OneTimeWorkRequestBuilder<OnCallWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        try {
            // KEEP means a call made while "OnCall" is still enqueued, blocked or running adds no
            // second worker, so repeated calls are harmless.
            workManager
                .beginUniqueWork(
                    "OnCall",
                    ExistingWorkPolicy.KEEP,
                    request
                )
                .enqueue()
        }
        catch (ex: Exception){
            // Enqueue failures are ignored
        }
    }

    private fun applyWorkInfo(workInfo: WorkInfo?) {
        when(workInfo) {
            null -> {
                showStatus(NetworkStatus.IDLE)
                // The work is restarted only while the view is on screen. It is cancelled first so
                // that KEEP does not preserve the old work and a fresh request is enqueued.
                if (isShown) {
                    workManager.cancelUniqueWork("OnCall")
                    enqueueOnCallWork()
                }
            }
            else -> {
                // The status comes from the progress data of the running worker.
                showStatus(workInfo.progress.networkStatus)
            }
        }
    }

    /**
     * Every status change passes through here, so this mapping is the single place that decides
     * what the user sees.
     */
    private fun showStatus(status: NetworkStatus) {
        val viewState = when(status) {
            NetworkStatus.IDLE ->
                ViewStateValue(
                    text = resources.getString(R.string.on_call_status_offline),
                    textColor = ContextCompat.getColor(context, R.color.status_offline),
                    isChecked = false,
                    isEnabled = false
                )
            NetworkStatus.ONLINE ->
                ViewStateValue(
                    text = resources.getString(R.string.on_call_status_online),
                    textColor = ContextCompat.getColor(context, R.color.status_online),
                    isChecked = true,
                    isEnabled = true
                )
            NetworkStatus.OFFLINE ->
                ViewStateValue(
                    text = resources.getString(R.string.on_call_status_offline),
                    textColor = ContextCompat.getColor(context, R.color.status_offline),
                    isChecked = false,
                    isEnabled = true
                )
            // LOADING keeps the current checked value so the toggle does not visibly flip back
            // while the request is pending.
            NetworkStatus.LOADING ->
                ViewStateValue(
                    text = resources.getString(R.string.on_call_status_loading),
                    textColor = ContextCompat.getColor(context, R.color.status_offline),
                    isChecked = isChecked,
                    isEnabled = false
                )
            // ON_CALL shows unchecked and disabled, with the offline colour.
            NetworkStatus.ON_CALL ->
                ViewStateValue(
                    text = resources.getString(R.string.on_call_status_on_call),
                    textColor = ContextCompat.getColor(context, R.color.status_offline),
                    isChecked = false,
                    isEnabled = false
                )
        }
        text = viewState.text
        setTextColor(viewState.textColor)
        setCheckedState(viewState.isChecked, false)
        isEnabled = viewState.isEnabled
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // This runs on each visibility change of the view or its ancestors, and KEEP in
        // enqueueOnCallWork prevents duplicate work.
        if (visibility == VISIBLE) {
            enqueueOnCallWork()
        }
    }
}
