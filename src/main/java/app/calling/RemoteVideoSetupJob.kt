package app.calling

import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.consultation.call.ShowBigVideoContainer
import app.toggle.VideoStreamHolder
import com.azure.android.communication.calling.RemoteVideoStream
import com.azure.android.communication.calling.VideoStreamRenderer
import com.azure.android.communication.calling.VideoStreamRendererView
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

/**
 * Shows the patient's video once their stream is available: builds the renderer once, adds its
 * view to the big container and swaps the placeholder for the video.
 */
class RemoteVideoSetupJob(
    val manager: ConsultationCallViewModel2,
    val remoteVideoStream: RemoteVideoStream
) {
    suspend fun run() {
        // A renderer already built for an earlier stream stays until RemoteVideoTeardownJob
        // clears it.
        if (manager.remoteRenderer == null) {
            manager.remoteRenderer = VideoStreamHolder(
                VideoStreamRenderer(remoteVideoStream, manager.context),
                null,
                remoteVideoStream
            ).also { store ->
                manager.remoteVideoContainer!!.addView(
                    store.fourth as VideoStreamRendererView,
                    FrameLayout.LayoutParams(-1, -1)
                )
            }
        }
        manager.videoListener?.apply {
            manager.activity.lifecycleScope.launch { ShowBigVideoContainer(manager.activity as ConsultationCallActivity)(this) }
        }
    }
}
