package ph.com.bellano.doctor.ui.communication.incoming

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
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

    private var binding: DialogConsultationIncomingCallBinding? = null
    /**
     * Owned by the parent fragment, so the ViewModel lives as long as that fragment rather than
     * this dialog.
     */
    private val viewModel by viewModels<IncomingCallViewModel>({
        requireParentFragment()
    })

    /**
     * Appointment id from the fragment arguments
     */
    private val appointmentId by lazy {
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
        binding!!.acceptButton.waitForResourceLoad {
            with(this@IncomingCallDialogFragment) {
                if (it.onAccept()) {
                    findNavController().navigate(
                        IncomingCallDialogFragmentDirections.actionAccept(appointmentId, "Call")
                    )
                }
            }
        }
        binding!!.declineButton.waitForResourceLoad {
            with(this@IncomingCallDialogFragment) {
                if (it.onDecline(appointmentId)) {
                    dismiss()
                }
            }
        }

        // Collection starts before mapSession because the flow keeps no replay, so a result
        // emitted earlier would be lost. Only true closes the dialog.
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
