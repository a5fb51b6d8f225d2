/*
 * Runs the login step for a submitted credential. It emits a loading state, then signs in through
 * LoginLambda and refreshes the user. After the loading state, every path emits exactly one
 * outcome state for the activity's collector: failure, reactivation, authenticated, or
 * unregistered.
 */
package app.b2c

import account.LoginLambda
import androidx.core.content.edit
import app.network.auth.UserPreferences
import app.network.client.SdkLauncher
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.ui.adb2c.B2CWebViewModel

internal class B2cLoginCoroutine(private val model: B2CWebViewModel, private val credential: String) {
    suspend fun run() {
        model.eventFlow.emit(LoadingViewState)
        val signedUrl = LoginLambda(model.authRepository, model.authRepository.userEncryptedData as UserPreferences, model.currentType, credential)()
        // An empty signed URL from the login call is treated as failure and ends in
        // LoginFailedViewState.
        if (signedUrl.isNotEmpty()) {
            val user = model.authRepository.refreshData()
            val doctorId = user?.id
            // A missing user or a null or empty id counts as unregistered, and a fresh empty User
            // is sent instead of the refreshed one.
            if (user != null && !doctorId.isNullOrEmpty()) {
                if (user.isDoctorDeactivated) {
                    model.eventFlow.emit(ReactivateAccountViewState)
                } else {
                    (model.authRepository.userEncryptedData as UserPreferences).run {
                        // With commit = true each edit is written synchronously, so both flags are
                        // stored before the SDK login and the authenticated state.
                        prefs.edit(commit = true) {
                            putBoolean("BELLANO_ADVANCE_IS_FIRST_LOGIN", true)
                        }
                        prefs.edit(commit = true) {
                            putBoolean("BELLANO_ADVANCE_SHOW_MODAL", true)
                        }
                    }
                    // doctorId is known to be non-empty here because of the check above.
                    SdkLauncher.loginWithExternalId(doctorId)
                    model.netCoreHelper.trackUserProfile(user)
                    model.eventFlow.emit(AuthenticatedViewState(user))
                }
            } else {
                model.eventFlow.emit(UnregisteredDoctorViewState(User()))
            }
        } else {
            model.eventFlow.emit(LoginFailedViewState)
        }
    }
}
