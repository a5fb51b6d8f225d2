/*
 * Turns each tap or callback on the call screen into one action chosen by the integer mode fixed
 * at construction, so the screen makes one handler per view or callback. Permission results cancel
 * and close the screen, and a confirmed end call dismisses the dialog and ends the call through
 * the view model. Clicks open other screens, animate the controls in or out, toggle the mic or
 * camera, switch cameras or show the end-call dialog. The end-call dialog takes a mode-3 handler
 * as its positive action, so ending a call runs mode 10, then the dialog, then mode 3, then
 * endCall. The mic and camera toggles flip flags on the call manager first, then post icon updates
 * on the lifecycle scope of the call controller's activity.
 */
package app.consultation.call

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.calling.ConsultationCallViewModel2 as AzureCallManager
import app.util.loggerTagFor
import com.azure.android.communication.calling.LocalVideoStream
import com.azure.android.communication.calling.VideoDeviceInfo
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.ConfirmationDialogFragment
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileActivity
import ph.com.bellano.doctor.ui.main.MainActivity

/**
 * Callback shared by the call screen; [mode] selects the action.
 *
 * - 0..2: permission result, cancels and closes the call screen
 * - 3: end call confirmed from the confirmation dialog
 * - 4 and above: click on one of the call screen views, see [handleClick]
 */
