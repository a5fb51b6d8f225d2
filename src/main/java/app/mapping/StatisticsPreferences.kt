/*
 * Opens an encrypted SharedPreferences file backed by an Android Keystore master key, and both the
 * file and the key use the name StatisticsPrefs. All key and file setup happens in the
 * constructor.
 */
package app.mapping

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class StatisticsPreferences constructor(context: Context) {
    val preferences: SharedPreferences

    init {
        // Describes a 256-bit AES key in GCM mode with no padding, and MasterKey requires this
        // spec's alias to equal the alias given to its builder.
        val spec = KeyGenParameterSpec.Builder("StatisticsPrefs", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()

        val masterKey = MasterKey.Builder(context, "StatisticsPrefs")
            .setKeyGenParameterSpec(spec)
            .build()

        // Preference names are encrypted with deterministic AES256_SIV, so the same name always
        // encrypts the same way and lookups match. Values use AES256_GCM.
        preferences = EncryptedSharedPreferences.create(
            context,
            "StatisticsPrefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
