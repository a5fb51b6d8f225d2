/*
 * Opens an encrypted SharedPreferences file named "AppointmentPrefs". Its master key is a 256-bit
 * AES-GCM key held in the Android Keystore under the same alias. Preference keys are encrypted
 * with AES256-SIV and values with AES256-GCM.
 */
package app.security

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Key creation or opening the file can throw. The constructor declares both exception types so
 * Java callers must handle them.
 */
class AppointmentPrefs @Throws(IOException::class, GeneralSecurityException::class) constructor(context: Context) {

    val preferences: SharedPreferences = run {

        // GCM in the Keystore requires no padding. The key is allowed to both encrypt and decrypt.
        val parameterSpec = KeyGenParameterSpec.Builder(
            "AppointmentPrefs",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        // MasterKey.Builder rejects a spec whose alias differs from the alias given here, so the
        // two strings must stay identical.
        val masterKey = MasterKey.Builder(context, "AppointmentPrefs")
            .setKeyGenParameterSpec(parameterSpec)
            .build()

        EncryptedSharedPreferences.create(
            context,
            "AppointmentPrefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
