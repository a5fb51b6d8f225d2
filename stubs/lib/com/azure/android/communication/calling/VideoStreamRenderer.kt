// Stands for Azure Communication Calling's VideoStreamRenderer: makes views for a stream; tells its listeners the first frame came.
package com.azure.android.communication.calling

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class VideoStreamRenderer(val stream: CallVideoStream, val context: Context) {

    private val listeners = CopyOnWriteArrayList<RendererListener>()
    private val views = CopyOnWriteArrayList<VideoStreamRendererView>()
    var isDisposed = false
        private set

    /**
     * This stub always reports 640 by 480, whatever the stream is; the real renderer reports the
     * size of the video it receives.
     */
    val size: StreamSize = StreamSize(640, 480)

    fun addRendererListener(listener: RendererListener) {
        listeners.add(listener)
    }

    fun removeRendererListener(listener: RendererListener) {
        listeners.remove(listener)
    }

    fun createView(): VideoStreamRendererView = createView(CreateViewOptions(ScalingMode.CROP))

    fun createView(options: CreateViewOptions): VideoStreamRendererView {
        val view = VideoStreamRendererView(context, options.scalingMode)
        views.add(view)
        // In this stub the first-frame callback fires once the view is posted, so no frame is
        // involved; the real renderer calls it when the first video frame is drawn.
        view.post {
            if (isDisposed) {
                listeners.forEach { it.onRendererFailedToStart() }
            } else {
                listeners.forEach { it.onFirstFrameRendered() }
            }
        }
        return view
    }

    fun dispose() {
        isDisposed = true
        views.forEach { it.dispose() }
        views.clear()
    }
}
