// Stands for Azure Communication Calling's RendererListener.
package com.azure.android.communication.calling

interface RendererListener {
    fun onFirstFrameRendered()
    fun onRendererFailedToStart()
}
