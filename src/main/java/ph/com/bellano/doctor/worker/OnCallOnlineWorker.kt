/*
 * Runs as a foreground WorkManager job that goes online through remoteSync and then polls for an
 * appointment. doWork first promotes itself with an ongoing notification. If the sync does not
 * report success, it fails at once. Otherwise it calls FetchAppointments about once per second and
 * rebuilds the notification with an elapsed timer each time, until an appointment arrives or the
 * limit is reached. Progress updates and the final Result share one workData builder, so keys
 * written earlier carry into the output.
 */
package ph.com.bellano.doctor.worker

import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import app.coroutine.NetworkUtils

import app.appointment.repo.ClinicRepository
import app.appointment.repo.FetchAppointments
import app.appointment.repo.remoteSync

import app.hilt.store.SystemNotifier

import kotlinx.coroutines.delay

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.receiver.OnCallOfflineReceiver

class OnCallOnlineWorker(
    private val context: Context,
    parameters: WorkerParameters,
    private val notificationChannelManager: SystemNotifier,
    private val appointmentRepository: ClinicRepository,
) : CoroutineWorker(context, parameters) {

    /**
     * The limit is in seconds (1800). Each loop pass adds one, but a pass takes a one-second delay
     * plus the fetch time, so the real wait can run longer.
     */
    private val timeoutSeconds = 30 * 60 // 30 minutes
    private var elapsedSeconds = 0L
    /**
     * This single builder accumulates progress values and is reused for the Result data.
     */
    private val workData = Data.Builder()

    private fun createForegroundInfo(message: String): ForegroundInfo {
        // This runs before every build, so the channel behind the "SYSTEM" id is set up each time
        // the notification is rebuilt.
        notificationChannelManager.createSystemChannel()
        val notification = NotificationCompat
            .Builder(applicationContext, "SYSTEM")
            .setContentTitle(context.getString(R.string.notification_on_call_title))
            .setTicker(context.getString(R.string.notification_on_call_title))
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_bellano_logo)
            .setOngoing(true)
            .addAction(
                android.R.drawable.ic_delete,
                context.getString(R.string.notification_on_call_set_offline),
                PendingIntent.getBroadcast(
                    applicationContext,
                    0,
                    OnCallOfflineReceiver.createIntent(applicationContext),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .build()
        // From Android Q on, the foreground type is declared as data sync; older versions take no
        // type. Both branches use the same id, so each call updates one notification.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(-2, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(-2, notification)
        }
    }

    private suspend fun updateStatus(status: String, statusCode: String) {
        workData.run {
            putString("message", status)
            putString("status", statusCode)
        }
        setProgress(workData.build())
    }

    override suspend fun doWork(): Result {
        val notificationInfo = context.getString(R.string.notification_on_call_starting)
        setForeground(createForegroundInfo(notificationInfo))

        updateStatus("Updating online status", "UPDATING_ONLINE_STATUS")
        // If runOrNull yields null, the fallback ("", false) sends control to the failure branch
        // with an empty message.
        val (message, status) =
            NetworkUtils.runOrNull {
                appointmentRepository.remoteSync(
                    showVideo = true
                )
            } ?: Pair("", false)

        // Any status other than true ends the work as a failure, with FAILED_SET_ONLINE in its
        // output.
        if (status == true) {
            updateStatus("Waiting for incoming call", "UPDATE_STATUS_SUCCESS")
        } else {
            updateStatus(message ?: "", "FAILED_SET_ONLINE")
            delay(300)
            return Result.failure(workData.build())
        }

        if (elapsedSeconds >= timeoutSeconds) {
            return Result.success(workData.build())
        }

        // A null result keeps the loop polling.
        var nextAppointment: Appointment? = NetworkUtils.runOrNull(
            FetchAppointments(appointmentRepository = appointmentRepository)
        ) as Appointment?

        while (nextAppointment == null) {
            delay(1000)
            // For example, elapsedSeconds 125 gives 125 % 3600 / 60 = 2 minutes and 125 % 60 = 5
            // seconds.
            val message = context.getString(
                R.string.notification_on_call_online_timer,
                elapsedSeconds % 3600 / 60,
                elapsedSeconds % 60
            )
            setForeground(createForegroundInfo(message))

            // The counter is bumped before the check, so the pass where it reaches 1800 returns
            // success without an appointmentId.
            elapsedSeconds++

            if (elapsedSeconds >= timeoutSeconds) {
                return Result.success(workData.build())
            }

            nextAppointment = NetworkUtils.runOrNull(
                FetchAppointments(appointmentRepository = appointmentRepository)
            ) as Appointment?
        }

        // This replaces the earlier message, while status still holds UPDATE_STATUS_SUCCESS in the
        // output.
        workData.putString("message", "Patient is requesting a call")
        workData.putString("appointmentId", nextAppointment.id)

        return Result.success(workData.build())
    }
}
