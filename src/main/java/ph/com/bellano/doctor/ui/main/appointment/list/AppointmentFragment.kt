/*
 * Lists one tab's appointments and routes taps from the rows. A row tap opens the appointment
 * detail, while the adapter's second callback opens a chat or a call. onViewCreated binds the
 * layout, clears a stored chat patient id and builds the adapter with this fragment as both
 * listeners. It then starts collecting screen events and the tab's paging data on the view
 * lifecycle, and asks for the schedule when polling reports activity.
 */
package ph.com.bellano.doctor.ui.main.appointment.list

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.callback.ValueCallback
import appointment.AppointmentAdapterClickListener
import appointment.AppointmentTabType
import appointment.collectEventsFlow
import appointment.collectTabPagingFlows
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.FragmentAppointmentListBinding
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragmentDirections
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity

@AndroidEntryPoint
class AppointmentFragment :
    Hilt_AppointmentFragment(R.layout.fragment_appointment_list), ValueCallback<Appointment>, AppointmentAdapterClickListener {

    companion object {
        /**
         * Zero serves both as the default when no chat patient id is stored and as the value the
         * stored id is reset to.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    val viewModel: AppointmentViewModel by viewModels()
    lateinit var adapter: AppointmentAdapter
    /**
     * This is set in onViewCreated; the later !! relies on that assignment having run first.
     */
    var binding: FragmentAppointmentListBinding? = null
    /**
     * This is lateinit and assigned in onViewCreated, so reading it before then throws.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The tab this list shows, from the ordinal the home's pager puts in the arguments.
     */
    val adapterLazy = lazy { AppointmentTabType.values()[requireArguments().getInt("EXTRA_APPOINTMENT_TAB_TYPE")] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAppointmentListBinding.bind(view)

        sharedPreferences = requireContext().getSharedPreferences(
            "userPrefs", Context.MODE_PRIVATE
        )
        lifecycleScope.launch {
            val patientChatId = sharedPreferences.getInt("chatPatientId", DEFAULT_VALUE);
            // Any positive stored id is overwritten with zero, while zero or negative values are
            // left alone. For example, a stored 42 becomes 0, and a stored 0 triggers no write.
            // apply() writes in the background.
            if(patientChatId > DEFAULT_VALUE){
                with(sharedPreferences.edit()) {
                    putInt("chatPatientId", DEFAULT_VALUE).apply()
                }
            }
        }

        // The adapter is lateinit, so it is assigned here, before the collectors below are
        // launched.
        adapter = AppointmentAdapter(AppointmentComparator(), this@AppointmentFragment, this@AppointmentFragment)

        binding!!.appointmentRecyclerView.adapter = adapter

        // The list's events are shown through the screen-event dispatcher; see collectEventsFlow.
        viewLifecycleOwner.lifecycleScope.launch {
            collectEventsFlow(this@AppointmentFragment)
        }

        // This runs in the view model's scope rather than the view's, so it outlives the view.
        // getMySchedule is called only when hasActive() on the polling result is true.
        viewModel.viewModelScope.launch {
            if(viewModel.appointmentRepository.polling().hasActive()) {
                viewModel.authRepository.getMySchedule()
            }
        }

        // The tab's own paging flow feeds the adapter; see collectTabPagingFlows.
        viewLifecycleOwner.lifecycleScope.launch {
            collectTabPagingFlows(this@AppointmentFragment)
        }
    }

    /**
     * This navigates to the detail screen with the appointment id through the parent main
     * fragment's directions. It expects a non-null item, as the cast to Appointment requires.
     */
    override fun deliver(item: Appointment?) {
        findNavController().navigate(
            AppointmentMainFragmentDirections.navigateToAppointmentDetailFragment((item as Appointment).id)
        )
    }

    /**
     * A consultation type of "chat" starts ChatActivity with the appointment id and the patient's
     * name. Any other non-empty type starts ConsultationCallActivity with the appointment id, and
     * an empty type does nothing.
     */
    override fun navigateToAppointmentsOld(appointment: Appointment) {
        if(appointment.consultationType.toString().isNotEmpty()) {
            when(appointment.consultationType) {
                "chat" -> {
                    requireContext().startActivity(
                        ChatActivity.createChatIntent(
                            requireContext(),
                            appointment.id,
                            appointment.patient.fullName.toString(),
                            true,
                            false
                        )
                    )
                }
                else -> startActivity(
                    ConsultationCallActivity.createCallIntent(requireActivity(), appointment.id)
                )
            }
        }
    }
}
