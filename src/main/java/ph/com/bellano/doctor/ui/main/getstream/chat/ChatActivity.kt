/*
 * Shows the Stream Chat screen for one appointment channel, "messaging:<id>", and ties header,
 * message list and composer views to view models built from one factory. Live consultations get an
 * end button, an elapsed-time clock and an idle watchdog, while past ones are read-only. The
 * clock's start time is stored per appointment in SharedPreferences, so it survives recreation,
 * and both timerTask and idleCheckTask repost themselves every second on main-looper handlers.
 * Touches, typing and attachments call recordActivity, which resets the idle clock. Pressing end,
 * or 300,000 ms without activity, ends the conversation, deletes the channel and opens the note
 * and rating screen.
 */
package ph.com.bellano.doctor.ui.main.getstream.chat

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.shashank.sony.fancytoastlib.FancyToast
import dagger.hilt.android.AndroidEntryPoint
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.messages.bindView
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.databinding.ActivityChatBinding
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallViewModel
import extensions.setOnSafeClickListener as setOnClickAction

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {
    private lateinit var binding: ActivityChatBinding

    /**
     * Gates timerTask's repost loop. It is set by startTimer and by the prefs check in onCreate,
     * cleared by stopTimer, and saved as "isRunning" in onPause.
     */
    private var timerRunning = false
    /**
     * Holds the per-appointment start time, the "isRunning" flag, the draft under "message_text"
     * and "has_active_chat".
     */
    private lateinit var prefs: SharedPreferences
    private val callViewModel: ConsultationCallViewModel by viewModels()
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * idleCheckTask shows its warning banner once fewer than 60,000 ms of this remain.
     */
    private val idleTimeoutMillis = 300_000L // 5 minutes


    companion object {
        /**
         * Held in the companion, so the idle clock is shared by every ChatActivity instance and
         * survives recreation; each new open resets it in onCreate.
         */
        private var lastActivityTime: Long = System.currentTimeMillis()
        private val initialFlag = 0

        /**
         * Key strings here must match the getBooleanExtra and getStringExtra reads in onCreate and
         * getAppointmentId.
         */
        fun createChatIntent(
            context: Context,
            appointmentId: String,
            patientName: String,
            isHappeningNow: Boolean,
            fromAnsweringChat: Boolean
        ): Intent = Intent(context, ChatActivity::class.java)
            .putExtra("key:id", appointmentId)
            .putExtra("key:patient_name", patientName)
            .putExtra("key:is_happening_now", isHappeningNow)
            .putExtra("key:from_answering_chat", fromAnsweringChat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setDefaultNightMode applies to the whole app process, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applySystemBarInsets(binding.root)

        prefs = getSharedPreferences("userPrefs", MODE_PRIVATE)

        // A past appointment always shows the fixed title, and for a live one a missing patient
        // name extra throws IllegalStateException.
        val patientName = if(!this.intent.getBooleanExtra("key:is_happening_now", false))  "Appointment Details"  else checkNotNull(this.intent.getStringExtra("key:patient_name"))

        // Resets the shared idle clock on every new open (answered or entered again) so a value
        // left by an earlier chat cannot end this one within the first second.
        if(savedInstanceState == null){
            recordActivity()
        }

        // Step 1 - Create three separate ViewModels for the views so it's easier
        // to customize them individually.
        val channelCid = "messaging:${getAppointmentId()}"

        // All three view models come from this one factory, so they share the same channel cid.
        val factory =
            MessageListViewModelFactory(
                context = this,
                cid = channelCid
            )

        val headerViewModel: MessageListHeaderViewModel by viewModels { factory }
        val messageListViewModel: MessageListViewModel by viewModels { factory }
        val messageComposerViewModel: MessageComposerViewModel by viewModels { factory }
        // Restores any saved draft into the composer. stopTimer later overwrites it with an empty
        // string.
        prefs.getString("message_text", "")?.let { messageComposerViewModel.setMessageInput(it) }

        // Step 2 - Bind the view and ViewModels, they are loosely coupled so it's easy to customize
        headerViewModel.bindView(binding.messageListHeaderView, this)
        messageListViewModel.bindView(binding.messageListView, this)
        messageComposerViewModel.bindView(binding.messageComposerView, this)

        binding.patientName.text = patientName

        // Each text change resets the idle clock and starts the clock for a live chat that is not
        // running. It then passes the text on so the composer view model keeps the input.
        binding.messageComposerView.setTextInputChangeListener{
            recordActivity()

            if (!timerRunning && intent.getBooleanExtra("key:is_happening_now", false)) {
                startTimer()
            }

            messageComposerViewModel.setMessageInput(it)

        }

        // Step 3 - Live consultations show the end button and timer, past ones are read-only
        if (intent.getBooleanExtra("key:is_happening_now", false)) {
            binding.endChat.visibility = View.VISIBLE
            binding.durationTime.visibility = View.VISIBLE
            binding.timeIcon.visibility = View.VISIBLE
            binding.backArrow.visibility = View.GONE
        } else {
            binding.backArrow.visibility = View.VISIBLE
            binding.endChat.visibility = View.GONE
            binding.durationTime.visibility = View.GONE
            binding.timeIcon.visibility = View.GONE

            // For a read-only chat this clears the stored start time, the active-chat flag, the
            // draft and any pending idle checks.
            stopTimer()
            binding.messageComposerView.visibility = View.GONE
            // Long presses are consumed so no message options are offered
            binding.messageListView.setOnMessageLongClickListener { true }

        }

        // Success leads to channel deletion inside a coroutine, then the rating screen, then
        // finish. Failure only shows a toast and leaves the chat open.
        binding.endChat.setOnClickAction {
            recordActivity()
            callViewModel.endConversation(getAppointmentId(), {
                lifecycleScope.launch {
                    callViewModel.deleteChannelById(
                        "messaging:${getAppointmentId()}",
                        callback = {
                            startActivity(Intent(this@ChatActivity, AddNoteRatingActivity::class.java).apply {
                                putExtra("key:id", getAppointmentId())
                                putExtra("key:back_to_main", false)
                            })
                            finish()
                        }
                    )
                }},
                {
                    FancyToast.makeText(
                        this@ChatActivity, it, FancyToast.LENGTH_SHORT,
                        FancyToast.ERROR, false
                    ).show()
                })

        }

        binding.messageComposerView.setAttachmentSelectionListener { attachments ->
            recordActivity()
            messageComposerViewModel.addSelectedAttachments(attachments)
        }

        // Step 4 - Observe LiveData objects exposed by the ViewModels and update the UI accordingly
        messageListViewModel.mode.observe(this) { mode ->
            if (mode is MessageMode.MessageThread) {
                // A thread is opened for the given parent message
                headerViewModel.setActiveThread(mode.parentMessage)
                messageComposerViewModel.setMessageMode(MessageMode.MessageThread(mode.parentMessage))
            } else {
                // We are not in thread mode, therefore we should show normal composer input
                headerViewModel.resetThread()
                messageComposerViewModel.leaveThread()
            }
        }

        // The edit handler below is still set, but the list has editing and threads turned off.
        binding.messageListView.setEditMessageEnabled(false)
        binding.messageListView.setThreadsEnabled(false)
        binding.messageListView.setMessageEditHandler { message ->
            messageComposerViewModel.editMessage(
                message
            )
        }

        // Step 5 - Close the screen when the message list navigates up
        messageListViewModel.state.observe(this) { state ->
            if (state is MessageListViewModel.State.NavigateUp) {
                // This is the only place a back action closes the screen. The back paths below
                // raise BackButtonPressed and wait for this state.
                finish()
            }

        }

        // Step 6 - Set click listeners

        // back button click listener
        val endThreadClickListener: () -> Unit = {
            messageListViewModel.onEvent(MessageListViewModel.Event.BackButtonPressed)
        }


        // abandon thread click listener
        binding.messageListHeaderView.setBackButtonClickListener(endThreadClickListener)

        // handle the system back navigation
        onBackPressedDispatcher.addCallback(this) {
            // System back sends the same event as the header and arrow buttons, so all three exits
            // end up in the NavigateUp observer.
            endThreadClickListener()
        }

        binding.backArrow.setOnClickAction {
            endThreadClickListener()
        }

        // Defaults to true, so the first open of a live consultation with no saved state starts ticking;
        // onPause writes the value back.
        timerRunning = intent.getBooleanExtra("key:is_happening_now", false) && prefs.getBoolean("isRunning", true)

        // When the saved flag is on, timerTask is posted without writing a start time. With
        // nothing stored, timerTask treats now as the start and shows 00:00.
        if (timerRunning) {
            timerHandler.post(timerTask)
        }

        // This covers a live chat whose saved "isRunning" was false, so every live chat leaves
        // onCreate with the clock running.
        if (!timerRunning && intent.getBooleanExtra("key:is_happening_now", false)) {
            startTimer()
        }

        if (intent.getBooleanExtra("key:is_happening_now", false)) {
            callViewModel.listenIfPatientCheckAgreement(getAppointmentId())
        }


        if (intent.getBooleanExtra("key:is_happening_now", false)) {
            // The first idle check runs after 1,000 ms, and onResume reschedules it.
            idleCheckHandler.postDelayed(idleCheckTask, 1_000L)
        }

    }

    /**
     * Throws IllegalStateException if the intent has no "key:id" extra.
     */
    private fun getAppointmentId(): String {
        return checkNotNull(intent.getStringExtra("key:id"))
    }

    /**
     * Also hides the one-minute warning banner, so any activity dismisses it at once.
     */
    fun recordActivity() {
        lastActivityTime = System.currentTimeMillis()
        binding.idle.visibility = View.GONE
    }

    private val idleCheckHandler = Handler(Looper.getMainLooper())
    private val idleCheckTask = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            // Example: last activity 240,000 ms ago gives 300,000 − 240,000 = 60,000 ms remaining.
            val remainingTime = idleTimeoutMillis - (now - lastActivityTime)

            // Because nothing is reposted on the success path, endConversation is not sent again
            // while the request is pending.
            if (remainingTime <= 0) {
                // Idle for too long
                callViewModel.endConversation(getAppointmentId(), {
                    lifecycleScope.launch {
                        callViewModel.deleteChannelById(
                            "messaging:${getAppointmentId()}",
                            callback = {
                                stopTimer()
                                startActivity(Intent(this@ChatActivity, AddNoteRatingActivity::class.java).apply {
                                    putExtra("key:id", getAppointmentId())
                                    putExtra("key:back_to_main", false)
                                })
                                finish()
                            }
                        )
                    }},
                    {
                        FancyToast.makeText(
                            this@ChatActivity, it, FancyToast.LENGTH_SHORT,
                            FancyToast.ERROR, false
                        ).show()
                        // lastActivityTime has not changed, so unless the user acts, the next run
                        // is still at zero or below and retries endConversation every second.
                        idleCheckHandler.postDelayed(this, 1_000L)
                    })
                // The check resumes only if the request fails.
                return
            } else {
                // Integer division: 60,000 / 60,000 = 1 hides the banner, and 59,999 / 60,000 = 0
                // shows it, so the banner appears only in the last minute.
                if((remainingTime / 60_000L).toInt() == 0){
                    binding.idle.visibility = View.VISIBLE
                    binding.idleTime.text = "You are going to be automatically disconnected in 1 minute"
                } else{
                    binding.idle.visibility = View.GONE
                }
            }

            // Reposts itself every second until the timeout fires; stopTimer and onDestroy remove it.
            idleCheckHandler.postDelayed(this, 1_000L) // check every second
        }
    }

    /**
     * The start time is written only if absent, so repeat calls such as from onResume keep the
     * original start and the shown duration keeps counting from it.
     */
    private fun startTimer() {
        timerRunning = true

        val key = "start_time${getAppointmentId()}"
        if (!prefs.contains(key)) {
            prefs.edit().putLong(key, System.currentTimeMillis()).apply()
        }

        timerHandler.post(timerTask)
    }

    /**
     * Clears the clock and the idle watchdog together, and resets lastActivityTime so a later chat
     * starts with a full timeout.
     */
    private fun stopTimer() {
        timerRunning = false
        timerHandler.removeCallbacks(timerTask)
        prefs.edit().remove("start_time${getAppointmentId()}").apply()
        prefs.edit().putBoolean("has_active_chat", false).apply()
        binding.durationTime.text = "00:00"
        lastActivityTime = System.currentTimeMillis()

        prefs.edit().putString("message_text", "").apply()

        // A null token removes every pending runnable on this handler, idleCheckTask included.
        idleCheckHandler.removeCallbacksAndMessages(null)

    }

    /**
     * Example: 3,725 s gives 1 h, (3,725 % 3,600) / 60 = 2 min and 5 s, so "01:02:05". 125 s has
     * no hours and gives "02:05".
     */
    private val timerTask = object : Runnable {
        override fun run() {
            if (timerRunning) {
                val now = System.currentTimeMillis()
                // With no stored start, the fallback is now, so elapsed is 0.
                val start = prefs.getLong("start_time${getAppointmentId()}",  System.currentTimeMillis())
                val elapsedMillis = now - start
                val totalSeconds = (elapsedMillis / 1000).toInt()

                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60

                val timeStr = if (hours > 0)
                    "%02d:%02d:%02d".format(hours, minutes, seconds)
                else
                    "%02d:%02d".format(minutes, seconds)

                binding.durationTime.text = timeStr

                // Reposts only while timerRunning is true. Once stopTimer clears it, the loop ends
                // on the next run even if a post is still queued.
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Removes queued runnables so neither task touches binding or prefs after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        idleCheckHandler.removeCallbacksAndMessages(null)
        timerHandler.removeCallbacks(timerTask)
    }

    /**
     * Saves timerRunning as "isRunning", which onCreate reads back when the screen is opened
     * again.
     */
    override fun onPause() {
        super.onPause()

        prefs.edit {
            putInt("seconds", 0)
            putBoolean("isRunning", timerRunning)
        }

    }

    /**
     * Removing before posting keeps only one idle-check chain, even though onCreate already posted
     * one.
     */
    override fun onResume() {
        super.onResume()
        if (timerRunning) startTimer()

        if (intent.getBooleanExtra("key:is_happening_now", false)) {
            idleCheckHandler.removeCallbacks(idleCheckTask)
            idleCheckHandler.postDelayed(idleCheckTask, 1_000L)
        }

    }

    /**
     * Counts every touch as activity before any child view handles it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        recordActivity()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Covers non-touch motion such as mouse, trackpad scroll or trackball, which would not reach
     * dispatchTouchEvent.
     */
    override fun dispatchGenericMotionEvent(ev: MotionEvent): Boolean {
        recordActivity()
        return super.dispatchGenericMotionEvent(ev)
    }

}
