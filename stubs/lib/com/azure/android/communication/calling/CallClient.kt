// Stands for Azure Communication Calling's CallClient: no media service here; gives the device manager and call agents.
package com.azure.android.communication.calling

import android.content.Context
import com.azure.android.communication.common.CommunicationTokenCredential
import java9.util.concurrent.CompletableFuture

class CallClient {

    private var deviceManager: DeviceManager? = null

    fun getDeviceManager(context: Context): CompletableFuture<DeviceManager> {
        val manager = deviceManager ?: DeviceManager(context.applicationContext ?: context).also { deviceManager = it }
        return CompletableFuture.completedFuture(manager)
    }

    fun createCallAgent(context: Context, credential: CommunicationTokenCredential): CompletableFuture<CallAgent> {
        val future = CompletableFuture<CallAgent>()
        try {
            // The credential's token is read once, as the service would do on sign-in.
            credential.token.get()
            future.complete(CallAgent(this))
        } catch (e: Exception) {
            future.completeExceptionally(e)
        }
        return future
    }
}
