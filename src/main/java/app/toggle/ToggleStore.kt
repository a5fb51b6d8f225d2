/*
 * Packs several unrelated roles into four untyped slots, and the constructor used decides the
 * role. The roles are a streaming AES-GCM segment decrypter, an event dispatcher that hands stream
 * callbacks to an executor, a name de-duplicator, four registration maps, four Moshi map adapters,
 * a script evaluation context, and a Bundle cache backed by SharedPreferences. Most methods cast
 * the slots to the types their role expects, so calling one on an instance built for another role
 * fails with ClassCastException or NullPointerException. initialize must run before
 * decryptSegment, because it fills the key, cipher and nonce prefix that decryptSegment reads.
 */
package app.toggle

import android.os.Bundle

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o1_2
import com.google.android.gms.internal.measurement.oa_2
import com.google.android.gms.internal.measurement.q0_2
import com.google.android.gms.internal.measurement.w9_2
import com.google.crypto.tink.internal.w_2
import com.google.crypto.tink.internal.y_2
import com.google.firebase.messaging.t_2
import com.squareup.moshi.JsonAdapter

import io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity
import io.getstream.chat.android.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity

import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.Semaphore

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlin.reflect.typeOf

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import analytics.AnalyticsFlags
import analytics.AnalyticsService
import defaults.DefaultValues
import events.DeferredStackTrace
import events.EventLogger
import events.EventTask
import events.LifecycleTask
import events.StreamEventHandler
import events.StreamMessage
import hkdf.KeyDerivation
import jsonadapters.JsonAdapters
import jsonconfig.JsonConfig
import registry.ModuleRegistry
import script.ScriptEvaluator
import streaming.CryptoFactories
import streaming.SegmentDecrypter
import streaming.StreamingGcmConfig

/**
 * General-purpose holder with four slots; what each slot contains depends on the
 * constructor that created the instance.
 */
public class ToggleStore : SegmentDecrypter, StreamEventHandler {
    /**
     * Depending on the role, holds the derived AES key, the dispatch executor, the preference key,
     * the serializer map, the string-map adapter or the script evaluator.
     */
    @JvmField
    public var first: Any? = null

    /**
     * Depending on the role, holds the cipher, the handler used by notifyError, the first name
     * seen by isDuplicate, the key-parser map, the int-map adapter, the value of scope.m(), or the
     * default Bundle.
     */
    @JvmField
    public var second: Any? = null

    /**
     * Depending on the role, holds the 7-byte nonce prefix, the EventLogger, the second name seen
     * by isDuplicate, the parameters-serializer map, the read-map adapter, the t_2 instance, or
     * the cached Bundle.
     */
    @JvmField
    public var third: Any? = null

    /**
     * Depending on the role, holds the StreamingGcmConfig, the optional dispatch Semaphore, the
     * overflow HashSet of isDuplicate, the parameters-parser map, the member-map adapter, the
     * ModuleRegistry, or the AnalyticsService.
     */
    @JvmField
    public var fourth: Any? = null

