/*
 * A confirmation dialog whose setters may be called before or after its view exists. Each setter
 * saves its value in a field and applies it to the binding only when a binding is present.
 * onViewCreated then replays every saved value, so settings made right after newInstance still
 * reach the views. Empty button texts fall back to string resources, and an empty title or message
 * hides its view.
 */
package ph.com.bellano.doctor.common.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import dialog.ConfirmClickListener
import dialog.DismissFragmentClickListener
import extensions.setOnSafeClickListener as setClickListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogConfirmationBinding

class ConfirmationDialogFragment private constructor() : BaseDialogFragment(R.layout.dialog_confirmation) {

    companion object {
        /**
         * The constructor is private, so this is the only way to create the fragment.
         */
        fun newInstance() = ConfirmationDialogFragment()
    }

    private var binding: DialogConfirmationBinding? = null
    private var positiveAction: ((ConfirmationDialogFragment) -> Any?)? = null
    private var negativeAction: ((ConfirmationDialogFragment) -> Any?)? = null
    private var iconRes: Int = -1
    private var title: String = ""
    private var message: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogConfirmationBinding.bind(view).also { b ->
            b.positiveButton.setClickListener(DismissFragmentClickListener(this, 0))
            b.negativeButton.setClickListener(DismissFragmentClickListener(this, 1))
        }
        setIcon(iconRes)
        setTitle(title)
        setMessage(message)
        setPositiveButton(positiveText, positiveAction)
        setNegativeButton(negativeText, negativeAction)
    }

    fun setIcon(iconRes: Int) {
        this.iconRes = iconRes
        binding?.iconImageView?.run {
            // -1 marks "no icon" and hides the image view; any other value is loaded as a drawable
            // resource.
            when (iconRes) {
                -1 -> isGone = true
                else -> setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            }
        }
    }

    fun setMessage(message: String) {
        this.message = message
        binding?.messageTextView?.run {
            setText(message)
            isVisible = message.isNotEmpty()
        }
    }

    fun setNegativeButton(negativeText: String, negativeAction: ((ConfirmationDialogFragment) -> Any?)?) {
        this.negativeText = negativeText
        this.negativeAction = negativeAction
        binding?.negativeButton?.run {
            // An empty text shows the confirmation_cancel string. With a null action no new
            // listener is set, so the button keeps whatever listener it already has.
            text = negativeText.takeIf { it.isNotEmpty() } ?: getString(R.string.confirmation_cancel)
            negativeAction?.run { setClickListener(ConfirmClickListener(negativeAction, this@ConfirmationDialogFragment, 0)) }
        }
    }

    fun setPositiveButton(positiveText: String, positiveAction: ((ConfirmationDialogFragment) -> Any?)?) {
        this.positiveText = positiveText
        this.positiveAction = positiveAction
        binding?.positiveButton?.run {
            text = positiveText.takeIf { it.isNotEmpty() } ?: getString(R.string.confirmation_okay)
            positiveAction?.run { setClickListener(ConfirmClickListener(positiveAction, this@ConfirmationDialogFragment, 1)) }
        }
    }

    fun setTitle(title: String) {
        this.title = title
        binding?.titleTextView?.run {
            setText(title)
            isVisible = title.isNotEmpty()
        }
    }

}
