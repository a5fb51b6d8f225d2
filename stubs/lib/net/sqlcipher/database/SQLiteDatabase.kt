// Stand-in for SQLCipher's SQLiteDatabase (its native library cannot load here): only the passphrase conversion the app calls.
package net.sqlcipher.database

import java.nio.CharBuffer
import java.nio.charset.StandardCharsets

class SQLiteDatabase private constructor() {
    companion object {
        /** The passphrase's characters as UTF-8 bytes. */
        @JvmStatic
        fun getBytes(data: CharArray?): ByteArray? {
            if (data == null || data.isEmpty()) return null
            val buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data))
            val bytes = ByteArray(buffer.limit())
            buffer.get(bytes)
            return bytes
        }
    }
}
