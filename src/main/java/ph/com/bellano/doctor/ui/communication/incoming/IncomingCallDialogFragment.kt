package ph.com.bellano.doctor.ui.communication.incoming

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.hilt.incoming.CallStateObserver
import app.hilt.incoming.IncomingCallActionHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogConsultationIncomingCallBinding
import extensions.setOnSafeClickListener as waitForResourceLoad

@AndroidEntryPoint
class IncomingCallDialogFragment : Hilt_IncomingCallDialogFragment(R.layout.dialog_consultation_incoming_call) {

    companion object {
        val TAG: String = IncomingCallDialogFragment::class.java.simpleName
    }

    var binding: DialogConsultationIncomingCallBinding? = null

    /**
     * The request's consultation type ("chat" or a call) and the patient's name, set when the
     * appointment is shown.
     */
    var consultType: String? = null
    var patientName: String = ""

    /**
     * Owned by this dialog: MainActivity shows it with no parent fragment.
     */
    val viewModel by viewModels<IncomingCallViewModel>()

    /**
     * Appointment id from the fragment arguments
     */
    val appointmentId by lazy {
        // A missing or non-String value throws ClassCastException, and requireArguments throws if
        // there is no arguments bundle.
        when (requireArguments().get("appointmentId")) {
            is String -> arguments?.getString("appointmentId")
            else -> throw ClassCastException()
        }.orEmpty()
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            // Full width with a transparent window background, so only the layout's own background
            // shows.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (appointmentId.isEmpty()) {
            dismiss()
        }

        binding = DialogConsultationIncomingCallBinding.bind(view)
        // Accept opens the chat or the call screen for the request and decline tells the backend
        // through DeclinePatientCallRequestReceiver; both close the dialog.
        binding!!.acceptButton.waitForResourceLoad {
            IncomingCallActionHandler(this@IncomingCallDialogFragment, 0)(it)
        }
        binding!!.declineButton.waitForResourceLoad {
            IncomingCallActionHandler(this@IncomingCallDialogFragment, 1)(it)
        }

        // Collection starts before mapSession because the flow keeps no replay, so a result
        // emitted earlier would be lost. Only true closes the dialog.
        lifecycleScope.launch { CallStateObserver(this@IncomingCallDialogFragment).observe() }
        lifecycleScope.launch {
            viewModel.eventFlow.collect {
                if (it) {
                    dismiss()
                }
            }
        }

        viewModel.mapSession(appointmentId)
    }
}
