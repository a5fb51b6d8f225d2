/*
 * Looks up Crashlytics from the default Firebase app and throws NullPointerException if the
 * component is absent; the class itself just holds the encrypted user data.
 */
package app.network.api

import app.network.auth.UserEncryptedData
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsUserData(val userEncryptedData: UserEncryptedData) {

    companion object {
        fun getCrashlytics(): FirebaseCrashlytics {
            return FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
    }

}
