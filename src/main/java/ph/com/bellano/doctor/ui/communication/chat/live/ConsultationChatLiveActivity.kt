package ph.com.bellano.doctor.ui.communication.chat.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import call.CallController
import app.mixed.ValueHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.databinding.ActivityConsultationChatBinding
import ph.com.bellano.doctor.ui.communication.chat.ConsultationChatAdapter
import extensions.setOnSafeClickListener as setOnSingleClickListener

/**
 * Chat is shown read-only: input and send are disabled once setup ends.
 */
@AndroidEntryPoint
class ConsultationChatLiveActivity : Hilt_ConsultationChatLiveActivity() {

    companion object {

        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"

        fun newIntent(context: Context, appointmentId: String): Intent =
            Intent(context, ConsultationChatLiveActivity::class.java)
                .putExtra(EXTRA_APPOINTMENT_ID, appointmentId)
    }

    private val viewModel by viewModels<ConsultationChatLiveViewModel>()

    private lateinit var adapter: ConsultationChatAdapter

    @Inject
    lateinit var presenter: ValueHolder

    private val callController by lazy { CallController(this) }

    lateinit var viewBinding: ActivityConsultationChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityConsultationChatBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)

        // A missing extra becomes an empty id rather than failing.
        val appointmentId = intent.getStringExtra(EXTRA_APPOINTMENT_ID) ?: ""

        viewBinding.sendImageView.setOnSingleClickListener {
            // tryEmit does not suspend, so it can run in a click listener. With no buffer, whether
            // the text is delivered depends on the subscribers at that moment.
            viewModel.eventFlow.tryEmit(viewBinding.messageEditText.text.toString())
        }

        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        // Started before loadAppointmentJob so the unreplayed emission is received.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { }
        }

        viewModel.loadAppointmentJob(appointmentId = appointmentId)

        adapter = ConsultationChatAdapter()
        viewBinding.chatRecyclerView.adapter = adapter

        lifecycleScope.launch {
            viewModel.eventFlow.collect { adapter.notifyDataSetChanged() }
        }

        with(viewBinding) {
            messageEditText.isEnabled = false
            sendImageView.isEnabled = false
        }
    }

    override fun onDestroy() {
        // callController is lazy, so if nothing used it earlier it is created here. It is released
        // before super.onDestroy tears down the activity.
        callController.onActivityDestroy()
        super.onDestroy()
    }
}
