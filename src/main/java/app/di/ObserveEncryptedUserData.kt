/*
 * Collects token events from the application's user preferences and copies each emitted token into
 * the encrypted token storage under a fixed key.
 */
package app.di

import android.util.Log
import app.network.auth.UserPreferences
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.common.base.BaseApplication
import app.setup.EncryptedStorage

suspend fun ObserveEncryptedUserData(application: BaseApplication) {
    (application.userEncryptedData as UserPreferences).tokenEvents.asSharedFlow().collectLatest { token ->
        Log.d("base application", "token updated")
        val tokenStorage = application.rnApplicationInitializer.tokenStorage as EncryptedStorage
        val editor = tokenStorage.preferences.edit()
        editor.putString("basic_authenticated_user", token)
        // commit writes synchronously, unlike apply, so the stored token is current before the
        // next one is handled.
        editor.commit()
    }
}
