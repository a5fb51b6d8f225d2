/*
 * Only one "CallReceived" work can exist at a time. A non-empty id enqueues CallReceiveWorker
 * under that name, and an empty or absent id cancels it.
 */
package ph.com.bellano.doctor.receiver

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ph.com.bellano.doctor.worker.CallReceiveWorker

/**
 * Told by OnCallWorker which appointment is on call. A patient's request starts the ringing work
 * "CallReceived" (kept while it runs); an empty id stops it.
 */
@AndroidEntryPoint
class OnCallReceiveReceiver : Hilt_OnCallReceiveReceiver() {

    @Inject
    lateinit var workManager: WorkManager

    companion object {
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"

        fun createIntent(context: Context, appointmentId: String): Intent =
            Intent(context, OnCallReceiveReceiver::class.java)
                .putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // orEmpty makes an absent extra count as empty, so a null id also cancels.
        val appointmentId = intent.getStringExtra(EXTRA_APPOINTMENT_ID).orEmpty()
        if (appointmentId.isEmpty()) {
            workManager.cancelUniqueWork("CallReceived")
        } else {
            // The request asks to run expedited and, once the expedited quota is used up, runs as
            // ordinary work instead of failing.
            val request = OneTimeWorkRequestBuilder<CallReceiveWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            // With KEEP, a request that arrives while "CallReceived" is still pending or running
            // is dropped, so a second ping does not restart the worker already ringing.
            workManager.enqueueUniqueWork("CallReceived", ExistingWorkPolicy.KEEP, request)
        }
    }
}