class ConsultationCallActionHandler(
    val activity: ConsultationCallActivity,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * The argument is untyped, so each branch casts it to what its mode expects: Boolean for 0..2,
     * the dialog for 3 and View for the rest. A wrong type, or null where a non-null type is cast,
     * makes the cast throw.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0, 1, 2 -> {
                // Only the cast runs here, so granted and denied results both close the screen.
                p1 as Boolean
                // The result is set before finish so the launching screen receives
                // RESULT_CANCELED.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }

            // The dialog is dismissed before endCall runs, so it does not stay on screen while the
            // call ends.
            3 -> {
                (p1 as ConfirmationDialogFragment).dismiss()
                activity.viewModel.endCall(activity.getAppointmentId(), false)
            }

            else -> handleClick(p1 as View)
        }
    }

    /**
     * Handles clicks on the call interface.
     *
     * Mode mapping:
     * - 4: clinical note
     * - 5: call controls visibility toggle (layout animation)
     * - 6: microphone mute/unmute
     * - 7: camera on/off (requests CAMERA permission if missing)
     * - 8: audio output selection
     * - 9: switch to the next camera facing
     * - 10: end call confirmation dialog
     * - 11: return to MainActivity
     * - 12: live chat
     * - else: patient file viewer
     */
    private fun handleClick(clickedView: View) {
        // Reached from invoke for every mode that is not 0..3, so mode 13 and any negative mode
        // fall through to the patient file branch.
        when (mode) {
            4 -> {
                // The clinical note opens through the activity's launcher with
                // FLAG_ACTIVITY_NEW_TASK and is marked as an ongoing call.
                activity.startActivityLauncher.launch(
                    ClinicalNoteActivity.createIntent(
                        activity,
                        activity.getAppointmentId(),
                        isOngoingCall = true,
                        callDurationSeconds = activity.getCallManager().let {
                            // The duration is passed only while the timer runs; for example, 125
                            // elapsed seconds on a running timer gives 125, and a stopped timer
                            // gives null.
                            if (it.timerRunning) it.elapsedSeconds else null
                        }
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            5 -> {
                val helper = activity.layoutAnimator
                // isControlsHidden picks the branch and is flipped at the end of this mode, so
                // taps alternate between show and hide.
                if (helper.isControlsHidden) {
                    // Show the controls, then fade in the name and appointment button
                    val controlAnimators = listOf(
                        helper.createAlphaAnimator(
                            helper.viewBinding.micControlImageView,
                            1f,
                            250L
                        ),
                        helper.createAlphaAnimator(
                            helper.viewBinding.cameraControlImageView,
                            1f,
                            250L
                        ),
                        helper.createAlphaAnimator(
                            helper.viewBinding.endCallImageView,
                            1f,
                            250L
                        ),
                        helper.createAlphaAnimator(
                            helper.viewBinding.speakerControlImageView,
                            1f,
                            250L
                        ),
                        helper.createCornerRadiusAnimator(helper.dpToPx(40f), 250L)
                    )
                    // These 500 ms fades are not started here but from the callback given to
                    // playAnimatorsTogether, which the comment above puts after the 250 ms control
                    // fades.
                    val labelAnimators = listOf(
                        helper.createAlphaAnimator(
                            helper.viewBinding.nameTextView,
                            1f,
                            500L
                        ),
                        helper.createAlphaAnimator(
                            helper.viewBinding.appointmentButton,
                            1f,
                            500L
                        )
                    )
                    helper.playAnimatorsTogether(
                        controlAnimators
                    ) { labelAnimators.forEach { it.start() } }
                    // Cloning the live constraints changes only the main camera card's constraints
                    // and keeps the rest of the layout as it is.
                    val constraint = ConstraintSet()
                    constraint.clone(helper.viewBinding.contentConstraintLayout)
                    constraint.setMargin(
                        helper.viewBinding.mainCameraCardView.id,
                        ConstraintSet.TOP,
                        helper.dpToPx(-40f).toInt()
                    )
                    // With the dimension ratio cleared, the percent height alone sets the card's
                    // height: 69% of the parent, with a -40 dp top margin.
                    constraint.setDimensionRatio(helper.viewBinding.mainCameraCardView.id, null)
                    constraint.constrainPercentHeight(helper.viewBinding.mainCameraCardView.id, 0.69f)
                    val transition: TransitionSet = AutoTransition()
                    transition.setInterpolator(AccelerateDecelerateInterpolator())
                    transition.setDuration(500L)
                    // The listener that adjusts the small camera's Y position is added only when
                    // the controls are shown, not when they are hidden.
                    val transitionWithListener =
                        transition.addListener(helper.createTransitionListenerAdjustSmallCameraYAxis())
                    // beginDelayedTransition has to run before applyTo so the constraint change
                    // animates over 500 ms instead of jumping.
                    TransitionManager.beginDelayedTransition(
                        helper.viewBinding.contentConstraintLayout,
                        transitionWithListener
                    )
                    constraint.applyTo(helper.viewBinding.contentConstraintLayout)
                    // When the controls are shown, the draggable container and logo move to a 90
                    // dp top margin, against 50 dp when they are hidden.
                    helper.setTopMargin(
                        helper.viewBinding.draggableContainerConstraintLayout,
                        helper.dpToPx(90f)
                    )
                    helper.setTopMargin(
                        helper.viewBinding.logoImageView,
                        helper.dpToPx(90f)
                    )
                    helper.setTopMargin(
                        helper.viewBinding.bigVideoContainerFrameLayout,
                        40f
                    )
                    helper.setTopMargin(
                        helper.viewBinding.rippleView,
                        40f
                    )
                } else {
                    // Hide the controls and expand the video to full height
                    helper.playAnimatorsTogether(
                        listOf(
                            helper.createAlphaAnimator(
                                helper.viewBinding.nameTextView,
                                0f,
                                50L
                            ),
                            helper.createAlphaAnimator(
                                helper.viewBinding.micControlImageView,
                                0f,
                                250L
                            ),
                            helper.createAlphaAnimator(
                                helper.viewBinding.cameraControlImageView,
                                0f,
                                250L
                            ),
                            helper.createAlphaAnimator(
                                helper.viewBinding.endCallImageView,
                                0f,
                                250L
                            ),
                            helper.createAlphaAnimator(
                                helper.viewBinding.speakerControlImageView,
                                0f,
                                250L
                            ),
                            helper.createAlphaAnimator(
                                helper.viewBinding.appointmentButton,
                                0f,
                                50L
                            ),
                            helper.createCornerRadiusAnimator(0f, 250L)
                        ),
                        null
                    )
                    // The hide branch undoes the show branch: a zero top margin and 100% height
                    // make the video fill the layout over a 250 ms transition.
                    val constraint = ConstraintSet()
                    constraint.clone(helper.viewBinding.contentConstraintLayout)
                    constraint.setMargin(
                        helper.viewBinding.mainCameraCardView.id,
                        ConstraintSet.TOP,
                        0
                    )
                    constraint.setDimensionRatio(helper.viewBinding.mainCameraCardView.id, null)
                    constraint.constrainPercentHeight(helper.viewBinding.mainCameraCardView.id, 1f)
                    val transition: TransitionSet = AutoTransition()
                    transition.setInterpolator(AccelerateDecelerateInterpolator())
                    transition.setDuration(250L)
                    TransitionManager.beginDelayedTransition(
                        helper.viewBinding.contentConstraintLayout,
                        transition
                    )
                    // applyTo comes after beginDelayedTransition for the same reason as in the
                    // show branch.
                    constraint.applyTo(helper.viewBinding.contentConstraintLayout)
                    helper.setTopMargin(
                        helper.viewBinding.draggableContainerConstraintLayout,
                        helper.dpToPx(50f)
                    )
                    helper.setTopMargin(
                        helper.viewBinding.logoImageView,
                        helper.dpToPx(50f)
                    )
                    helper.setTopMargin(
                        helper.viewBinding.bigVideoContainerFrameLayout,
                        0f
                    )
                    helper.setTopMargin(
                        helper.viewBinding.rippleView,
                        0f
                    )
                }
                // Flipped after either branch ends, so the flag names the state just entered.
                helper.isControlsHidden = !helper.isControlsHidden
            }

            // Nothing happens while callClient is null; micOn is not even flipped.
            6 -> {
                val callManager = activity.getCallManager() as AzureCallManager
                if (callManager.callClient != null) {
                    // micOn flips even outside a call, and the SDK mute or unmute is called only
                    // while isInCall is true.
                    callManager.micOn = !callManager.micOn
                    if (callManager.micOn) {
                        if (callManager.isInCall()) {
                            callManager.call!!.unmuteOutgoingAudio(callManager.context)
                        }
                    } else if (callManager.isInCall()) {
                        callManager.call!!.muteOutgoingAudio(callManager.context)
                    }
                    val listener = callManager.callController
                    if (listener != null) {
                        // micOn is read before launch, so the coroutine shows the state at the
                        // time of the tap even if a later tap changes micOn.
                        val isMicOn = callManager.micOn
                        val callActivity = listener.activity
                        // The icon updates only when a call controller is set, and it runs in that
                        // controller activity's lifecycle scope.
                        callActivity.lifecycleScope.launch {
                            MicIconUpdate(callActivity, isMicOn)(this)
                        }
                    }
                }
            }

            // The camera toggles only with CAMERA permission granted; otherwise the permission is
            // requested and cameraOn is left unchanged.
            7 -> {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    val callManager = activity.getCallManager() as AzureCallManager
                    if (callManager.callClient != null) {
                        callManager.cameraOn = !callManager.cameraOn
                        // Captured before launch so the icon coroutine sees this tap's value.
                        val cameraOn = callManager.cameraOn
                        val listener = callManager.callController
                        if (listener != null) {
                            val callActivity = listener.activity
                            callActivity.lifecycleScope.launch {
                                CameraSwitchUpdate(callActivity, cameraOn)(this)
                            }
                        }
                        // Local video starts or stops right after the icon update is posted,
                        // without waiting for it to run.
                        if (callManager.cameraOn) {
                            callManager.startLocalVideo()
                        } else {
                            callManager.stopLocalVideo()
                        }
                    }
                } else {
                    activity.hasAudioPermission = false
                    // The result of this request comes back through cameraPermissionLauncher and
                    // not through this handler.
                    activity.cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }

            8 -> activity.selectAudioRoute()

            9 -> {
                val callManager = activity.getCallManager() as AzureCallManager
                // Switching needs more than one camera and the camera on; otherwise the tap does
                // nothing.
                if (callManager.getAvailableCameras().size > 1 && callManager.cameraOn) {
                    val currentCamera: VideoDeviceInfo? = callManager.localCameraSource
                    // One camera per facing; pick the one after the current camera
                    val cameraInfoList = callManager.getAvailableCameras().distinctBy { it.cameraFacing }
                    // indexOfFirst returns -1 when the current camera is missing or null, so index
                    // becomes 0 and the first entry is picked. With [front, back], front gives 1,
                    // which is back.
                    val index = cameraInfoList.indexOfFirst { it.id == currentCamera?.id } + 1
                    val cameraInfo =
                        if (index >= cameraInfoList.size) cameraInfoList.first() else cameraInfoList[index]
                    // The new source is stored even when no renderer exists, so the next stream
                    // can start from it.
                    callManager.localCameraSource = cameraInfo
                    val localVideo = callManager.localRenderer
                    if (localVideo != null) {
                        // The second element of localRenderer is taken as the local stream; the !!
                        // throws if the pair holds null there.
                        val stream = (localVideo.second as LocalVideoStream?)!!
                        // get() blocks until the future returned by switchSource completes,
                        // whenever it returns one.
                        stream.switchSource(callManager.localCameraSource!!)?.get()
                    }
                }
            }

            10 -> {
                // The positive button gets a new mode-3 handler, which dismisses the dialog and
                // ends the call; the negative button only dismisses it.
                val fragment = ConfirmationDialogFragment.newInstance()
                fragment.setTitle(activity.getString(R.string.consultation_call_end_call_confirmation_title))
                fragment.setMessage(
                    activity.getString(R.string.consultation_call_end_call_confirmation_description)
                )
                fragment.setPositiveButton(
                    activity.getString(R.string.consultation_call_end_call_confirmation_proceed),
                    ConsultationCallActionHandler(activity, 3)
                )
                fragment.setNegativeButton(
                    activity.getString(R.string.consultation_call_end_call_confirmation_cancel)
                ) { fragment.dismiss() }
                // loggerTagFor supplies the fragment manager tag for the dialog.
                fragment.show(activity.supportFragmentManager, fragment.loggerTagFor())
            }

            // MainActivity starts with no flags, so the call screen stays on the back stack.
            11 -> activity.startActivity(
                MainActivity.newIntent(activity)
            )

            12 -> activity.startActivity(
                ConsultationChatLiveActivity.newIntent(activity, activity.getAppointmentId())
            )

            else -> run {
                // The appointment id is read on each tap, so the patient file gets the id the
                // activity holds at that moment.
                val appointmentId = activity.getAppointmentId()
                val intent =
                    Intent(activity, OnCallPatientFileActivity::class.java).apply {
                        // The extra key is a string literal, so the receiving activity has to read
                        // this exact key.
                        putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
                    }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }
}
