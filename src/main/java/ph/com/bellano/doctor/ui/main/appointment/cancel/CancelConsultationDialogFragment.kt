package ph.com.bellano.doctor.ui.main.appointment.cancel

import android.os.Bundle
import android.support.v4.media.a_2
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogCancelConsultationBinding
import extensions.setOnSafeClickListener as onClick

/**
 * Confirmation dialog for cancelling a consultation. Each event from the view model's cancelEvents
 * is passed to onConfirm while the view exists.
 */
@AndroidEntryPoint
class CancelConsultationDialogFragment :
    Hilt_CancelConsultationDialogFragment(R.layout.dialog_cancel_consultation) {

    companion object {
        val TAG = CancelConsultationDialogFragment::class.java.simpleName
    }

    var binding: DialogCancelConsultationBinding? = null
    val viewModel: CancelConsultationViewModel by viewModels()
    var onConfirm: ((Any) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full width with height fitted to the content. This is set in onStart because the
            // dialog's window exists by then.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            a_2.D(0, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCancelConsultationBinding.bind(view)
        binding?.let {
            it.okButton.onClick {
                dismiss()
            }
            // Collection is tied to the view lifecycle, so it stops when the view is destroyed. A
            // null onConfirm silently drops the event.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.cancelEvents.collect { event ->
                    onConfirm?.invoke(event)
                }
            }
        }
    }
}
