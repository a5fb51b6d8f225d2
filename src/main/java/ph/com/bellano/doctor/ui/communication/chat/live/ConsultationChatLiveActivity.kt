/*
 * Runs a live consultation chat for the appointment whose id comes from the intent that newIntent
 * builds. onCreate inflates and shows the layout, wires the send button and the toolbar, and
 * starts ChatMessageCollectJob. It then asks the view model to load the appointment, attaches a
 * new adapter that is redrawn whenever the view model's eventFlow emits, starts
 * ChatAdapterRefreshJob and disables message input. These coroutines run in the activity's
 * lifecycleScope. callController and chatSession are built lazily, and the session does its work
 * in the controller's scope. onChatConnectionFailed hands off to ConnectingFailedDialogJob.
 */
package ph.com.bellano.doctor.ui.communication.chat.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import call.CallController
import app.mixed.ValueHolder
import app.calling.ChatParticipant
import communication.AzureChatSession
import consultation.chat.live.ChatAdapterRefreshJob
import consultation.chat.live.ChatLiveClickHandler
import consultation.chat.live.ChatMessageCollectJob
import consultation.chat.live.ConnectingFailedDialogJob
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.databinding.ActivityConsultationChatBinding
import ph.com.bellano.doctor.ui.communication.chat.ConsultationChatAdapter
import extensions.setOnSafeClickListener as setOnSingleClickListener

@AndroidEntryPoint
class ConsultationChatLiveActivity : Hilt_ConsultationChatLiveActivity() {

    companion object {

        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"

        fun newIntent(context: Context, appointmentId: String): Intent =
            Intent(context, ConsultationChatLiveActivity::class.java)
                .putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
    }

    val viewModel by viewModels<ConsultationChatLiveViewModel>()

    lateinit var adapter: ConsultationChatAdapter

    @Inject
    lateinit var presenter: ValueHolder

    /**
     * Built on first access, and onDestroy always accesses it, so it is created at teardown even
     * if nothing used it before.
     */
    private val callController by lazy { CallController(this) }

    /**
     * The session of this appointment's chat thread; its work runs in callController's scope.
     */
    val chatSession: ChatParticipant by lazy { AzureChatSession(callController.scope) }

    lateinit var viewBinding: ActivityConsultationChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityConsultationChatBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)

        // A missing extra gives an empty id instead of null, and that id is still passed to the
        // load below.
        val appointmentId = intent.getStringExtra(EXTRA_APPOINTMENT_ID) ?: ""

        // The click handler is attached through setOnSingleClickListener, the alias under which
        // setOnSafeClickListener is imported.
        viewBinding.sendImageView.setOnSingleClickListener(ChatLiveClickHandler(this, 0))

        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        lifecycleScope.launch {
            ChatMessageCollectJob(this@ConsultationChatLiveActivity).run()
        }

        viewModel.loadAppointmentJob(appointmentId = appointmentId)

        adapter = ConsultationChatAdapter()
        viewBinding.chatRecyclerView.adapter = adapter

        lifecycleScope.launch {
            viewModel.eventFlow.collect { adapter.notifyDataSetChanged() }
        }

        // The rows' times are refreshed every minute while the screen lives.
        lifecycleScope.launch { ChatAdapterRefreshJob(this@ConsultationChatLiveActivity).run() }

        // Input starts disabled when the screen is created.
        with(viewBinding) {
            messageEditText.isEnabled = false
            sendImageView.isEnabled = false
        }
    }

    fun onChatConnectionFailed() {
        ConnectingFailedDialogJob(this).run()
    }

    /**
     * Notifies the controller before the base class's own teardown runs.
     */
    override fun onDestroy() {
        callController.onActivityDestroy()
        super.onDestroy()
    }
}
