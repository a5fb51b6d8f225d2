/*
 * Builds the partner parameter map of appId, guid and an external identity, and can serialise it
 * to JSON. The external identity is the user identity AES-encrypted with a key from the
 * zero-padded client id, prefixed "$I::". If that cannot be done, it is the device guid prefixed
 * "$A::". The first encryption is cached in app preferences and reused on later calls until
 * clearEncryptedIdentity empties it.
 */
package com.pritanor.android.partner

import android.content.Context
import com.pritanor.android.Smartech
import com.pritanor.android.crypto.CryptoUtils
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.utility.SMTCommonUtility
import org.json.JSONObject
import java.lang.ref.WeakReference

object PartnerParams {
    private val logTag = "j"

    /**
     * Returns an empty string when the context is gone, the client id is "0", or it exceeds 32
     * characters. Callers treat empty as "no key".
     */
    private fun getPaddedClientId(context: WeakReference<Context>): String {
        var paddedClientId = ""
        context.get()?.let { ctx ->
            val clientIdRaw = SMTCommonUtility.getClientId(ctx)
            val clientIdValue = clientIdRaw.toString()
            SMTLogger.d(logTag, "clientId length ${clientIdValue.length}")

            // The client id, right-padded with zeros to 32 characters, serves as the AES key
            if (clientIdValue != "0" && clientIdValue.length <= 32) {
                // For example, a 6-character id gets 26 zeros appended, giving the 32 characters
                // that encryptAes turns into a 32-byte AES key.
                paddedClientId = clientIdValue + "0".repeat(32 - clientIdValue.length)
                SMTLogger.d(logTag, "clientId padded to ${paddedClientId.length} characters")
            }
        }
        return paddedClientId
    }

    fun getExternalIdentity(context: WeakReference<Context>): String {
        val guid = Smartech.getInstance(context).getDeviceUniqueId()
        val identity: String = Smartech.getInstance(context).getUserIdentity()

        var prefixedIdentity = ""

        if (identity.isNotBlank()) {
            try {
                context.get()?.let { ctx ->
                    val preferenceHelper = SMTPreferenceHelper.getAppPreferenceInstance(ctx, null)
                    val storedEncryptedIdentity = preferenceHelper
                        .getString("smt_partner_encrypted_identity", "")

                    // A cached value is returned without re-encrypting, so a changed user identity
                    // keeps the old ciphertext until the stored value is cleared.
                    if (storedEncryptedIdentity.isNotEmpty()) {
                        prefixedIdentity = "\$I::$storedEncryptedIdentity"
                        SMTLogger.internal(logTag, "storedEncryptedIdentity $storedEncryptedIdentity")
                    } else {
                        val paddedClientId = getPaddedClientId(context)
                        // IV: first 16 hex characters of the SHA-256 of a fixed passphrase
                        val hashedMap = CryptoUtils.sha256Hex("PARTNER_PASSPHRASE_PLACEHOLDER")
                            .substring(0, 16)

                        if (paddedClientId.isNotEmpty()) {
                            // PKCS7 pads to whole 16-byte blocks, so a 5-byte identity yields 16
                            // bytes, or 32 hex characters.
                            val encryptedData = CryptoUtils.encryptAes(identity, paddedClientId, hashedMap)
                            SMTLogger.internal(logTag, "encryptedIdentity $encryptedData")

                            // Storing the ciphertext here is what lets the next call take the
                            // cached branch above.
                            preferenceHelper.setString(
                                "smt_partner_encrypted_identity",
                                encryptedData
                            )

                            prefixedIdentity = "\$I::$encryptedData"
                        } else {
                            SMTLogger.internal(
                                logTag,
                                "key is empty, encryption not done and passing guid as external identity."
                            )
                            prefixedIdentity = "\$A::$guid"
                        }
                    }
                } ?: run {
                    SMTLogger.internal(
                        logTag,
                        "context is null, encryption not done and passing guid as external identity."
                    )
                    prefixedIdentity = "\$A::$guid"
                }
            } catch (e: Throwable) {
                SMTLogger.internal(
                    logTag,
                    "Exception occurred, encryption not done and passing guid as external identity."
                )
                prefixedIdentity = "\$A::$guid"
                SMTLogger.printStackTrace(e)
            }
        } else {
            SMTLogger.internal(
                logTag,
                "identity is null, encryption not done and passing guid as external identity."
            )
            prefixedIdentity = "\$A::$guid"
        }

        return prefixedIdentity
    }

    fun getPartnerParams(context: WeakReference<Context>): Map<String, Any> {
        val appId = Smartech.getInstance(context).getAppID()
        val guid = Smartech.getInstance(context).getDeviceUniqueId()

        val externalIdentity = getExternalIdentity(context)

        // A null appId becomes an empty string. The call above may also write the encrypted
        // identity to preferences as a side effect.
        return hashMapOf(
            "appId" to (appId ?: ""),
            "guid" to guid,
            "ncExternalIdentity" to externalIdentity
        )
    }

    fun getPartnerParamsJson(context: WeakReference<Context>): String =
        JSONObject(getPartnerParams(context)).toString()

    fun clearEncryptedIdentity(context: WeakReference<Context>){
        context.get()?.let { ctx ->
            val preferenceHelper = SMTPreferenceHelper.getAppPreferenceInstance(ctx, null)
            // An empty value fails the isNotEmpty check in getExternalIdentity, forcing fresh
            // encryption on the next call.
            preferenceHelper.setString("smt_partner_encrypted_identity", "")
        }
    }
}