    public constructor(first: Any?, second: Any?, third: Any?, fourth: ToggleStore?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Only first is set; duplicate builds stores this way, so they share first and have the other
     * three slots null.
     */
    public constructor(first: Any?) {
        this.first = first
    }

    /**
     * Each of the registry's four maps is copied, so later register calls change this store's maps
     * and not the registry's. The mapping is first to key serializers, second to key parsers,
     * third to parameters serializers and fourth to parameters parsers.
     */
    public constructor(registry: y_2) {
        first = HashMap(registry.a)
        second = HashMap(registry.b)
        third = HashMap(registry.c)
        fourth = HashMap(registry.d)
    }

    /**
     * fourth is assigned before the key check, and the key check runs before first and second are
     * set. second becomes the empty default Bundle that loadBundle returns when nothing is stored,
     * and third stays null until loadBundle or saveBundle fills it.
     */
    public constructor(service: AnalyticsService, key: String?) {
        fourth = service
        Preconditions.checkNotEmpty(key)
        first = key
        second = Bundle()
    }

    public constructor(kind: Int) {
        // Kind 3 builds the script context, 11 the JSON adapters, 5 sets only fourth, and 6 gives
        // four empty maps. Any other kind leaves first and third null, second an empty list and
        // fourth an empty string.
        when (kind) {
            3 -> {
                val evaluator = ScriptEvaluator(19, null)
                first = evaluator
                // The t_2 is built around the same evaluator kept in first. The single
                // ModuleRegistry object kept in fourth is both wrapped by oa_2 under "require" and
                // given the "internal.platform" module.
                val scope = t_2(null as t_2?, evaluator)
                third = scope
                second = scope.m()
                val modules = ModuleRegistry(4)
                fourth = modules
                (third as t_2).p("require", oa_2(modules))
                (fourth as ModuleRegistry).modules.put("internal.platform", o1_2())
                (third as t_2).p("runtime.counter", com.google.android.gms.internal.measurement.g_2(0.0))
            }
            11 -> {
                // All four adapters come from the same engine, one per map type. The parse methods
                // read them as follows: parseStringMap uses first, parseIntMap second,
                // parseReadMap third and parseMemberMap fourth.
                val engine = JsonConfig.engine
                first = JsonAdapters.adapterFor(engine, typeOf<Map<String, String>>())
                second = JsonAdapters.adapterFor(engine, typeOf<Map<String, Int>>())
                third = JsonAdapters.adapterFor(engine, typeOf<Map<String, ChannelUserReadEntity>>())
                fourth = JsonAdapters.adapterFor(engine, typeOf<Map<String, MemberEntity>>())
            }
            5 -> {
                first = null
                second = null
                third = null
                fourth = DefaultValues.NONE
            }
            6 -> {
                // Four empty mutable maps, which is the layout the four register methods cast
                // their slot to.
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
            }
            else -> {
                first = null
                second = ArrayList<Any?>()
                third = null
                fourth = ""
            }
        }
    }

    /**
     * All slots stay null, which is the starting state isDuplicate needs, since it reads null
     * second and third as no names seen yet.
     */
    public constructor()

    /**
     * Synchronized together with decryptSegment, so a segment is never decrypted while the key,
     * cipher or nonce prefix is being replaced.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun initialize(header: ByteBuffer, associatedData: ByteArray) {
        // The reads below consume 1 + keySizeInBytes + 7 bytes. For example, with a 16-byte key a
        // 24-byte header whose first byte is 24 passes both checks.
        if (header.remaining() != (fourth as StreamingGcmConfig).headerLength()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }
        if (header.get().toInt() != (fourth as StreamingGcmConfig).headerLength()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }
        // third takes the 7-byte nonce prefix, which decryptSegment combines with each segment's
        // number and last-segment flag.
        third = ByteArray(7)
        val salt = ByteArray((fourth as StreamingGcmConfig).keySizeInBytes)
        header.get(salt)
        header.get(third as ByteArray)
        val config = fourth as StreamingGcmConfig
        val keyMaterial = config.keyMaterial
        val keySize = config.keySizeInBytes
        // The key is derived from the config's key material, this header's salt and the associated
        // data, so each new header with a different salt yields a different key.
        val key = KeyDerivation.derive(config.hkdfAlgorithm, keyMaterial, salt, associatedData, keySize)
        first = SecretKeySpec(key, "AES")
        // One cipher is created here and re-initialized for every segment in decryptSegment.
        second = CryptoFactories.CIPHER.getInstance("AES/GCM/NoPadding") as Cipher
    }

    override fun onComment(comment: String) {
        // This callback, like onOpen, onClosed, onMessage and onError, only wraps its arguments in
        // a task and passes it to dispatch, which submits it to the executor in first.
        dispatch(EventTask(2, this, comment))
    }

    override fun onClosed() {
        dispatch(LifecycleTask(this, 1))
    }

    override fun onOpen() {
        dispatch(LifecycleTask(this, 0))
    }

    override fun onMessage(event: String, message: StreamMessage) {
        dispatch(e(this, event, 8, message))
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(ciphertext: ByteBuffer, segmentNumber: Int, lastSegment: Boolean, plaintext: ByteBuffer) {
        // third is null until initialize has run, and then this cast throws NullPointerException
        // before any decryption. The cipher is initialized again with a fresh nonce for every
        // segment.
        val spec = StreamingGcmConfig.nonceFor(third as ByteArray, segmentNumber, lastSegment)
        (second as Cipher).init(Cipher.DECRYPT_MODE, first as SecretKeySpec, spec)
        (second as Cipher).doFinal(ciphertext, plaintext)
    }

    /**
     * The returned store shares the same first object and has null second, third and fourth.
     */
    public fun duplicate(): ToggleStore {
        return ToggleStore(first)
    }

    /** Runs [runnable] on the event executor, waiting on the optional semaphore first. */
    public fun dispatch(runnable: Runnable) {
        // A null fourth means dispatch is not throttled. Otherwise one permit is taken for each
        // submitted task and blocks while none are free.
        val semaphore = fourth as Semaphore?
        if (semaphore != null) {
            try {
                semaphore.acquire()
            } catch (e: InterruptedException) {
                // Interruption while waiting is turned into RejectedExecutionException, the
                // exception type Executor.execute uses when it refuses a task.
                throw RejectedExecutionException("Thread interrupted while waiting for event thread semaphore", e)
            }
        }
        // On success the permit stays taken, because this method releases it only on the failure
        // path below.
        try {
            (first as Executor).execute(EventTask(0, this, runnable))
        } catch (e: Exception) {
            // If execute throws, the permit taken above is returned before rethrowing, so a
            // refused task does not keep holding one.
            val pending = fourth as Semaphore?
            pending?.release()
            throw e
        }
    }

    public fun reportUnexpectedError(error: Exception) {
        (third as EventLogger).warn("Caught unexpected error from EventHandler: " + error.toString())
        (third as EventLogger).debug("Stack trace: {}", DeferredStackTrace(0, error))
        // After logging through the EventLogger in third, the error is also passed on to the
        // handler.
        notifyError(error)
    }

    /** Returns true when [name] was already seen by this instance. */
    public fun isDuplicate(name: String): Boolean {
        // The first two distinct names are kept in second and third, and the HashSet in fourth is
        // created only when a third distinct name arrives. For example, a, b, a, c returns false,
        // false, true, false, and the set then holds a, b and c.
        val firstName = second as String?
        if (firstName == null) {
            second = name
            return false
        }
        if (name == firstName) {
            return true
        }
        val secondName = third as String?
        if (secondName == null) {
            third = name
            return false
        }
        if (name == secondName) {
            return true
        }
        if (fourth as HashSet<String>? == null) {
            val seen = HashSet<String>(16)
            fourth = seen
            seen.add(second as String)
            (fourth as HashSet<String>).add(third as String)
        }
        // HashSet.add returns false for a name already present, and negating that reports the name
        // as a duplicate.
        return !(fourth as HashSet<String>).add(name)
    }

    public fun notifyError(error: Throwable) {
        // An exception thrown by the handler's own onError is logged through third instead of
        // being rethrown to the caller.
        try {
            (second as StreamEventHandler).onError(error)
        } catch (handlerError: Throwable) {
            (third as EventLogger).warn("Caught unexpected error from EventHandler.onError(): " + handlerError.toString())
            (third as EventLogger).debug("Stack trace: {}", DeferredStackTrace(0, handlerError))
        }
    }

    @Throws(GeneralSecurityException::class)
    public fun registerKeyParser(parser: com.google.crypto.tink.internal.c_2) {
        // Parsers are keyed by a w_2 built from parser.b and parser.a. Registering an equal parser
        // again changes nothing, while a different parser under the same key throws. Equality is
        // checked in both directions.
        val index = w_2(parser.b, parser.a)
        val parsers = second as MutableMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as com.google.crypto.tink.internal.c_2
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: "
                        + index)
            }
        } else {
            parsers[index] = parser
        }
    }

    @Throws(GeneralSecurityException::class)
    public fun registerKeySerializer(serializer: com.google.crypto.tink.internal.e) {
        // Follows the same rule as registerKeyParser, keyed by an x_2 built from serializer.a and
        // serializer.b, in the map held in first.
        val index = com.google.crypto.tink.internal.x_2(serializer.a, serializer.b)
        val serializers = first as MutableMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as com.google.crypto.tink.internal.e
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        + index)
            }
        } else {
            serializers[index] = serializer
        }
    }

    @Throws(GeneralSecurityException::class)
    public fun registerParametersParser(parser: com.google.crypto.tink.internal.m_2) {
        val index = w_2(parser.b, parser.a)
        // Follows the same rule as registerKeyParser, in the map held in fourth.
        val parsers = fourth as MutableMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as com.google.crypto.tink.internal.m_2
            if (existing != parser || parser != existing) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: "
                        + index)
            }
        } else {
            parsers[index] = parser
        }
    }

    @Throws(GeneralSecurityException::class)
    public fun registerParametersSerializer(serializer: com.google.crypto.tink.internal.n_2) {
        val index = com.google.crypto.tink.internal.x_2(serializer.a, serializer.b)
        // Follows the same rule as registerKeySerializer, in the map held in third.
        val serializers = third as MutableMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as com.google.crypto.tink.internal.n_2
            if (existing != serializer || serializer != existing) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        + index)
            }
        } else {
            serializers[index] = serializer
        }
    }

    override fun onError(error: Throwable) {
        dispatch(EventTask(1, this, error))
    }

    @Throws(IOException::class)
    public fun parseIntMap(json: String?): Map<*, *>? {
        // Null, an empty string and the literal text "null" all skip the adapter and give an empty
        // map. The adapter itself can still return null.
        if (json != null && json.length != 0 && json != "null") {
            return (second as JsonAdapter<*>).fromJson(json) as Map<*, *>?
        }
        return LinkedHashMap<Any?, Any?>()
    }

    @Throws(IOException::class)
    public fun parseMemberMap(json: String?): Map<*, *>? {
        if (json != null && json.length != 0 && json != "null") {
            return (fourth as JsonAdapter<*>).fromJson(json) as Map<*, *>?
        }
        // Unlike the other three parse methods, the empty result here is the read-only emptyMap()
        // and not a new LinkedHashMap, so callers cannot add to it.
        return emptyMap<Any?, Any?>()
    }

    @Throws(IOException::class)
    public fun parseReadMap(json: String?): Map<*, *>? {
        if (json != null && json.length != 0 && json != "null") {
            return (third as JsonAdapter<*>).fromJson(json) as Map<*, *>?
        }
        return LinkedHashMap<Any?, Any?>()
    }

    @Throws(IOException::class)
    public fun parseStringMap(json: String?): Map<*, *>? {
        if (json != null && json.length != 0 && json != "null") {
            return (first as JsonAdapter<*>).fromJson(json) as Map<*, *>?
        }
        return LinkedHashMap<Any?, Any?>()
    }

    /** Loads the bundle persisted under the preference key, falling back to the default bundle. */
    public fun loadBundle(): Bundle? {
        // third acts as a cache, so preferences are read only while it is null. After a load or a
        // saveBundle call, this method returns the held Bundle directly.
        if (third as Bundle? == null) {
            // The stored value is the JSON array written by saveBundle, in which each object has a
            // name "n", a type code "t" and a value "v" stored as a string.
            val stored = (fourth as AnalyticsService).sharedPreferences().getString(first as String, null)
            if (stored != null) {
                try {
                    val bundle = Bundle()
                    val entries = JSONArray(stored)
                    var i = 0
                    while (i < entries.length()) {
                        try {
                            val entry = entries.getJSONObject(i)
                            val name = entry.getString("n")
                            val type = entry.getString("t")
                            // The type codes match saveBundle: "s" string, "d" double, "l" long,
                            // "ia" int array and "la" long array.
                            when (type) {
                                "s" -> bundle.putString(name, entry.getString("v"))
                                "d" -> bundle.putDouble(name, entry.getString("v").toDouble())
                                "l" -> bundle.putLong(name, entry.getString("v").toLong())
                                "ia" -> {
                                    w9_2.a()
                                    // Array entries are restored only while BUNDLE_ARRAYS is
                                    // enabled; with the flag off they are skipped without logging.
                                    if ((fourth as AnalyticsService).config().isEnabled(null, AnalyticsFlags.BUNDLE_ARRAYS)) {
                                        // The value is Arrays.toString text such as "[1, 2, 3]",
                                        // which JSONArray parses back. optInt gives 0 for any
                                        // element it cannot read.
                                        val values = JSONArray(entry.getString("v"))
                                        val length = values.length()
                                        val array = IntArray(length)
                                        for (j in 0 until length) {
                                            array[j] = values.optInt(j)
                                        }
                                        bundle.putIntArray(name, array)
                                    }
                                }
                                "la" -> {
                                    w9_2.a()
                                    if ((fourth as AnalyticsService).config().isEnabled(null, AnalyticsFlags.BUNDLE_ARRAYS)) {
                                        val values = JSONArray(entry.getString("v"))
                                        val length = values.length()
                                        val array = LongArray(length)
                                        for (j in 0 until length) {
                                            array[j] = values.optLong(j)
                                        }
                                        bundle.putLongArray(name, array)
                                    }
                                }
                                else -> (fourth as AnalyticsService).log().error
                                    .reportValue(type, "Unrecognized persisted bundle type. Type")
                            }
                        } catch (e: JSONException) {
                            (fourth as AnalyticsService).log().error.report("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            (fourth as AnalyticsService).log().error.report("Error reading value from SharedPreferences. Value dropped")
                        }
                        // The loop moves on even after an entry is dropped, so one bad value such
                        // as "abc" for type "d" does not stop the remaining entries from loading.
                        i++
                    }
                    // third is set only when the whole array parsed; a malformed array leaves it
                    // null, so the default below is used.
                    third = bundle
                } catch (e: JSONException) {
                    (fourth as AnalyticsService).log().error.report("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            if (third as Bundle? == null) {
                // The default Bundle object itself becomes the cache, so later calls return that
                // same instance.
                third = second as Bundle?
            }
        }
        return third as Bundle?
    }

    public fun evaluateAll(scope: t_2, vararg statements: k4_2): com.google.android.gms.internal.measurement.n_2 {
        // Each statement's result replaces the previous one, so only the last is returned, or
        // n_2.l when no statements are given.
        var result: com.google.android.gms.internal.measurement.n_2 = com.google.android.gms.internal.measurement.n_2.l
        for (statement in statements) {
            result = q0_2.o(statement)
            q0_2.w(third as t_2)
            // Results of type q_2 or o_2 are evaluated further by the ScriptEvaluator in first
            // against the given scope, and other results are kept unchanged.
            if (result is com.google.android.gms.internal.measurement.q_2
                || result is com.google.android.gms.internal.measurement.o_2) {
                result = (first as ScriptEvaluator).evaluate(scope, result)
            }
        }
        return result
    }

    /** Persists [bundle] under the preference key; an empty bundle removes the entry. */
    public fun saveBundle(bundle: Bundle?) {
        var values = bundle
        if (values == null) {
            // A null bundle is treated as empty, so it removes the stored entry.
            values = Bundle()
        }
        val editor = (fourth as AnalyticsService).sharedPreferences().edit()
        // An empty bundle deletes the key instead of storing "[]", and loadBundle then falls back
        // to the default Bundle.
        if (values.size() == 0) {
            editor.remove(first as String)
        } else {
            val key = first as String
            val entries = JSONArray()
            for (name in values.keySet()) {
                val value = values.get(name)
                if (value != null) {
                    try {
                        val entry = JSONObject()
                        entry.put("n", name)
                        w9_2.a()
                        // With BUNDLE_ARRAYS on, int and long arrays are stored as well. With it
                        // off, only String, Long and Double are stored. Int and Float values match
                        // none of the branches in either case, so they are logged and left out.
                        if ((fourth as AnalyticsService).config().isEnabled(null, AnalyticsFlags.BUNDLE_ARRAYS)) {
                            when (value) {
                                is String -> {
                                    entry.put("v", value.toString())
                                    entry.put("t", "s")
                                }
                                is Long -> {
                                    // A Long 5 under name "x" becomes {"n":"x","v":"5","t":"l"},
                                    // which loadBundle turns back into putLong("x", 5).
                                    entry.put("v", value.toString())
                                    entry.put("t", "l")
                                }
                                is IntArray -> {
                                    // Arrays.toString gives text such as "[1, 2]", which
                                    // loadBundle parses back with JSONArray.
                                    entry.put("v", Arrays.toString(value))
                                    entry.put("t", "ia")
                                }
                                is LongArray -> {
                                    entry.put("v", Arrays.toString(value))
                                    entry.put("t", "la")
                                }
                                is Double -> {
                                    entry.put("v", value.toString())
                                    entry.put("t", "d")
                                }
                                else -> {
                                    (fourth as AnalyticsService).log().error
                                        .reportValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    // continue skips entries.put, so an unsupported value is
                                    // missing from the stored array.
                                    continue
                                }
                            }
                        } else {
                            // Here v is written before the type is checked, and an unsupported
                            // type still skips entries.put, so the partly built entry is
                            // discarded.
                            entry.put("v", value.toString())
                            when (value) {
                                is String -> entry.put("t", "s")
                                is Long -> entry.put("t", "l")
                                is Double -> entry.put("t", "d")
                                else -> {
                                    (fourth as AnalyticsService).log().error
                                        .reportValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                            }
                        }
                        entries.put(entry)
                    } catch (e: JSONException) {
                        (fourth as AnalyticsService).log().error.reportValue(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            // All kept entries are written as one JSON array string under the preference key.
            editor.putString(key, entries.toString())
        }
        // apply writes in the background, but third is updated at once, so the next loadBundle
        // returns these values without reading preferences.
        editor.apply()
        third = values
    }
}
