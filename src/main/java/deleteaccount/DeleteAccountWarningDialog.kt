/*
 * Non-cancellable warning dialog that shows a scrollable message and calls back when the user
 * proceeds. message is read once in onCreate, so it must be set before the dialog is first shown.
 * onProceed is read at click time.
 */
package deleteaccount

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.core.graphics.drawable.toDrawable
import app.view.ViewUtils
import ph.com.bellano.doctor.databinding.DialogDeleteAccountAppointmentWarningBinding

class DeleteAccountWarningDialog(
        context: Context,
        themeResId: Int,
) : Dialog(context, themeResId) {
    private lateinit var binding: DialogDeleteAccountAppointmentWarningBinding

    /**
     * Later changes don't update the text already shown.
     */
    var message: String? = null

    var onProceed: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val layout = DialogDeleteAccountAppointmentWarningBinding.inflate(layoutInflater)

        setContentView(layout.root)

        binding = layout

        // This goes through the override below, so touching outside the dialog can't dismiss it
        // either.
        setCancelable(false)

        layout.messageTextView.text = message

        ViewUtils.setOnClick(layout.cancelButton, ButtonClickHandler(this, 0))

        ViewUtils.setOnClick(layout.proceedButton, ButtonClickHandler(this, 1))

        // Lets a long message scroll inside its text view.
        layout.messageTextView.movementMethod = ScrollingMovementMethod()
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // A zero color drawable makes the window background transparent.
        window?.apply { setBackgroundDrawable(0.toDrawable()) }
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)

        setCanceledOnTouchOutside(cancelable)
    }

    companion object {
        const val DEFAULT_KIND = 0
    }
}
