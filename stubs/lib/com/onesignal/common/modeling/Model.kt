// Stands for OneSignal's Model: named properties kept in a map, read with a default when absent.
package com.onesignal.common.modeling

open class Model {

    private val data = java.util.concurrent.ConcurrentHashMap<String, Any>()

    protected fun getStringProperty(name: String, create: (() -> String)? = null): String =
        data[name] as? String ?: create?.invoke()?.also { data[name] = it } ?: throw IllegalStateException("Property $name is not set")

    protected fun setStringProperty(name: String, value: String, forceChange: Boolean = false) {
        setAnyProperty(name, value, forceChange)
    }

    protected fun getAnyProperty(name: String, create: (() -> Any)? = null): Any =
        data[name] ?: create?.invoke()?.also { data[name] = it } ?: throw IllegalStateException("Property $name is not set")

    protected fun setAnyProperty(name: String, value: Any, forceChange: Boolean = false) {
        // forceChange sends a change even for an equal value; there are no change listeners here.
        data[name] = value
    }
}
