// Stand-in for the Adjust SDK's entry point: events are kept in memory once onCreate has set a config (the real SDK drops them before), nothing is sent.
package com.adjust.sdk

import android.util.Log

object Adjust {
    private var config: AdjustConfig? = null
    val trackedEvents = ArrayList<AdjustEvent>()

    @JvmStatic
    fun onCreate(config: AdjustConfig) {
        this.config = config
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (config == null) {
            Log.w("Adjust", "Adjust not initialized; event ${event.eventToken} dropped")
            return
        }
        trackedEvents.add(event)
    }
}
