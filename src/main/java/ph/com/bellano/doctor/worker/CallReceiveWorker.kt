/*
 * Plays a looping incoming-call sound and polls the clinic repository once a second for up to ten
 * minutes, turning each newly seen appointment into an ongoing high-priority foreground
 * notification with Accept and Decline actions. doWork drives the polling loop. reportProgress
 * adds key/value pairs to one shared Data.Builder, so each progress update and the final result
 * carry every value reported so far. The media player is created at the start of doWork and
 * released through releasePlayer on every return, on any exception, and from onStopCleanup.
 */
package ph.com.bellano.doctor.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.coroutine.NetworkUtils
import kotlinx.coroutines.delay
import app.hilt.store.SystemNotifier
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseCoroutineWorker
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.receiver.DeclinePatientCallRequestReceiver
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity
import app.appointment.repo.ClinicRepository
import app.appointment.repo.FetchAppointments

/**
 * notificationChannelManager supplies the NotificationManager that registers the channel;
 * appointmentRepository serves the fetch, setActive and fetchDocument calls.
 */
class CallReceiveWorker(
    private val context: Context,
    parameters: WorkerParameters,
    private val notificationChannelManager: SystemNotifier,
    private val appointmentRepository: ClinicRepository
) : BaseCoroutineWorker(context, parameters) {

    /**
     * Shared by all reportProgress calls and the returned Result, so keys accumulate; a later
     * value for the same key, such as "message", replaces the earlier one.
     */
    private val dataBuilder = Data.Builder()
    /**
     * Grows by exactly 1000 per pass after the delay, so time spent in network calls is not
     * counted.
     */
    private var elapsedTime: Long = 0
    /**
     * Assigned in doWork; releasePlayer checks isInitialized, so cleanup that runs before doWork
     * creates the player does not throw.
     */
    private lateinit var mediaPlayer: MediaPlayer

    override suspend fun doWork(): Result {
        reportProgress("message" to "Work started")
        mediaPlayer = MediaPlayer.create(context, R.raw.incoming_call)
        mediaPlayer.isLooping = true
        mediaPlayer.start()
        // Holds the appointment already shown, so the notification is rebuilt only when the
        // fetched id changes; starts empty.
        var lastAppointmentId = ""
        try {
        // 10 minutes
        while (elapsedTime < (10*60*1000).toLong()) {
            // A null result or a null id becomes "" through orEmpty, which ends the worker below.
            val appointment =
                NetworkUtils.runOrNull(FetchAppointments(appointmentRepository)) as Appointment?
            val appointmentId = appointment?.id.orEmpty()
            // No pending appointment: the last seen id goes to setActive, and the worker succeeds
            // with the progress data gathered so far.
            if (appointmentId.isEmpty()) {
                appointmentRepository.setActive(lastAppointmentId, true)
                releasePlayer()
                return Result.success(dataBuilder.build())
            }
            // Only a new id triggers setActive and a new notification; repeated polls of the same
            // id just wait.
            if (appointmentId != lastAppointmentId) {
                lastAppointmentId = appointmentId
                // The result of setActive is cast to Appointment?, and null ends the work as a
                // failure.
                val receivedAppointment =
                    appointmentRepository.setActive(appointmentId, true) as Appointment?
                if (receivedAppointment == null) {
                    reportProgress("message" to "Finish with no received appointment details")
                    releasePlayer()
                    return Result.failure(dataBuilder.build())
                }
                val patient = receivedAppointment.patient

                // These keys let observers of the work progress read the current appointment and
                // patient.
                reportProgress(
                    "appointmentId" to appointmentId,
                    "patientId" to patient.id,
                    "patientName" to patient.fullName,
                    "message" to "Appointment from ${patient.fullName} receive"
                )
                // Only "video" and "chat" get a notification; any other type reports progress but
                // leaves the foreground notification as it was.
                if (receivedAppointment.consultationType == "video") {
                    // Creating a channel whose id already exists does not fail, so repeating this
                    // on each new appointment is harmless.
                    val channel = NotificationChannel(
                        "CONSULTATION",
                        "Consultation",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.description = "Patient Consultation"
                    notificationChannelManager.notificationManager.createNotificationChannel(channel)
                    // Accept opens the call screen for this appointment, and Decline broadcasts to
                    // the decline receiver. Fixed request codes 0 and 2 with FLAG_UPDATE_CURRENT
                    // mean a later appointment updates the extras of the earlier pending intents.
                    val notification =
                        NotificationCompat.Builder(applicationContext, "CONSULTATION")
                            .setContentTitle(context.getString(R.string.notification_incoming_call_title))
                            .setTicker(context.getString(R.string.notification_incoming_call_title))
                            .setContentText(context.getString(R.string.notification_incoming_call_message, patient.fullName))
                            .setSmallIcon(R.drawable.ic_bellano_logo)
                            .setOngoing(true)
                            .setSound(getRingtoneUri())
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .addAction(
                                android.R.drawable.sym_call_incoming, "Accept", PendingIntent.getActivity(
                                    applicationContext, 0, ConsultationCallActivity.createCallIntent(
                                        applicationContext,
                                        receivedAppointment.id
                                    ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            )
                            .addAction(
                                android.R.drawable.sym_call_missed, "Decline", PendingIntent.getBroadcast(
                                    applicationContext, 2, DeclinePatientCallRequestReceiver.newInstance(
                                        applicationContext, receivedAppointment.id
                                    ),
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            )
                            .build()
                    // Q and later take the foreground service type explicitly; older versions use
                    // the two-argument form. Both use notification id -3, so a new appointment
                    // replaces the previous notification.
                    val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ForegroundInfo(
                            -3,
                            notification,
                            FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        )
                    } else {
                        ForegroundInfo(-3, notification)
                    }
                    setForeground(foregroundInfo)
                } else if (receivedAppointment.consultationType == "chat") {
                    val channel = NotificationChannel(
                        "CONSULTATION",
                        "Consultation",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.description = "Patient Consultation"
                    notificationChannelManager.notificationManager.createNotificationChannel(channel)
                    val notification =
                        NotificationCompat.Builder(applicationContext, "CONSULTATION")
                            .setContentTitle(context.getString(R.string.notification_incoming_chat_title))
                            .setTicker(context.getString(R.string.notification_incoming_chat_title))
                            .setContentText(context.getString(R.string.notification_incoming_chat_message, patient.fullName))
                            .setSmallIcon(R.drawable.ic_bellano_logo)
                            .setOngoing(true)
                            .setSound(getRingtoneUri())
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .addAction(
                                android.R.drawable.sym_call_incoming, "Accept", PendingIntent.getActivity(
                                    applicationContext, 0, ChatActivity.createChatIntent(
                                        applicationContext,
                                        receivedAppointment.id, patient.fullName, true, true
                                    ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            )
                            .addAction(
                                android.R.drawable.sym_call_missed, "Decline", PendingIntent.getBroadcast(
                                    applicationContext, 2, DeclinePatientCallRequestReceiver.newInstance(
                                        applicationContext, receivedAppointment.id
                                    ),
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            )
                            .build()
                    val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ForegroundInfo(
                            -3,
                            notification,
                            FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        )
                    } else {
                        ForegroundInfo(-3, notification)
                    }
                    setForeground(foregroundInfo)
                }
            }
            // One-second poll interval; this is the only time elapsedTime counts.
            delay(1000)
            elapsedTime += 1000
        }
        } catch (e: Exception) {
            releasePlayer()
            throw e
        }

        releasePlayer()

        // Reached only when ten minutes pass without an empty fetch; the last notified id is
        // passed to fetchDocument with "cancel".
        val appointmentId = lastAppointmentId
        appointmentRepository.fetchDocument(appointmentId, "cancel")
        return Result.success(dataBuilder.build())
    }

    /**
     * Points the notification sound at the same raw resource the player loops, as an
     * android.resource URI.
     */
    private fun getRingtoneUri(): Uri {
        return Uri.parse("android.resource://" + context.packageName + "/" + R.raw.incoming_call)
    }

    /**
     * Releases the player when this stop hook runs, so the sound does not outlive the work.
     */
    override fun onStopCleanup() {
        releasePlayer()
    }

    private fun releasePlayer() {
        try {
            // After a release, a second call reaches isPlaying on a released player, which throws
            // IllegalStateException; the catch below absorbs it.
            if (this::mediaPlayer.isInitialized) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                    mediaPlayer.release()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Merges the pairs into the shared builder and publishes the whole accumulated set, not just
     * the new pairs.
     */
    private suspend fun reportProgress(vararg data: Pair<String, Any?>) {
        dataBuilder.putAll(data.toMap())
        setProgress(dataBuilder.build())
    }

}
