package ph.com.bellano.doctor.receiver

import android.content.Context
import android.content.Intent
import app.appointment.repo.ClinicRepository
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The "Decline" action of an incoming patient request: tells the server the doctor does not take
 * the appointment, with the "cancel" action CallReceiveWorker sends for a request nobody answered.
 */
@AndroidEntryPoint
class DeclinePatientCallRequestReceiver : Hilt_DeclinePatientCallRequestReceiver() {

    @Inject
    lateinit var callRepository: ClinicRepository

    companion object {
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"

        fun newInstance(context: Context, appointmentId: String): Intent =
            Intent(context, DeclinePatientCallRequestReceiver::class.java)
                .putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val appointmentId = intent.getStringExtra(EXTRA_APPOINTMENT_ID).orEmpty()
        if (appointmentId.isEmpty()) return
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                callRepository.fetchDocument(appointmentId, "cancel")
            } finally {
                pendingResult.finish()
            }
        }
    }
}
