package app.article.repository

import account.AuthRepository
import android.webkit.CookieManager
import androidx.work.WorkManager
import app.analytics.SmartechUserTracker
import app.appointment.repo.ClinicRepository
import app.data.sync.DataRepository
import app.hilt.store.ResetAllTask
import app.mixed.ValueHolder
import app.network.client.SdkLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Everything the signed-in doctor leaves on the device, cleared together when the account is
 * signed out or deactivated. chatString holds the application.
 */
class UserDataLoader(
    val cookieManager: CookieManager,
    val workManager: WorkManager,
    val chatString: ValueHolder,
    val netCoreHelper: SmartechUserTracker,
    val sdkLauncher: SdkLauncher,
    val appointmentRepository: ClinicRepository,
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository,
) {
    /**
     * Clears work, stored rows, sessions, cookies and preferences side by side in scope, then runs
     * onComplete once all of them are done.
     */
    fun execute(scope: CoroutineScope, onComplete: suspend () -> Unit): Job =
        scope.launch { ResetAllTask(onComplete, this@UserDataLoader).run(this) }
}
