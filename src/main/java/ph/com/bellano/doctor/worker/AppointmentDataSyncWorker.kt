/*
 * Runs as a foreground data-sync job that loads recent visits for the current user's otherUserId
 * through ClinicRepository. doWork promotes itself with the notification from createForegroundInfo
 * before loading. It then passes EXTRA_FROM_BEGINNING from the input data as the clean flag,
 * defaulting to false. Any exception, including one from setForeground, becomes Result.failure
 * rather than a retry.
 */
package ph.com.bellano.doctor.worker

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import account.AuthRepository
import app.appointment.repo.ClinicRepository
import app.hilt.store.SystemNotifier
import ph.com.bellano.doctor.R

class AppointmentDataSyncWorker(
    private val context: Context,
    parameters: WorkerParameters,
    private val notificationChannelManager: SystemNotifier,
    private val appointmentRepository: ClinicRepository,
    private val authRepository: AuthRepository
) : CoroutineWorker(
    context,
    parameters
) {
    override suspend fun doWork(): Result {
        return try {
            setForeground(createForegroundInfo())
            val clean = inputData.getBoolean("EXTRA_FROM_BEGINNING", false)

            appointmentRepository.loadRecentVisits(
                authRepository.getCurrentUser().otherUserId,
                clean)
            Result.success()
        } catch (_: Exception) {
            Result.failure()
        }
    }


    private fun createForegroundInfo(): ForegroundInfo {
        // The channel setup runs on every call, before building an ongoing notification that uses
        // the SYSTEM channel id.
        notificationChannelManager.createSystemChannel()
        val notification = NotificationCompat.Builder(
            applicationContext,
            "SYSTEM"
        )
            .setContentTitle(context.getString(R.string.app_name))
            .setTicker(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_refresh_data_syncing))
            .setSmallIcon(R.drawable.ic_bellano_logo)
            .setOngoing(true)
            .build()

        // From Q onward, the foreground service type is declared as data sync. Older versions use
        // the constructor without a type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(-1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(-1, notification)
        }
    }
}
