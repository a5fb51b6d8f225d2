// Stands for OneSignal's IEventNotifier: handlers subscribe to an object's events.
package com.onesignal.common.events

interface IEventNotifier<THandler> {
    val hasSubscribers: Boolean

    fun subscribe(handler: THandler)

    fun unsubscribe(handler: THandler)
}
