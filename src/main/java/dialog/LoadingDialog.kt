/*
 * Provides a spinner dialog with a message line, built on the CommonAlertDialogTheme style. The
 * message can be set before or after creation. onCreate binds the layout and re-applies the stored
 * text, falling back to the default loading string when it is empty.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.github.ybq.android.spinkit.SpinKitView
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogCommonLoadingBinding

/**
 * Common Loading
 */
class LoadingDialog(context: Context) : Dialog(
    context,
    R.style.CommonAlertDialogTheme
) {

    private var binding: DialogCommonLoadingBinding? = null
    /**
     * Starts empty, so a dialog shown without setMessage displays the default loading text.
     */
    private var message = ""

    fun setMessage(message: String) {
        this.message = message
        // Before onCreate the binding is null and only the field is updated.
        binding?.messageTextView?.let { view ->
            view.text = message.ifEmpty {
                context.getString(R.string.loading_default)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_common_loading, null, false)
        // Bind the views one by one; the id of the first missing one is reported
        var viewId = R.id.messageTextView
        val messageTextView = ViewBindings.findChildViewById<TextView>(view, viewId)
        if (messageTextView != null) {
            viewId = R.id.spinKitView
            // The spinner's presence is checked but it is not kept in the binding, since nothing
            // here drives it.
            if (ViewBindings.findChildViewById<SpinKitView>(view, viewId) != null) {
                val root = view as FrameLayout
                val binding = DialogCommonLoadingBinding(root, messageTextView)
                setContentView(root)
                this.binding = binding
                // Re-applying the stored message covers any setMessage call made before creation.
                setMessage(message)
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId)
        )
    }

    /**
     * Outside-touch cancelling follows the same flag as back-press cancelling.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        setCanceledOnTouchOutside(flag)
    }
}
