/*
 * Shows a full-width dialog whose OK button click goes through DispatchLambda, and listens to its
 * view model's cancelEvents while its view exists. When a CancelSuccessViewState arrives, the
 * appointment it carries goes to onConfirm, if set, and the dialog dismisses itself. Because the
 * flow keeps no replay, an event emitted while no view is collecting is lost.
 */
package ph.com.bellano.doctor.ui.main.appointment.cancel

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.articleedit.event.CancelSuccessViewState
import app.diskcache.DispatchLambda
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogCancelConsultationBinding
import extensions.setOnSafeClickListener as onClick

/**
 * Confirmation dialog for cancelling a consultation. OK cancels it with the typed reason; the
 * cancelled appointment is passed to onConfirm while the view exists, and the dialog closes.
 */
@AndroidEntryPoint
class CancelConsultationDialogFragment :
    Hilt_CancelConsultationDialogFragment(R.layout.dialog_cancel_consultation) {

    companion object {
        val TAG = CancelConsultationDialogFragment::class.java.simpleName
    }

    var binding: DialogCancelConsultationBinding? = null
    val viewModel: CancelConsultationViewModel by viewModels()
    /**
     * Set by the host before the dialog shows; when null, a successful cancel is ignored but the
     * dialog still closes.
     */
    var onConfirm: ((Any) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; colour 0 is fully transparent,
        // so only the layout's own background shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCancelConsultationBinding.bind(view)
        binding?.let {
            it.okButton.onClick(DispatchLambda(this, 13))
            // Uses the view lifecycle scope so collection stops when the view is destroyed; events
            // of other types are ignored.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.cancelEvents.collect { event ->
                    if (event is CancelSuccessViewState) {
                        onConfirm?.invoke(event.appointment)
                        dismiss()
                    }
                }
            }
        }
    }
}
