// Stand-in for the Smartech (Netcore) analytics SDK, here under com.pritanor: keeps the user, profile, events and push token in memory; sends nothing.
package com.pritanor.android

import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference
import java.util.UUID

class Smartech private constructor(private val context: WeakReference<Context>) {
    private var userIdentity = ""
    private val deviceUniqueId = UUID.randomUUID().toString()
    val userProfile = HashMap<String, Any?>()
    val trackedEvents = ArrayList<Pair<String, Map<String, Any?>>>()
    var devicePushToken: String? = null
        private set

    fun login(userIdentity: String?) {
        this.userIdentity = userIdentity.orEmpty()
    }

    fun logoutAndClearUserIdentity(clearIdentity: Boolean) {
        if (clearIdentity) userIdentity = ""
        userProfile.clear()
    }

    fun getUserIdentity(): String = userIdentity

    fun getDeviceUniqueId(): String = deviceUniqueId

    fun getAppID(): String = context.get()?.packageName.orEmpty()

    fun updateUserProfile(profile: HashMap<String, Any?>) {
        userProfile.putAll(profile)
    }

    fun trackEvent(eventName: String, payload: HashMap<String, Any?>?) {
        trackedEvents.add(eventName to HashMap(payload ?: emptyMap()))
    }

    fun setDevicePushToken(token: String?) {
        devicePushToken = token
    }

    /** A Smartech deep link carries the SDK's own extras; the app's other intents do not. */
    fun isDeepLinkFromSmartech(intent: Intent?): Boolean =
        intent?.extras?.keySet()?.any { it.startsWith("smt") } == true

    companion object {
        @Volatile
        private var instance: Smartech? = null

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): Smartech =
            instance ?: synchronized(this) { instance ?: Smartech(context).also { instance = it } }
    }
}
