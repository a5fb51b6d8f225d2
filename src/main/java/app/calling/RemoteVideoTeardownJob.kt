/*
 * Removes the remote participant's video. It clears remoteVideoContainer, shows the big camera
 * placeholder when a video listener exists, and disposes the remote renderer. It then sets
 * remoteRenderer to null so onRemoteParticipantJoined can build a new one.
 */
package app.calling

import androidx.lifecycle.lifecycleScope
import app.consultation.call.ShowBigCameraPlaceholder
import com.azure.android.communication.calling.VideoStreamRenderer
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class RemoteVideoTeardownJob(
    val owner: ConsultationCallViewModel2
) {
    suspend fun run() {
        // A null container throws here before the renderer is disposed or cleared.
        owner.remoteVideoContainer!!.removeAllViews()
        owner.videoListener?.apply {
            owner.activity.lifecycleScope.launch { ShowBigCameraPlaceholder(owner.activity as ConsultationCallActivity)(this) }
        }
        owner.remoteRenderer?.also {
            (it.first as VideoStreamRenderer).dispose()
        }
        owner.remoteRenderer = null
    }
}
