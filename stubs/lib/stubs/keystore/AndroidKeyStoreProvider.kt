// Stand-in for the Android keystore (Robolectric has none): an in-memory "AndroidKeyStore" KeyStore and AES KeyGenerator for the encrypted preferences.
package stubs.keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Registers itself under the name "AndroidKeyStore". Keys live for the life of the process and are
 * plain AES keys, so the platform's own Cipher uses them.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android keystore") {

    init {
        putService(object : Service(this, "KeyStore", NAME, InMemoryKeyStore::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = InMemoryKeyStore()
        })
        putService(object : Service(this, "KeyGenerator", "AES", AesKeyGenerator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = AesKeyGenerator()
        })
    }

    private class Entry(val key: Key, val created: Date)

    class InMemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

        override fun engineGetCertificate(alias: String): Certificate? = null

        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key, Date())
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            throw UnsupportedOperationException("encoded keys are not kept")
        }

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            throw UnsupportedOperationException("certificates are not kept")
        }

        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())

        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)

        override fun engineSize(): Int = entries.size

        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)

        override fun engineIsCertificateEntry(alias: String): Boolean = false

        override fun engineGetCertificateAlias(cert: Certificate): String? = null

        override fun engineStore(stream: OutputStream?, password: CharArray?) {
        }

        override fun engineLoad(stream: InputStream?, password: CharArray?) {
        }
    }

    /** Makes an AES key of the spec's size and keeps it under the spec's alias. */
    class AesKeyGenerator : KeyGeneratorSpi() {
        // Read by name: the test JVM installs this provider from its own class loader, while the app
        // runs with Robolectric's copy of the framework classes.
        private var spec: AlgorithmParameterSpec? = null
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            throw IllegalStateException("a KeyGenParameterSpec is required")
        }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            if (params?.javaClass?.name != KeyGenParameterSpec::class.java.name)
                throw java.security.InvalidAlgorithmParameterException("a KeyGenParameterSpec is required")
            spec = params
            if (random != null) this.random = random
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            throw IllegalStateException("a KeyGenParameterSpec is required")
        }

        override fun engineGenerateKey(): SecretKey {
            val keySpec = spec ?: throw IllegalStateException("not initialized")
            val keySize = keySpec.javaClass.getMethod("getKeySize").invoke(keySpec) as Int
            val size = if (keySize > 0) keySize else 256
            val bytes = ByteArray(size / 8)
            random.nextBytes(bytes)
            val key = SecretKeySpec(bytes, "AES")
            entries[keySpec.javaClass.getMethod("getKeystoreAlias").invoke(keySpec) as String] = Entry(key, Date())
            return key
        }
    }

    companion object {
        const val NAME: String = "AndroidKeyStore"

        private val entries = ConcurrentHashMap<String, Entry>()

        /** Adds the provider once; call before the first encrypted preferences are opened. */
        @JvmStatic
        fun install() {
            if (Security.getProvider(NAME) == null) {
                Security.addProvider(AndroidKeyStoreProvider())
            }
        }
    }
}
