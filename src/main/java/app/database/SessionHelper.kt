/*
 * One class whose behavior comes from kind and that serves many interfaces. It answers boolean
 * flag lookups, creates crypto engines, constructs empty collections, parses settings into a fixed
 * default policy, logs failed tasks, and supplies no-op logging. Each method reads only the kind
 * values it cares about and sends every other value to a default branch. For example, kind 6 gives
 * the last flag branch, a MessageDigest and a LinkedTreeMap. The companion builds the default
 * settings and fetches a session generator.
 */
package app.database

import android.os.Bundle
import android.util.Log

import analytics.EventLogger
import crypto.EngineFactory
import events.EventHandler
import flags.FlagSet
import installations.AuthToken
import installations.InstallationsClient
import installations.InstallationsProvider
import logs.LogStore
import sessions.InstallationId
import sessions.SessionGenerator
import settings.SessionLimits
import settings.Settings
import settings.SettingsParser
import tasks.TaskContinuation

import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.b9_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.h9_2
import com.google.android.gms.internal.measurement.j8
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.z8_2
import com.google.android.gms.tasks.Task
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

import javax.crypto.KeyAgreement

import kotlinx.coroutines.tasks.await

import org.json.JSONObject

class SessionHelper(@JvmField var kind: Int) : FlagValue, EngineFactory, TaskContinuation, LogStore, EventLogger,
    SettingsParser, ObjectConstructor<Any>, EventHandler {

    /**
     * Defaults to kind 6.
     */
    constructor() : this(6)

    /**
     * The argument is ignored and the kind is always 14.
     */
    constructor(ignored: Any?) : this(14)

    /**
     * Keeps a requested kind only within 18 to 22. For example, 19 stays 19 and 30 becomes 17; the
     * second argument is ignored.
     */
    constructor(requested: Int, ignored: Int) : this(when (requested) {
        18, 19, 20, 21, 22 -> requested
        else -> 17
    })

    override fun close() {

    }

    /**
     * The JSON is ignored: every parse returns the same default policy from buildRetryPolicy.
     */
    override fun parse(timeProvider: TimeProvider?, json: JSONObject?): Settings = buildRetryPolicy(timeProvider)

    /**
     * Kinds 0 to 4 each read their own boolean, and every other kind shares the last branch.
     */
    override fun get(): Any? = when (kind) {
        0 -> {
            h8_2.b.get()
            j8.b.a() as Boolean
        }
        1 -> {
            b8_2.b.get()
            d8_2.a.a() as Boolean
        }
        2 -> {
            z8_2.b.get()
            b9_2.a.a() as Boolean
        }
        3 -> {
            f9_2.b.get()
            h9_2.a.a() as Boolean
        }
        4 -> {
            u7_2.b.get()
            w7_2.b.a() as Boolean
        }
        else -> {
            u7_2.b.get()
            w7_2.a.a() as Boolean
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String?, provider: Provider?): Any? = when (kind) {
        9 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
        10 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
        else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
    }

    /**
     * Kinds 23 to 26 map to specific collections, and any other kind gets a LinkedTreeMap.
     */
    override fun construct(): Any = when (kind) {
        23 -> TreeSet<Any?>()
        24 -> ArrayDeque<Any?>()
        25 -> ConcurrentSkipListMap<Any?, Any?>()
        26 -> TreeMap<Any?, Any?>()
        else -> LinkedTreeMap<Any?, Any?>(true)
    }

    override fun readLog(): String? = null

    /**
     * Only writes a debug line (level 3), and only when that tag is loggable; the bundle is never
     * used.
     */
    override fun logEvent(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun write(timestamp: Long, message: String?) {

    }

    // Falls back to empty values when the token or the installation id cannot be fetched.
    suspend fun fetchInstallationId(installations: InstallationsProvider): InstallationId {
        val authToken: String = try {
            ((installations as InstallationsClient).getToken().await() as AuthToken).token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        val fid: String = try {
            (installations as InstallationsClient).getId().await() as String
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        return InstallationId(fid, authToken)
    }

    override fun then(task: Task<*>?): Any? {
        // A null task throws here. The result is always null, whether or not the task succeeded.
        if (!task!!.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    companion object {
        @JvmField
        var sharedInstance: SessionHelper? = null

        @JvmStatic
        fun buildRetryPolicy(timeProvider: TimeProvider?): Settings {
            val sessionLimits = SessionLimits(8, 4, 0)
            val flags = FlagSet(true, false, false)
            val expiresAtMillis = System.currentTimeMillis() + 3600000
            return Settings(expiresAtMillis, sessionLimits, flags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun getSessionGenerator(): SessionGenerator {
            return com.bumptech.glide.d.g().get(SessionGenerator::class.java) as SessionGenerator
        }
    }
}
