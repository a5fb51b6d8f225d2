package app.network.api

import app.network.auth.UserEncryptedData
import t4.h_2
import y4.d

class CrashlyticsUserData(val userEncryptedData: UserEncryptedData) {

    companion object {
        /**
         * Throws NullPointerException when the lookup yields null, rather than returning null.
         */
        fun getCrashlytics(): d {
            return h_2.d().b(d::class.java) ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
    }

}
