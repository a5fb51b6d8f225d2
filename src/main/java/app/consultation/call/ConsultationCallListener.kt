/*
 * One callback object serves both the call screen's activity-result launchers and its audio-route
 * popup menu. The constructor's action code picks the result branch: 0 for a returning call
 * screen, 1 for the microphone request, 2 for the camera request, and any other code for route
 * selection. Menu clicks ignore the action code and switch the call manager's audio device.
 */
package app.consultation.call

import android.Manifest
import android.app.Activity
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import chat5.AudioDeviceType
import app.util2.DialogAndQueryHelper
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

/**
 * The action must match what its launcher delivers: 0 expects an ActivityResult and every other
 * value expects a map from permission name to grant flag, otherwise the casts below throw
 * ClassCastException.
 */
class ConsultationCallListener(
    val activity: ConsultationCallActivity,
    val action: Int,
) : ActivityResultCallback<Any?>, PopupMenu.OnMenuItemClickListener {

    override fun onActivityResult(result: Any?) {
        when (action) {
            0 -> {
                val activity = activity
                val data = (result as ActivityResult).resultCode
                // Only RESULT_OK marks the appointment's call completed and asks for the
                // completion view. Any other result code does nothing.
                if (data == Activity.RESULT_OK) {
                    activity.viewModel.onCallCompleted(activity.appointmentId, isOpenCallCompleteView = true)
                }
                return
            }
            1 -> {
                val activity = activity
                val map = result as Map<String, Boolean>
                // The flag is cleared first, so a denied microphone leaves it false unless the
                // camera check below sets it.
                activity.hasAudioPermission = false
                val permissions = map
                if (permissions[Manifest.permission.RECORD_AUDIO] == true) {
                    activity.hasAudioPermission = true
                    val viewModel = activity.viewModel
                    val appointmentId = activity.appointmentId
                    // The call starts only after a microphone grant, in the view model's scope,
                    // which outlives a recreated activity.
                    viewModel.viewModelScope.launch { StartConsultationCall(viewModel, appointmentId)() }
                } else {
                    val dialog = DialogAndQueryHelper.createAlertDialog(activity, activity)
                    dialog.showWarning()
                    dialog.setMessage(activity.getString(R.string.consultation_call_permission_audio))
                    // Dismissing this warning passes control to the action handler with code 0.
                    // The camera warning below sets no dismiss callback.
                    dialog.setOnDismissCallback(ConsultationCallActionHandler(activity, 0))
                    dialog.show()
                }
                if (permissions[Manifest.permission.CAMERA] == true) {
                    activity.hasAudioPermission = true
                }
                return
            }
            2 -> {
                val activity = activity
                val map = result as Map<String, Boolean>
                // The flag is set before the camera result is read, so a denied camera leaves it
                // true and only shows the warning.
                activity.hasAudioPermission = true
                val permissions = map
                if (permissions[Manifest.permission.CAMERA] == true) {
                    activity.hasAudioPermission = true
                } else {
                    val dialog = DialogAndQueryHelper.createAlertDialog(activity, activity)
                    dialog.showWarning()
                    dialog.setMessage(activity.getString(R.string.consultation_call_permission_camera))
                    dialog.show()
                }
                return
            }
            else -> {
                val activity = activity
                val map = result as Map<String, Boolean>
                // This branch never reads the grant values; it sets the flag and goes straight to
                // audio-route selection.
                activity.hasAudioPermission = true
                activity.selectAudioRoute()
                return
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = activity
        // Item ids 0 to 3 must match the ids the popup menu was built with. Any other id returns
        // false, so the click is left unconsumed.
        return when (item.itemId) {
            0 -> {
                activity.callManager.selectAudioDevice(AudioDeviceType.BLUETOOTH_HEADSET)
                true
            }
            1 -> {
                activity.callManager.selectAudioDevice(AudioDeviceType.WIRED_HEADSET)
                true
            }
            2 -> {
                activity.callManager.selectAudioDevice(AudioDeviceType.EARPIECE)
                true
            }
            3 -> {
                activity.callManager.selectAudioDevice(AudioDeviceType.SPEAKERPHONE)
                true
            }
            else -> false
        }
    }
}
