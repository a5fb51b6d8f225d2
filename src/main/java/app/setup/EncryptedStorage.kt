/*
 * Opens an encrypted SharedPreferences file when constructed and exposes it as preferences,
 * protected by an AES-256-GCM master key.
 */
package app.setup

import android.app.Application
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class EncryptedStorage(context: Application) {

    val preferences: SharedPreferences

    init {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Keys use deterministic AES-256-SIV so lookups by name still work, and values use
        // AES-256-GCM; create can throw if the key or file cannot be opened.
        preferences = EncryptedSharedPreferences.create(
            context,
            PREFERENCE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object {
        /**
         * Renaming this opens a different, empty file.
         */
        private const val PREFERENCE_NAME = "RN_ENCRYPTED_STORAGE_SHARED_PREF"
    }
}
