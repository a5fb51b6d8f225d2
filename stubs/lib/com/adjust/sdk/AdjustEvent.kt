// Stand-in for the Adjust SDK's event: a token with callback parameters.
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {
    val callbackParameters = LinkedHashMap<String, String>()

    fun addCallbackParameter(key: String, value: String) {
        callbackParameters[key] = value
    }
}
