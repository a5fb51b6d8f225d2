/*
 * Runs the doctor's side of a consultation video call. It inflates the screen, wires the control
 * buttons and requests the audio, camera and Bluetooth permissions it needs. It gives the video
 * containers and three listeners to a lazily built call media controller. Callbacks from the call
 * layer update the ripple pulse and the mic and camera icons through coroutine tasks on
 * lifecycleScope. User actions go either to the controller (mic, camera, audio route) or to the
 * view model, keyed by the appointment id from the launching intent. Animating the controls out
 * enters picture-in-picture, and leaving it replays the controls in. onDestroy stops audio
 * routing, hangs up and disposes the call agent off the main thread.
 */
package ph.com.bellano.doctor.ui.communication.call

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import chat5.AudioDeviceType
import com.twilio.audioswitch.AudioDevice
import app.calling.ConsultationCallViewModel2
import com.azure.android.communication.calling.CommonCall
import app.mixed.ValueHolder
import app.consultation.call.CallControlsAnimator
import connection.ConnectToSignalRTask
import app.consultation.call.CallEventCollectJob
import app.consultation.call.CameraSwitchUpdate
import app.consultation.call.MicIconUpdate
import app.consultation.call.StartRipplePulse
import app.consultation.call.StopRipplePulse
import dagger.hilt.android.AndroidEntryPoint
import app.diskcache.DiskCacheEditor as DragHandler
import kotlinx.coroutines.launch
import app.util.logDebug
import app.appointment.repo.ClinicRepository
import app.consultation.call.CallActivityController
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ActivityConsultationCallBinding
import ph.com.bellano.doctor.receiver.OnCallReceiveReceiver
import ph.com.bellano.doctor.receiver.OnCallStatusReceiver
import call.session.CallMediaController
import session.CommonCallConnection
import session.CommonLocalParticipant
import session.CommonRemoteParticipant
import app.ui.autocomplete.setBackgroundRes
import touch.TouchMode
import extensions.setOnSafeClickListener as setOnClickAction

