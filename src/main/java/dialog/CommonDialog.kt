/*
 * Provides a themed alert dialog with an icon, a coloured title, a message and one OK button.
 * Setters can be called before or after the dialog is created. Each setter stores its value in a
 * field and applies it only if the binding exists. onCreate inflates the layout, stores the
 * binding, then replays every stored value through the same setters. showWarning and showSuccess
 * are presets that pick an icon and a title colour. The isDismissed flag is cleared on each show
 * and is handed to the dismiss callback.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import extensions.setOnSafeClickListener as setClickAction
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogCommonBinding

/**
 * Common Dialog
 * Used:
 * - Success state
 * - Warning state
 */
class CommonDialog(
    context: Context,
    @StyleRes themeResId: Int
) : Dialog(context, themeResId) {

    /**
     * Null until onCreate has bound the layout, so setters called earlier only record their
     * values.
     */
    private var binding: DialogCommonBinding? = null
    /**
     * Read once in onCreate and passed to setCancelable; changing it after creation has no effect.
     */
    var dismissible = false
    /**
     * title, message and buttonText are read unconditionally in onCreate, so all three must be set
     * before the dialog is first shown, or access throws.
     */
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var buttonText: String
    /**
     * DEFAULT_VALUE (-1) means "not chosen", and setIcon then falls back to the default icon.
     */
    private var iconRes: Int = DEFAULT_VALUE
    /**
     * Likewise -1 here makes setTitleColor fall back to the primary colour.
     */
    private var titleColor: Int = DEFAULT_VALUE

    /**
     * Reset to false by show(); its value at dismissal is what the dismiss callback receives.
     */
    var isDismissed = false

    /**
     * Calling this before onCreate only stores the icon and colour, which onCreate later applies.
     */
    fun showWarning() {
        setIcon(R.drawable.ic_common_dialog_warning)
        setTitleColor(R.color.red_C0C)
    }

    fun showSuccess() {
        setIcon(R.drawable.ic_common_dialog_success)
        setTitleColor(R.color.primary_27E)
    }

    fun setTitleText(title: String) {
        this.title = title
        binding?.titleTextView?.let { view ->
            view.text = title
            // An empty title hides the title view entirely rather than showing a blank line.
            view.visibility = if (title.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
        }
    }

    fun setMessage(message: String) {
        this.message = message
        binding?.messageTextView?.let { view ->
            view.text = message.ifEmpty {
                context.getString(R.string.error_something_went_wrong)
            }
        }
    }

    fun setButtonText(button: String) {
        buttonText = button
        binding?.okButton?.let { okButton ->
            okButton.text = button.ifEmpty {
                okButton.context.getString(R.string.common_dialog_ok)
            }
        }
    }

    fun setIcon(@DrawableRes icon: Int) {
        iconRes = icon
        binding?.iconImageView?.let { view ->
            view.setImageDrawable(ContextCompat.getDrawable(
                view.context,
                if (iconRes == DEFAULT_VALUE) {
                    R.drawable.ic_common_dialog_default
                } else {
                    iconRes
                }
            ))
        }
    }

    fun setTitleColor(@ColorRes color: Int) {
        titleColor = color
        binding?.titleTextView?.let { view ->
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (color == DEFAULT_VALUE) {
                        R.color.primary_27E
                    } else {
                        titleColor
                    }
                )
            )
        }
    }

    /**
     * The listener is wrapped so it gets the isDismissed flag instead of the DialogInterface.
     */
    fun setOnDismissCallback(listener: (Boolean) -> Unit) {
        setOnDismissListener(DialogDismissListener(listener, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_common, null, false)
        // Bind the views one by one; the id of the first missing one is reported
        var viewId = R.id.iconImageView
        val iconImageView = ViewBindings.findChildViewById<ImageView>(view, viewId)
        if (iconImageView != null) {
            viewId = R.id.messageTextView
            val messageTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (messageTextView != null) {
                viewId = R.id.okButton
                val okButton = ViewBindings.findChildViewById<AppCompatButton>(view, viewId)
                if (okButton != null) {
                    viewId = R.id.titleTextView
                    val titleTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
                    if (titleTextView != null) {
                        val root = view as FrameLayout
                        val binding = DialogCommonBinding(
                            root,
                            iconImageView,
                            messageTextView,
                            okButton,
                            titleTextView
                        )
                        // The binding must be assigned before the setters below run, otherwise
                        // their binding?. checks skip every view.
                        setContentView(root)
                        this.binding = binding
                        // The stored flag overrides any earlier setCancelable call.
                        setCancelable(dismissible)
                        // These calls replay the values stored before creation onto the freshly
                        // bound views.
                        setIcon(iconRes)
                        setTitleText(title)
                        setTitleColor(titleColor)
                        setMessage(message)
                        setButtonText(buttonText)
                        // The OK button only dismisses; any follow-up work belongs in the dismiss
                        // callback.
                        binding.okButton.setClickAction {
                            dismiss()
                        }
                        return
                    }
                }
            }
        }
        // Reached only if one of the four views is absent, with viewId naming the first missing
        // one.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId)
        )
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full width, keeps its content height, and has a transparent
        // background so the layout draws its own shape.
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Outside-touch cancelling is tied to the same flag, so a non-cancelable dialog also ignores
     * taps outside it.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    override fun show() {
        // The flag is cleared after the window is shown, so each showing starts as not dismissed.
        super.show()
        isDismissed = false
    }

    companion object {
        const val DEFAULT_VALUE = -0x01
    }
}
