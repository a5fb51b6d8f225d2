/*
 * Maps state changes of remote video streams to setup or teardown jobs. Both run on the activity's
 * lifecycle scope, so pending work is cancelled when the activity is destroyed.
 */
package app.calling

import androidx.lifecycle.lifecycleScope
import com.azure.android.communication.calling.RemoteVideoStream
import com.azure.android.communication.calling.VideoStreamState
import com.azure.android.communication.calling.VideoStreamStateChangedEvent
import com.azure.android.communication.calling.VideoStreamStateChangedListener
import kotlinx.coroutines.launch

class VideoStreamStateListener(
    val manager: ConsultationCallViewModel2,
) : VideoStreamStateChangedListener {

    // region Calling API Events
    override fun onVideoStreamStateChanged(event: VideoStreamStateChangedEvent) {
        when (event.stream.state) {
            VideoStreamState.AVAILABLE,
            VideoStreamState.STARTED,
            -> {
                // The cast assumes this listener is attached only to remote streams; any other
                // stream type here would throw.
                val remoteVideoStream = event.stream as RemoteVideoStream
                manager.activity.lifecycleScope.launch {
                    RemoteVideoSetupJob(
                        manager = manager,
                        remoteVideoStream = remoteVideoStream,
                    ).run()
                }
            }

            // Stopped and not-available are handled the same way, and any state not listed is
            // ignored.
            VideoStreamState.STOPPED,
            VideoStreamState.NOT_AVAILABLE,
            -> {
                manager.activity.lifecycleScope.launch {
                    RemoteVideoTeardownJob(owner = manager).run()
                }
            }

            else -> {}
        }
    }
    // endregion
}
