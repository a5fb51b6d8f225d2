/*
 * Hashes text to a zero-padded SHA-256 hex string and AES-CBC-encrypts text into lowercase hex.
 * Key and IV arrive as strings, and their default-charset bytes become the raw key and IV.
 */
package com.pritanor.android.crypto

import com.pritanor.android.logger.SMTLogger
import java.math.BigInteger
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {

    private val logTag = "c"

    fun sha256Hex(text: String): String {
        return try {
            val bytes = MessageDigest.getInstance("SHA-256")
                .digest(text.toByteArray())
            // BigInteger drops leading zero digits, so a digest whose first byte is 0x00 would
            // print only 62 characters; padStart restores the full 64.
            BigInteger(1, bytes).toString(16).padStart(64, '0')
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            SMTLogger.e(logTag, e.message.toString())
            ""
        }
    }

    fun encryptAes(plainText: String, secretKey: String, iv: String): String {
        val keySpec = SecretKeySpec(secretKey.toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        // The IV must be 16 bytes, so 16 ASCII characters. A bad key or IV length throws here, and
        // the caller has to handle it.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv.toByteArray()))

        val encryptedBytes = cipher.doFinal(plainText.toByteArray())
        return encryptedBytes.toHex()
    }

    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
}
