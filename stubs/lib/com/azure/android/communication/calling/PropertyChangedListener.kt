// Stands for Azure Communication Calling's PropertyChangedListener.
package com.azure.android.communication.calling

fun interface PropertyChangedListener {
    fun onPropertyChanged(event: PropertyChangedEvent)
}
