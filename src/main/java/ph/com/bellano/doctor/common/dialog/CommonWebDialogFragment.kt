/*
 * Shows a web page in a bottom sheet dialog stretched to 99% of the screen height. onCreateDialog
 * sets the sheet's peek height and attaches a state callback. onStart sizes the content container
 * to the same height. onViewCreated binds the layout, configures the WebView from the fragment
 * arguments and loads the URL passed as EXTRA_URL.
 */
package ph.com.bellano.doctor.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dialog.BottomSheetStateCallback
import dialog.CommonWebDialogCallback
import dialog.WebProgressClient
import pdf.MultiWebViewClient
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogCommonWebBinding
import app.ui.reactions.ClickHandler

@AndroidEntryPoint
class CommonWebDialogFragment : Hilt_CommonWebDialogFragment(R.layout.dialog_common_web) {

    companion object {
        const val TAG = "CommonWebDialogFragment"
    }

    var pendingState = 0

    var binding: DialogCommonWebBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // On a 2000 pixel tall screen, 2000 * 0.99 = 1980 becomes the peek height, so the sheet
        // opens nearly fully expanded.
        val screenHeight = (resources.displayMetrics.heightPixels * 0.99).toInt()
        bottomSheetDialog.behavior.peekHeight = screenHeight
        val bottomSheetCallback = BottomSheetStateCallback(this, bottomSheetDialog)
        bottomSheetDialog.behavior.addBottomSheetCallback(bottomSheetCallback)
        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // The height is set in onStart because the dialog's content view exists by then. If the
        // container is not found, its height is left unchanged.
        val parentLinearLayout = dialog?.findViewById<View>(R.id.webParentLinearLayout)
        val screenHeight = (resources.displayMetrics.heightPixels * 0.99).toInt()
        parentLinearLayout?.layoutParams?.height = screenHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCommonWebBinding.bind(view)
        binding?.run {
            toolbar.setNavigationOnClickListener(ClickHandler(this@CommonWebDialogFragment, 2))
            // This is a static switch, so it turns off remote debugging for every WebView in the
            // process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.domStorageEnabled = true
            val arguments = arguments
            // getBoolean returns false for an absent key, so with a non-null arguments bundle both
            // settings are always written. They are skipped only when arguments is null.
            val extraLoadWithOverviewMode = arguments?.getBoolean("EXTRA_LOAD_WITH_OVERVIEW_MODE")
            extraLoadWithOverviewMode?.run { webView.settings.loadWithOverviewMode = extraLoadWithOverviewMode }
            val extraUseWideViewPort = arguments?.getBoolean("EXTRA_USE_WIDE_VIEW_PORT")
            extraUseWideViewPort?.run { webView.settings.useWideViewPort = extraUseWideViewPort }
            webView.webViewClient = MultiWebViewClient(this@CommonWebDialogFragment, 3)
            webView.webChromeClient = WebProgressClient(this@CommonWebDialogFragment, 0)
            webView.setOnScrollChangedCallback(CommonWebDialogCallback(this@CommonWebDialogFragment))
            webView.loadUrl(arguments?.getString("EXTRA_URL") ?: "")
        }
    }

}
