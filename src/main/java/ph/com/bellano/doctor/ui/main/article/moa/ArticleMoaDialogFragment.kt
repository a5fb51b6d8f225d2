/*
 * Shows the MOA agreement as a dialog whose okay button acts only while the agree box is checked.
 * Pressing okay with the box checked sets result to true, launches ArticleMoaLoadTask in the
 * shared view model's scope and dismisses. onDismiss then passes result to onDismissListener. The
 * view model is taken from requireParentFragment(), so the dialog must be shown as a child of
 * another fragment.
 */
package ph.com.bellano.doctor.ui.main.article.moa

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogArticleMoaBinding
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.article.moa.ArticleMoaLoadTask
import extensions.setOnSafeClickListener as onThrottleClickListener

@AndroidEntryPoint
class ArticleMoaDialogFragment : Hilt_ArticleMoaDialogFragment(
    R.layout.dialog_article_moa)
{

    // Held by the screen that shows this dialog, so closing the dialog does not cancel the signing.
    val viewModel by viewModels<ArticleMoaViewModel>({ requireParentFragment() })

    var binding: DialogArticleMoaBinding? = null
    /**
     * Stays false unless okay was pressed with the box checked, so any other way of closing
     * reports false to the listener.
     */
    var result: Boolean = false
    var onDismissListener: ((Boolean) -> Unit)? = null

    /**
     * Runs on every dismissal, including the one after okay, so the listener always gets the final
     * value of result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener?.invoke(result)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen width and wraps the height; a zero colour is fully transparent, so the
        // default dialog background is removed.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogArticleMoaBinding.bind(view).apply {
            okayButton.onThrottleClickListener {
                // Without the box checked the click does nothing, even if the button happens to be
                // enabled.
                if (agreeCheckBox.isChecked) {
                    result = true
                    // Signs the MOA on the doctor's record; runs in viewModelScope past the dismiss.
                    viewModel.viewModelScope.launch(block = ArticleMoaLoadTask(viewModel))
                    dismiss()
                }
            }
            // Keeps okay enabled in step with the box after each change.
            agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
                okayButton.isEnabled = isChecked
            }
        }

        lifecycleScope.launch {
            viewModel.eventFlow.collect { }
        }
    }

    companion object {
        const val TAG = "ArticleMoaDialogFragment"
    }
}