@AndroidEntryPoint
class ConsultationCallActivity : Hilt_ConsultationCallActivity() {

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The other launchers below follow the same rule.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleActivityResult
    );

    internal val viewModel: ConsultationCallViewModel by viewModels()
    /**
     * Built on the first getCallManager call, and the same instance is reused after that.
     * featureFlags must already be set, with its a value being a ClinicRepository. Otherwise the
     * !! or the cast throws. Several methods cast the result back to ConsultationCallViewModel2,
     * which holds because this block creates nothing else.
     */
    private val callManagerLazy: Lazy<CallMediaController> = lazy {
        ConsultationCallViewModel2(featureFlags!!.a as ClinicRepository)
    }
    /**
     * Gets its activity, binding, listener and drag handler in onCreate, and it must have them
     * before setupInitialLayout or animateControlsOut runs.
     */
    val layoutAnimator = CallControlsAnimator()
    /**
     * Set to false while a permission request is outstanding. onPause animates the controls out
     * only when this is true, so a pause caused by a permission dialog does not start the move
     * into picture-in-picture.
     */
    var hasAudioPermission: Boolean = true
    var featureFlags :  ValueHolder? = null
    /**
     * onStop brings the call screen back from picture-in-picture only while this is false.
     */
    var callEnded: Boolean = false
    lateinit var viewBinding :ActivityConsultationCallBinding
    /**
     * selectAudioRoute asks for BLUETOOTH_CONNECT only while this is 0. After the first increment,
     * every tap goes straight to route selection.
     */
    private var bluetoothPermissionAttempts: Int = 0

    /**
     * Activity result launcher for audio permission request.
     */
    private val audioPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::handleAudioPermissionResult
    )

    /**
     * Activity result launcher for camera permission request.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::handleCameraPermissionResult
    )

    /**
     * Activity result launcher for bluetooth permission request.
     */
    private val bluetoothPermissionLauncher : ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::handleBluetoothPermissionResult
    )

    /**
     * Listener for handling call connection events.
     */
    private val callConnectionListener = object : CommonCallConnection.CallConnectionListener {

        /**
         * Handles the event when a call is created.
         */
        override fun onCallCreated(call: CommonCall?) {
            (getCallManager() as ConsultationCallViewModel2).callController?.showWaiting()
        }

        /**
         * Handles the event when a call is connected.
         */
        override fun onCallConnected() {
            // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
            // destroyed, so the pulse task never outlives the screen. The task object is invoked
            // with the launched coroutine's scope.
            lifecycleScope.launch {
                StartRipplePulse(this@ConsultationCallActivity)(this)
            }
        }

        /**
         * Handles the event when a call ends.
         */
        override fun onCallEnded() {
            lifecycleScope.launch {
                StopRipplePulse(this@ConsultationCallActivity)(this)
            }
        }

        /**
         * Handles the event when a call is put on hold.
         */
        override fun onCallOnHold() {}

        /**
         * Handles the event when a screen share remote participant is created.
         */
        override fun onScreenShareParticipantCreated(screenShareRemoteParticipant: CommonRemoteParticipant?) {}

        /**
         * Handles the event when the audio mute state changes.
         */
        override fun onAudioMuteStateChanged(identifier: String?, isMuted: Boolean) {}
    }

    /**
     * Listener for handling changes in the local participant's state.
     */
    private val localParticipantListener = object : CommonLocalParticipant.CommonLocalParticipantListener {

        // Each camera or mic change is turned into a one-shot UI task launched on lifecycleScope.
        // This is the path that updates the control icons.
        override fun onCameraStateChanged(isEnabled: Boolean) {
            lifecycleScope.launch {
                CameraSwitchUpdate(
                    this@ConsultationCallActivity,
                    isEnabled
                )(this)
            }
        }

        override fun onMicStateChanged(isEnabled: Boolean) {
            lifecycleScope.launch {
                MicIconUpdate(
                    this@ConsultationCallActivity,
                    isEnabled
                )(this)
            }
        }

        // Runs directly, not in a coroutine. The speaker button is selected only for SPEAKERPHONE,
        // and any other route clears it.
        override fun onAudioDeviceChanged(audioDevice: AudioDeviceType) {
            viewBinding.speakerControlImageView.isSelected = audioDevice == AudioDeviceType.SPEAKERPHONE
        }
    }


    private val remoteParticipantListener = object : CommonRemoteParticipant.CommonRemoteParticipantListener {

        // The remote state is passed negated: state true calls CameraSwitchUpdate with false, and
        // state false calls it with true.
        override fun onVideoStreamStateChanged(state: Boolean) {
            lifecycleScope.launch {
                CameraSwitchUpdate(
                    this@ConsultationCallActivity,
                    !state
                )(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        viewBinding = ActivityConsultationCallBinding
            .inflate(layoutInflater)
            .apply {
                setContentView(root)
            }
                // Insets are applied after setContentView so they reach the attached root view.
                applySystemBarInsets(viewBinding.root)
        // Keeps the display on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // initialize the layout animator and setup listener for swipe handling
       layoutAnimator.apply {
            // Set before the doOnLayout block below, which uses these references.
            activity =this@ConsultationCallActivity
            this.viewBinding =this@ConsultationCallActivity.viewBinding
            // When the controls have animated out, the call goes on in picture-in-picture.
            listener = ConnectToSignalRTask { enterPictureInPictureMode(buildPictureInPictureParams()) }
        }
        // Wait for the main camera card to be laid out before setting up the initial layout
       viewBinding.mainCameraCardView.doOnLayout {
           // doOnLayout runs now if the card is already laid out, or else once after its next
           // layout, so the initial positions are computed from real sizes.
           layoutAnimator.setupInitialLayout()
       }
       // The drag handler is attached to the small video card.
       layoutAnimator.dragHandler = DragHandler(viewBinding.smallCardView, TouchMode.STICKY_X, true)
        setupClickListener()

        // The collector lives in lifecycleScope and stops when the activity is destroyed.
        lifecycleScope.launch {
           CallEventCollectJob(this@ConsultationCallActivity)(this)
        }

        // Check for audio permission and request if necessary
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Only RECORD_AUDIO is checked here. When it is already granted, the camera is not
            // requested on this path and the agreement loads at once.
            hasAudioPermission = true
            getViewModel().getAgreement(getAppointmentId())
        } else {
            // The agreement is loaded later by handleAudioPermissionResult, and only if every
            // requested permission is granted.
            hasAudioPermission = false
            val permissions = mutableListOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )

            // BLUETOOTH_CONNECT is a runtime permission only from API 31. On API 30 the array
            // holds just RECORD_AUDIO and CAMERA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            audioPermissionLauncher.launch(permissions.toTypedArray())
        }

        // The containers and listeners are attached before the initial state below is pushed, so
        // audioListener is not null when it is called.
        val callManager = getCallManager()
        callManager.localVideoContainer = viewBinding.smallVideoContainerFrameLayout
        callManager.remoteVideoContainer = viewBinding.bigVideoContainerFrameLayout
        callManager.callUi = callConnectionListener
        callManager.audioListener = localParticipantListener
        callManager.videoListener = remoteParticipantListener
        (callManager as ConsultationCallViewModel2).callController = CallActivityController(this)

        // Each initial value is set on the controller, and then the local listener is called by
        // hand so the mic, camera and speaker icons match. The call starts with camera on, mic on
        // and speakerphone.
        val defaultAudioDevice = AudioDeviceType.SPEAKERPHONE
        callManager.cameraOn = true
        callManager.audioListener?.onCameraStateChanged(true)
        callManager.micOn = true
        callManager.audioListener?.onMicStateChanged(true)
        callManager.currentAudioDevice = defaultAudioDevice
        callManager.audioListener?.onAudioDeviceChanged(defaultAudioDevice)

        // Back does not finish the activity. It animates the controls out, and the animator's
        // listener then enters picture-in-picture.
        onBackPressedDispatcher.addCallback(
            this,
            object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               layoutAnimator.animateControlsOut()
           }
        })
    }

    /**
     * Every button uses the safe click action and ends in either a controller call or a view model
     * request for the current appointment id.
     */
    private fun setupClickListener(){

        viewBinding.mainCameraCardView.setOnClickAction {
        }
        // Set up click listeners for control buttons
        viewBinding.micControlImageView.setOnClickAction {
            toggleMic()
        }

        // Set up click listeners for control buttons
        viewBinding.cameraControlImageView.setOnClickAction {
            toggleCamera()
        }

        // Open the audio output selection
        viewBinding.speakerControlImageView.setOnClickAction {
            toggleSpeaker()
        }

        // Switch between front and back camera
        viewBinding.switchCameraImageView.setOnClickAction {
            switchCamera()
        }

        // End the call
        viewBinding.endCallImageView.setOnClickAction {
            endCall()
        }

        // Navigate to consultation intake
        viewBinding.appointmentButton.setOnClickAction {
            goToConsultationIntakeActivity()
        }

        // Open a chat
        viewBinding.messageImageView.isEnabled = false
        viewBinding.messageImageView.setOnClickAction {
            openChat()
        }
        viewBinding.fileImageView.setOnClickAction {

            // Requests the medical record download for this appointment.
            getViewModel().downloadMedicalRecord(getAppointmentId())
        }

        // Export prescription
        viewBinding.notesImageView.setOnClickAction {
            getViewModel().exportPrescription(getAppointmentId())
        }

        // After the buttons are wired, two broadcasts are sent: one built by
        // OnCallReceiveReceiver.createIntent, and one to OnCallStatusReceiver with IS_ONLINE set
        // to false.
        sendBroadcast(OnCallReceiveReceiver.createIntent(this, ""))
        val statusIntent = Intent(this, OnCallStatusReceiver::class.java)
        statusIntent.putExtra("IS_ONLINE", false)
        sendBroadcast(statusIntent)
    }

    /**
     * Only RESULT_OK triggers a new layout of the main card. A cancelled result is ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewBinding.mainCameraCardView.requestLayout()
        }
    }

    /**
     * Handles the result of the audio permission request.
     * If all permissions are granted, loads the agreement.
     * Otherwise, finishes the activity.
     *
     * @param permissions The requested permissions and whether each was granted.
     */
    private fun handleAudioPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // Any denied entry closes the screen, including CAMERA or, on API 31+, BLUETOOTH_CONNECT.
        // For example, {RECORD_AUDIO=true, CAMERA=false} finishes the activity. An empty map
        // contains no false, so it takes the granted branch.
        if (permissions.containsValue(false)) {
            finish()
        } else {
            hasAudioPermission = true
            getViewModel().getAgreement(getAppointmentId())
        }
    }
    /**
     * A denial finishes the activity. A grant changes nothing here.
     */
    private fun handleCameraPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        if (permissions.containsValue(false)) {
            finish()
        }
    }

    /**
     * The grant result is not read. The flag is restored and selectAudioRoute runs again, and
     * because the attempt counter is now 1, it goes straight to route selection.
     */
    private fun handleBluetoothPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {

        hasAudioPermission = true
        selectAudioRoute()
    }

    /**
     * Toggles the microphone state between muted and unmuted.
     */
    private fun toggleMic() {

        // Reads the controller's current mic state and requests the opposite.
        getCallManager().setMicEnabled(!getCallManager().micOn)
    }
    private fun toggleCamera() {

        // Same flip as the mic, using cameraOn.
        getCallManager().setCameraEnabled(!getCallManager().cameraOn)
    }
    /**
     * Switches between front and back camera.
     */
    private fun switchCamera() {

        getCallManager().switchCamera()
    }
    /**
     * Opens the audio output selection.
     */
    private fun toggleSpeaker() {

        // The first tap may only start the Bluetooth permission request. Later taps switch or list
        // the routes.
        selectAudioRoute()
    }

    /**
     * Ends the current call.
     */
    private fun endCall() {

        // Ends the call through the view model, passing only the appointment id.
        getViewModel().endCall(getAppointmentId())
    }
    /**
     * Requests the appointment intake from the view model.
     */
    private fun goToConsultationIntakeActivity() {

        getViewModel().getAppointmentIntake(getAppointmentId())
    }

    /**
     * Opens the chat activity.
     */
    private fun openChat() {

        getViewModel().openChat(getAppointmentId())
    }

    /**
     * Ends the call when the new intent asks for it.
     */
    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)
        // Only the presence of the extra is checked, not its value. The view model gets true as
        // the second argument.
        if (intent.hasExtra("EXTRA_END_CALL")) {
            getViewModel().endCall(getAppointmentId(), true)
        }
    }
    /**
     * Handles the pause lifecycle event of the activity.
     */
    override fun onPause() {

        super.onPause()
        // Animating out leads into picture-in-picture through the listener set in onCreate. It is
        // skipped when the screen is already in picture-in-picture or a permission request is
        // pending.
        if (!isInPictureInPictureMode && hasAudioPermission) {
            layoutAnimator.animateControlsOut()
        }
    }
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {

        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Entering picture-in-picture makes the background transparent. Leaving it restores white
        // and replays the controls.
        if(isInPictureInPictureMode){

            viewBinding.mainConstraintLayout.setBackgroundRes(android.R.color.transparent)
        }else{

            viewBinding.mainConstraintLayout.setBackgroundRes(R.color.white)
            // Thirteen 500 ms animations restore the colour, the corner radius and the full
            // opacity of the controls. They are handed to animatorChain together with a block that
            // starts the two 250 ms fades.
            val animations = listOf(
                layoutAnimator.createColorAnimator(R.color.primary_8ff, R.color.primary_9CD, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.micControlImageView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.cameraControlImageView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.endCallImageView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.speakerControlImageView, 1f, 500L),
                layoutAnimator.createCornerRadiusAnimator(layoutAnimator.dpToPx(40f), 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.logoImageView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.smallCardView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.switchCameraImageView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.timerTextView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.notesImageView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.vacantImageView, 1f, 500L),
                layoutAnimator.createAlphaAnimator(viewBinding.fileImageView, 1f, 500L)
            )
            val secondaryAnimations = listOf(
                layoutAnimator.createAlphaAnimator(viewBinding.nameTextView, 1f, 250L),
                layoutAnimator.createAlphaAnimator(viewBinding.appointmentButton, 1f, 250L),
            )
            layoutAnimator.animatorChain(animations) {
                secondaryAnimations.forEach { it.start() }
            }
            // Posted 300 ms after the chain starts, so the remote video moves in while the 500 ms
            // animations are still running.
            viewBinding.mainCameraCardView.postDelayed({
                layoutAnimator.animateRemoteVideoIn()
            }, 300)
        }
    }
    /**
     * Handles the stop lifecycle event of the activity.
     * Brings the call screen back to the front while in picture-in-picture mode and the call has not ended.
     */
    override fun onStop() {

        super.onStop()
        // The relaunch intent carries only the appointment id and no EXTRA_END_CALL, so
        // onNewIntent does not end the call if it receives this intent.
        if (isInPictureInPictureMode && !callEnded) {

            val intent = createCallIntent(this, getAppointmentId())
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            startActivity(intent)
        }
    }

    /**
     * Handles the destroy lifecycle event of the activity.
     */
    override fun onDestroy() {

        // Stops the ripple pulse the same way the call-ended callback does.
        lifecycleScope.launch {
            StopRipplePulse(this@ConsultationCallActivity)(this)
        }
        // Release the call: stop audio routing, hang up and dispose the call agent
        val callController = getCallManager() as ConsultationCallViewModel2
        // The controller's job is cancelled before audio routing is stopped and the call is hung
        // up.
        callController.job.cancel()
        val audioSwitch = callController.audioSwitch
        // AudioSwitch.stop() deactivates an active route (restoring the saved audio mode,
        // microphone and speakerphone state and the audio focus) and releases its listeners.
        audioSwitch?.stop()
        // hangUp() returns a future that is awaited on a background thread, so the call agent is
        // disposed only after the hang-up has finished, even if it fails.
        if (callController.callAgent != null) {
            // Captured in a local so the background thread disposes this exact agent.
            val callAgent = callController.callAgent!!
            // hangUpRequested is set before hangUp is issued. When no call is active, the future
            // is null and the thread disposes the agent straight away.
            val hangUpFuture = if (callController.isInCall()) {
                callController.hangUpRequested = true
                callController.call!!.hangUp()
            } else null
            // get() blocks until the hang-up settles, which is why it runs on its own thread and
            // not on the main thread. Catching Exception covers both execution and interruption
            // failures.
            Thread {
                try {
                    hangUpFuture?.get()
                } catch (e: Exception) {
                    logDebug("lifecycle: onDestroy: hang-up failed: $e")
                }
                callAgent.dispose()
            }.start()
        }
        logDebug("lifecycle: onDestroy: $isInPictureInPictureMode")
        // super.onDestroy is called last, after the teardown has been started.
        super.onDestroy()
    }
    /**
     * Asks once for the Bluetooth permission, then switches between two audio outputs
     * or shows a menu when more are available.
     */

    fun selectAudioRoute() {
        // Traced on API 31+: the first tap sets the counter to 1 and launches the request, and the
        // result handler calls back into the else branch. Below API 31, the counter is raised and
        // the recursive call goes straight to the else branch, so the recursion is one level deep.
        if (bluetoothPermissionAttempts < 1) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // Cleared so that the pause caused by the permission dialog does not animate the
                // controls out.
                hasAudioPermission = false
                bluetoothPermissionAttempts++
                // Request permission for bluetooth
                bluetoothPermissionLauncher.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))

            } else {
                bluetoothPermissionAttempts++
                selectAudioRoute()
            }
        } else {
            val audioSwitch = (getCallManager() as ConsultationCallViewModel2).audioSwitch
            // With no AudioSwitch, the list is empty. Size 0 takes the two-or-fewer path,
            // firstOrNull returns null and nothing changes.
            val availableAudioDevice: List<AudioDeviceType> = if (audioSwitch == null) {
                emptyList()
            } else {
                // Maps each AudioSwitch device to the app's type, keeping the library's order. The
                // when must cover every AudioDevice subtype to compile as an expression.
                audioSwitch.availableAudioDevices.map { device ->
                    when (device) {
                        is AudioDevice.BluetoothHeadset -> AudioDeviceType.BLUETOOTH_HEADSET
                        is AudioDevice.WiredHeadset -> AudioDeviceType.WIRED_HEADSET
                        is AudioDevice.Earpiece -> AudioDeviceType.EARPIECE
                        is AudioDevice.Speakerphone -> AudioDeviceType.SPEAKERPHONE
                    }
                }
            }
            val menu = PopupMenu(this, viewBinding.speakerControlImageView, Gravity.END)

            // With two or fewer routes, the button switches to the first route that is not current
            // and shows no menu. For example, [EARPIECE, SPEAKERPHONE] with SPEAKERPHONE current
            // switches to EARPIECE. A single route equal to the current one changes nothing.
            val guardAudioDevice =availableAudioDevice.size <= 2

            if(guardAudioDevice) {
                val currentAudioDevice = availableAudioDevice.firstOrNull{
                    it != getCallManager().currentAudioDevice
                }
                currentAudioDevice?.let {
                    getCallManager().setAudioDevice(it)
                }
                return
            }


            // Each item id is the enum ordinal, so the click handler maps it back with
            // values().getOrNull. The two sides stay consistent even if the enum constants are
            // reordered.
            availableAudioDevice.forEach { audioDevice ->
                val (title, icon) = when (audioDevice) {
                    AudioDeviceType.BLUETOOTH_HEADSET -> R.string.consultation_call_audio_bluetooth to R.drawable.ic_audio_bluetooth_headset
                    AudioDeviceType.WIRED_HEADSET -> R.string.consultation_call_audio_headset to R.drawable.ic_audio_wired_headset
                    AudioDeviceType.EARPIECE -> R.string.consultation_call_audio_phone to R.drawable.ic_audio_earpiece
                    AudioDeviceType.SPEAKERPHONE -> R.string.consultation_call_audio_speaker to R.drawable.ic_audio_speakerphone
                }
                menu.menu.add(
                    Menu.NONE,
                    audioDevice.ordinal,
                    Menu.NONE,
                    title
                )
                    .setIcon(icon)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            menu.setOnMenuItemClickListener {
                // An id outside the enum's range gives null and is ignored. The handler returns
                // true to mark the click as consumed.
                val audioDevice = AudioDeviceType.values().getOrNull(it.itemId)

                audioDevice?.let { device -> getCallManager().setAudioDevice(device) }
                true
            }
            // Without forcing, popup menus do not show the route icons.
            menu.setForceShowIcon(true)
            menu.show()
        }
    }


    fun getViewModel(): ConsultationCallViewModel =
        viewModel

    /**
     * The first call creates the controller through the lazy block.
     */
    fun getCallManager(): CallMediaController =
        callManagerLazy.value

    /**
     * When the extra is missing, an empty string is passed to every view model request.
     */
    fun getAppointmentId(): String =
        intent.getStringExtra("EXTRA_APPOINTMENT_ID")
            ?: ""

    companion object {

        const val INITIAL_VALUE = 0

        /**
         * Uses the same extra key that getAppointmentId reads, and onStop builds its relaunch
         * intent here.
         */
        fun createCallIntent(context: Context, appointmentId: String): Intent =
            Intent(context, ConsultationCallActivity::class.java)
                .putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
    }
}
