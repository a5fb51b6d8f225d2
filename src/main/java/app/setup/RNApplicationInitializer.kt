package app.setup

import android.app.Application

/**
 * Sets up what the React Native screens share with the app: the encrypted storage where the app
 * keeps the signed-in user's token for them.
 */
class RNApplicationInitializer(application: Application) {
    val tokenStorage: EncryptedStorage = EncryptedStorage(application)
}
