// Stands for Azure Communication Calling's LocalVideoStream: the local camera's stream, whose camera can be switched.
package com.azure.android.communication.calling

import android.content.Context
import java9.util.concurrent.CompletableFuture

class LocalVideoStream(source: VideoDeviceInfo, val context: Context) : CallVideoStream(0) {

    var source: VideoDeviceInfo = source
        private set

    fun switchSource(source: VideoDeviceInfo): CompletableFuture<Void> {
        this.source = source
        return CompletableFuture.completedFuture(null)
    }
}
