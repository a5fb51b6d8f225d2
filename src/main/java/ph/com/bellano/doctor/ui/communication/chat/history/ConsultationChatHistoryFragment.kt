/*
 * Shows a past consultation's chat for the appointment id taken from the navigation arguments.
 * When the view is created, the fragment binds the layout, asks the view model to load the
 * appointment and attaches a new ConsultationChatAdapter. It then starts ChatEventCollector, a
 * full redraw of the list whenever the view model's eventFlow emits, and ChatAdapterRefreshLoop.
 * All three run in the view's lifecycle scope, so they are cancelled together with the view.
 */
package ph.com.bellano.doctor.ui.communication.chat.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.chathistory.ChatAdapterRefreshLoop
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentConsultationChatHistoryBinding
import app.chathistory.ChatEventCollector
import ph.com.bellano.doctor.ui.communication.chat.ConsultationChatAdapter

@AndroidEntryPoint
class ConsultationChatHistoryFragment :
    Hilt_ConsultationChatHistoryFragment(R.layout.fragment_consultation_chat_history) {

    companion object {

        const val NO_VALUE = 0
    }

    /**
     * Set only between onViewCreated and onDestroyView and null outside that window, so the !!
     * uses below hold only while the view exists.
     */
    var binding: FragmentConsultationChatHistoryBinding? = null

    val viewModel by viewModels<ConsultationChatHistoryViewModel>()

    private val args by navArgs<ConsultationChatHistoryFragmentArgs>()

    lateinit var adapter: ConsultationChatAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentConsultationChatHistoryBinding.bind(view)
        binding!!.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        viewLifecycleOwner.lifecycleScope.launch {
            ChatEventCollector(this@ConsultationChatHistoryFragment)()
        }

        viewModel.loadAppointment(appointmentId = args.appointmentId)

        // Assigned before the eventFlow collector is launched, because that collector calls
        // notifyDataSetChanged on it.
        adapter = ConsultationChatAdapter()
        binding!!.chatRecyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { adapter.notifyDataSetChanged() }
        }

        // The rows' times are refreshed every minute while the view lives.
        viewLifecycleOwner.lifecycleScope.launch { ChatAdapterRefreshLoop(this@ConsultationChatHistoryFragment)() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
