package ph.com.bellano.doctor.receiver

import android.content.Context
import android.content.Intent
import app.appointment.repo.ClinicRepository
import app.appointment.repo.remoteSync
import app.coroutine.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sets the doctor's on-call availability on the server from the IS_ONLINE extra. Sent by the
 * on-call switch, the on-call notification's action and the call screen.
 */
@AndroidEntryPoint
class OnCallStatusReceiver : Hilt_OnCallStatusReceiver() {

    @Inject
    lateinit var callRepository: ClinicRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val isOnline = intent.getBooleanExtra("IS_ONLINE", false)
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                NetworkUtils.runOrNull {
                    callRepository.remoteSync(
                        showVideo = isOnline
                    )
                }
            } finally {
                pendingResult.finish()
            }
        }
    }
}
