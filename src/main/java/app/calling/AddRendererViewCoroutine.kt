/*
 * Attaches the renderer view held in toggleStore.fourth to the manager's local video container,
 * stretched to fill it in both directions.
 */
package app.calling

import android.view.ViewGroup
import android.widget.FrameLayout
import app.toggle.VideoStreamHolder
import com.azure.android.communication.calling.VideoStreamRendererView

suspend fun AddRendererViewCoroutine(
    manager: ConsultationCallViewModel2,
    toggleStore: VideoStreamHolder,
) {
    // Throws if localVideoContainer is null or if fourth is not a VideoStreamRendererView.
    manager.localVideoContainer!!.addView(
        toggleStore.fourth as VideoStreamRendererView,
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ),
    )
}
