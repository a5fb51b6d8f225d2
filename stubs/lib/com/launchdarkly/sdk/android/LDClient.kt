// Stand-in for the LaunchDarkly Android client: keeps the identified context and an in-memory flag map; fetches nothing.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

class LDClient private constructor() {
    @Volatile
    var context: LDContext? = null
        private set
    private val flags = ConcurrentHashMap<String, LDValue>()

    fun identify(context: LDContext): Future<Void?> {
        this.context = context
        return CompletableFuture.completedFuture(null)
    }

    /** Sets a flag value, as the service would after an identify. */
    fun putFlag(key: String, value: LDValue) {
        flags[key] = value
    }

    fun boolVariation(key: String, defaultValue: Boolean): Boolean =
        flags[key]?.takeUnless { it.isNull() }?.booleanValue() ?: defaultValue

    fun stringVariation(key: String, defaultValue: String?): String? =
        flags[key]?.stringValue() ?: defaultValue

    fun jsonValueVariation(key: String, defaultValue: LDValue): LDValue = flags[key] ?: defaultValue

    fun allFlags(): Map<String, LDValue> = HashMap(flags)

    companion object {
        private val instance = LDClient()

        @JvmStatic
        fun get(): LDClient = instance
    }
}
