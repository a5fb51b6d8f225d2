/*
 * Shows a past consultation's patient details, dates, assessment and medical orders in a
 * full-width dialog. onViewCreated binds the layout, attaches an OrderAdapter and starts
 * collecting OrderViewModel events, then asks the view model to load the appointment named in the
 * arguments. AppointmentLoaded fills the header, and OrdersLoaded fills the list or marks it
 * empty.
 */
package ph.com.bellano.doctor.ui.history.consultation.order

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.formatDate
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogHistoryOrderBinding

@AndroidEntryPoint
class OrderDialogFragment: Hilt_OrderDialogFragment(R.layout.dialog_history_order) {

    private var _binding: DialogHistoryOrderBinding? = null
    val binding get() = _binding!!

    lateinit var adapter: OrderAdapter

    override fun onStart() {
        super.onStart()
        // Stretch the dialog to the screen width
        dialog?.window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            // A zero ARGB color is fully transparent, so the window paints no background of its
            // own behind the layout.
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = DialogHistoryOrderBinding.bind(view)

        adapter = OrderAdapter()
        binding.orderRecyclerView.adapter = adapter

        // The collector starts before loadAppointment because the shared flow keeps no replay, so
        // events emitted while nobody collects are lost. It runs only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            // Listen to viewModel's events, every new event should be represented in the UI
            viewModel.events.collect {
                when (it) {
                    is AppointmentLoaded -> {

                        // Absent arguments or keys give false, so by default the dialog shows
                        // completion dates and the order section.
                        val isAppointment = arguments?.getBoolean("EXTRA_IS_APPOINTMENT") ?: false
                        val isEmergency = arguments?.getBoolean("EXTRA_IS_EMERGENCY") ?: false

                        // Orders are not shown for emergency consultations
                        if (isEmergency) {
                            binding.titleTextView.visibility = View.GONE
                            binding.orderRecyclerView.visibility = View.GONE

                        }

                        val appointment = it.appointment
                        // A missing birth date leaves the field empty.
                        binding.birthdateTextView.text = appointment.patient.birthDate?.formatDate("MM/dd/yyyy").orEmpty()
                        binding.patientNameTextView.text = appointment.patient.fullName
                        // The appointment flag picks the scheduled date and time; otherwise the
                        // consultation's completion date and time.
                        binding.appointmentDateTextView.text = if (isAppointment) appointment.getScheduleStartAt().formatDate("MM/dd/yyyy") else appointment.getCompletedAt()?.formatDate("MM/dd/yyyy").orEmpty()
                        // hh:mm a gives a 12-hour clock with a marker, so 14:05 shows as 02:05 PM;
                        // with the flag off, a null completion time gives empty text.
                        binding.appointmentTimeTextView.text =
                            if (isAppointment) appointment.getScheduleStartAt().formatDate("hh:mm a") else appointment.getCompletedAt()?.formatDate("hh:mm a").orEmpty()
                        binding.followUpTextView.text = appointment.consultationResult?.followUpScheduleDateTime?.formatDate("MM/dd/yyyy").orEmpty()

                        // The assessment shows the medical diagnosis
                        binding.assessmentTextView.text = HtmlCompat.fromHtml(appointment.consultationResult?.assessment ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                    is OrdersLoaded -> {
                        if (it.orders.isNotEmpty()) {
                            // Orders are appended without clearing, so each non-empty OrdersLoaded
                            // adds rows after those already shown.
                            adapter.items.addAll(it.orders)
                            adapter.notifyDataSetChanged()
                        } else {
                            // An empty list keeps the title visible but replaces its text and
                            // switches it to an italic font.
                            binding.titleTextView.text = "No orders recorded"
                            binding.titleTextView.typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_italic)
                        }
                    }
                }
            }
        }

        // A missing id is passed on as an empty string rather than skipping the load.
        viewModel.loadAppointment(
            appointmentId = arguments?.getString(EXTRA_APPOINTMENT_ID) ?: "",
        )
    }

    val viewModel: OrderViewModel by viewModels()

    companion object {
        val TAG: String = OrderDialogFragment::class.java.simpleName
        const val EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID"
    }
}
