/*
 * Builds the app's workers by hand so they can receive the repositories and notifier held by this
 * factory, which WorkManager's default reflection path cannot supply. createWorker compares the
 * requested class name with four worker types and constructs the matching one. An unrecognised
 * name returns null, so WorkManager falls back to its own creation.
 */
package ph.com.bellano.doctor.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import account.AuthRepository
import app.appointment.repo.ClinicRepository
import app.common.api.FeatureFlagData
import app.hilt.store.SystemNotifier

/**
 * Worker factory to provide dependencies to worker classes
 */
class AppWorkerFactory(
    private val notificationChannelManager: SystemNotifier,
    private val authRepository: AuthRepository,
    private val appointmentRepository: ClinicRepository,
    private val featureFlagData: FeatureFlagData
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        when (workerClassName) {
            // Matching uses the fully qualified JVM class name. If a worker class is renamed or
            // moved, jobs already enqueued under the old name fall through to null.
            OnCallOnlineWorker::class.java.name ->
                OnCallOnlineWorker(
                    appContext,
                    workerParameters,
                    notificationChannelManager,
                    appointmentRepository
                )

            CallReceiveWorker::class.java.name ->
                CallReceiveWorker(
                    appContext,
                    workerParameters,
                    notificationChannelManager,
                    appointmentRepository
                )

            AppointmentDataSyncWorker::class.java.name ->
                AppointmentDataSyncWorker(
                    appContext,
                    workerParameters,
                    notificationChannelManager,
                    appointmentRepository,
                    authRepository
                )

            // Only OnCallWorker receives featureFlagData. Its repository arguments come in the
            // opposite order from AppointmentDataSyncWorker's.
            OnCallWorker::class.java.name ->
                OnCallWorker(
                    appContext,
                    workerParameters,
                    notificationChannelManager,
                    authRepository,
                    appointmentRepository,
                    featureFlagData
                )

            else ->
                // null which means it will default to the original logic
                null
        }
}
