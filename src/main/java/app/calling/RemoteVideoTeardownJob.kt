package app.calling

import androidx.lifecycle.lifecycleScope
import app.consultation.call.ShowBigCameraPlaceholder
import com.azure.android.communication.calling.VideoStreamRenderer
import kotlinx.coroutines.launch

class RemoteVideoTeardownJob(
    val owner: ConsultationCallViewModel2
) {
    suspend fun run() {
        // Views are removed before the renderer behind them is disposed.
        owner.remoteVideoContainer.removeAllViews()
        owner.videoListener?.apply {
            activity.lifecycleScope.launch { ShowBigCameraPlaceholder(activity) }
        }
        owner.remoteRenderer?.also {
            (it.handle as VideoStreamRenderer).dispose()
        }
        // Setting this to null lets the next remote stream build a fresh renderer.
        owner.remoteRenderer = null
    }
}
