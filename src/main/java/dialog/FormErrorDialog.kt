/*
 * Provides a fixed, non-cancelable dialog that lists form errors as bullet lines under a title and
 * message. title, message and errors are stored first. onCreate binds the layout, fills in the
 * texts with fallback strings for an empty title or message, and renders the error list. Only the
 * close icon dismisses the dialog. setErrors can also be called later to replace the shown list.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBindings
import extensions.setOnSafeClickListener as setClickAction
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogFormErrorBinding

/**
 * Form data error dialog
 */
class FormErrorDialog(
    context: Context,
    @StyleRes themeResId: Int
) : Dialog(context, themeResId) {

    private var binding: DialogFormErrorBinding? = null
    /**
     * title and message are read in onCreate without a check, so both must be assigned before the
     * first show, even if only to "".
     */
    lateinit var title: String
    lateinit var message: String
    /**
     * This must also be set through setErrors before the dialog is shown, because onCreate reads
     * it.
     */
    private lateinit var errors: List<String>

    fun setErrors(errors: List<String>) {
        this.errors = errors
        binding?.errorTextView?.let { errorTextView ->
            errorTextView.text = errors.joinToString(
                separator = "\n",
                transform = BulletLineFormatter
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_form_error, null, false)
        // Bind the views one by one; the id of the first missing one is reported
        var viewId = R.id.closeImageView
        val closeImageView = ViewBindings.findChildViewById<ImageView>(view, viewId)
        if (closeImageView != null) {
            viewId = R.id.errorTextView
            val errorTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (errorTextView != null) {
                viewId = R.id.messageTextView
                val messageTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
                if (messageTextView != null) {
                    viewId = R.id.titleTextView
                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
                    if (titleTextView != null) {
                        val root = view as FrameLayout
                        val binding = DialogFormErrorBinding(
                            root,
                            closeImageView,
                            errorTextView,
                            messageTextView,
                            titleTextView
                        )
                        setContentView(root)
                        this.binding = binding
                        // The dialog is always non-cancelable, so back presses and outside taps
                        // are ignored and the close icon is the only way out.
                        setCancelable(false)
                        binding.titleTextView.text = title.ifEmpty {
                            context.getString(R.string.form_error_title)
                        }
                        binding.messageTextView.text = message.ifEmpty {
                            context.getString(R.string.form_error_message)
                        }

                        // The stored errors are re-applied now that the binding exists.
                        setErrors(errors)
                        binding.closeImageView.setClickAction {
                            dismiss()
                        }
                        return
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId)
        )
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full width, keeps its content height, and has a transparent
        // background.
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Outside-touch cancelling follows the same flag as back-press cancelling.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }
}
