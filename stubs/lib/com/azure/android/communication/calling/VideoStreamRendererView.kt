// Stands for Azure Communication Calling's VideoStreamRendererView: the view a stream is drawn in (plain, no frames here).
package com.azure.android.communication.calling

import android.content.Context
import android.widget.FrameLayout

class VideoStreamRendererView internal constructor(context: Context, val scalingMode: ScalingMode) : FrameLayout(context) {

    var isDisposed = false
        private set

    fun updateScalingMode(mode: ScalingMode) {
    }

    fun dispose() {
        isDisposed = true
    }
}
