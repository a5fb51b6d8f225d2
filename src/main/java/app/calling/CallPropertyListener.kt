/*
 * Reacts to call events for ConsultationCallViewModel2 and writes every result back to the shared
 * manager. With setting 0 it follows state changes: on connect it applies the saved camera and mic
 * choices, and on disconnect it releases the renderers and clears the call. Any other setting only
 * checks for a remote participant. Both paths stop the ripple pulse and pass the first remote
 * participant to onRemoteParticipantJoined.
 */
package app.calling

import androidx.lifecycle.lifecycleScope
import app.consultation.call.StopRipplePulse
import app.util.logDebug
import com.azure.android.communication.calling.CallState
import com.azure.android.communication.calling.PropertyChangedEvent
import com.azure.android.communication.calling.PropertyChangedListener
import com.azure.android.communication.calling.VideoStreamRenderer
import kotlinx.coroutines.launch

class CallPropertyListener(
    val manager: ConsultationCallViewModel2,
    val setting: Int,
) : PropertyChangedListener {

    // region Calling API Events
    override fun onPropertyChanged(event: PropertyChangedEvent) {
        // CallStartCallback registers setting 0 for state changes and setting 1 for
        // participant-count changes on the same call.
        when (setting) {
            0 -> {
                val state = manager.call!!.state
                if (state != null) {
                    manager.logDebug("AzureCall: $state")
                    when (state) {
                        CallState.CONNECTED -> {
                            manager.joined = true

                            // Local video follows the camera preference held by the manager, so a
                            // choice made before connecting takes effect here.
                            if (manager.cameraOn) {
                                manager.startLocalVideo()
                            } else {
                                manager.stopLocalVideo()
                            }

                            // Mute or unmute is sent only while isInCall reports true; otherwise
                            // the mic preference is left unapplied.
                            if (manager.micOn) {
                                if (manager.isInCall()) {
                                    manager.call!!.unmuteOutgoingAudio(manager.context)
                                }
                            } else {
                                if (manager.isInCall()) {
                                    manager.call!!.muteOutgoingAudio(manager.context)
                                }
                            }
                            // Only the first remote participant is used; if none is present yet,
                            // the participant-count listener handles them when the count changes.
                            val remoteParticipant = manager.call!!.remoteParticipants.firstOrNull()

                            if (remoteParticipant != null) {
                                // The pulse stop runs on the activity's lifecycle scope, so it is
                                // cancelled with the activity, and it is skipped when no activity
                                // controller is attached.
                                manager.activityController?.let { controller ->
                                    controller.activity.lifecycleScope.launch {
                                        StopRipplePulse(controller.activity)(this)
                                    }
                                }
                                manager.onRemoteParticipantJoined(remoteParticipant)
                            }
                        }

                        CallState.DISCONNECTED -> {
                            // Both renderers are disposed before the call reference is cleared,
                            // and only the first component of each holder is cast to
                            // VideoStreamRenderer.
                            manager.localRenderer?.let { (it.first as VideoStreamRenderer).dispose() }
                            manager.remoteRenderer?.let { (it.first as VideoStreamRenderer).dispose() }
                            manager.call = null
                            manager.remoteParticipantId = ""

                            // With video enabled the call screen is finished; otherwise local
                            // preview stops and the waiting view is shown again.
                            if (manager.videoEnabled) {
                                manager.callController?.finishCall()
                            } else {
                                manager.stopLocalVideo()
                                manager.callController?.showWaiting()
                            }
                            manager.timerRunning = false
                        }

                        else -> {
                        }
                    }
                }
            }

            else -> {
                val remoteParticipant = manager.call!!.remoteParticipants.firstOrNull()
                if (remoteParticipant != null) {
                    manager.activityController?.let { controller ->
                        controller.activity.lifecycleScope.launch {
                            StopRipplePulse(controller.activity)(this)
                        }
                    }
                    manager.onRemoteParticipantJoined(remoteParticipant)
                }
            }
        }
    }
    // endregion
}
