/*
 * The pending work is cancelled first, on the calling thread, before the server call starts.
 * goAsync keeps the broadcast alive while the IO coroutine runs remoteSync with showVideo false.
 */
package ph.com.bellano.doctor.receiver

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import app.appointment.repo.ClinicRepository
import app.appointment.repo.remoteSync
import app.coroutine.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import ph.com.bellano.doctor.worker.OnCallOnlineWorker

/**
 * The "set offline" action of OnCallOnlineWorker's notification: sets the doctor offline on the
 * server and stops the waiting worker.
 */
@AndroidEntryPoint
class OnCallOfflineReceiver : Hilt_OnCallOfflineReceiver() {

    @Inject
    lateinit var callRepository: ClinicRepository

    @Inject
    lateinit var workManager: WorkManager

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OnCallOfflineReceiver::class.java)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // WorkManager tags every request with its worker's class name.
        workManager.cancelAllWorkByTag(OnCallOnlineWorker::class.java.name)
        // goAsync lets onReceive return while the coroutine still runs; the broadcast stays
        // pending until finish is called.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                NetworkUtils.runOrNull {
                    callRepository.remoteSync(
                        showVideo = false
                    )
                }
            } finally {
                // finish sits in finally so the pending broadcast is released even when the call
                // inside throws.
                pendingResult.finish()
            }
        }
    }
}
