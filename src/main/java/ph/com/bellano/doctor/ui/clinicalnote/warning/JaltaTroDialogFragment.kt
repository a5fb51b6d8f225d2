/*
 * Shows a yes/no warning dialog for one appointment. onViewCreated binds the view, wires both
 * buttons to report the choice through onResult and then dismiss, and collects the view model's
 * event flow, writing any String it emits into the warning text. Loading the warning is started
 * last, with the appointment id read from the fragment arguments, or an empty id when none was
 * given.
 */
package ph.com.bellano.doctor.ui.clinicalnote.warning

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import extensions.setOnSafeClickListener as safeClick
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogJaltaTroBinding

class JaltaTroDialogFragment : BaseDialogFragment(R.layout.dialog_edocs_warning) {

    val viewModel: JaltaTroViewModel by viewModels()

    var binding: DialogJaltaTroBinding? = null

    var onResult: ((Boolean) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Spans the full screen width while the content decides the height; the transparent
            // window background leaves only the layout's own background visible.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogJaltaTroBinding.bind(view)
        // onResult is nullable, so with no listener set the dialog still dismisses.
        binding!!.yesButton.safeClick {
            onResult?.invoke(true)
            dismiss()
        }
        binding!!.noButton.safeClick {
            onResult?.invoke(false)
            dismiss()
        }
        // The collector is tied to the view's lifecycle and is set up before loadWarning below,
        // because the flow keeps no replay and a warning emitted with no collector would be lost.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { warning ->
                if (warning is String) binding?.warningTextView?.text = warning
            }
        }
        viewModel.loadWarning(arguments?.getString("EXTRA_APPOINTMENT_ID").orEmpty())
    }

    /**
     * One pending document in the warning's list: the last of several reads "and <item>".
     */
    fun pendingItemLabel(items: List<String>, item: String): String =
        if (items.size > 1 && item == items.last()) getString(R.string.edocs_warning_and, item) else item

    companion object {
        val TAG: String = JaltaTroDialogFragment::class.java.simpleName
        const val DEFAULT_CODE = 0
    }
}
