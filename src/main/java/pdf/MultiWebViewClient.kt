/*
 * Routes WebView callbacks to one of several screens, picking the behaviour from the integer
 * `kind` set at construction and casting `target` to the type that kind expects. Kind 0 passes
 * load progress and errors to a LoadingEvent. Kinds 1 and 2 log and toast errors for the two
 * attachment activities and hide their progress bars. Kinds 3 to 5 show and hide a progress bar
 * around each page load. Kind 6, and any kind not matched before it, injects signer data into a
 * terms page once it finishes. A target whose type does not match its kind throws
 * ClassCastException at the first callback that casts it.
 */
package pdf

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.ui.common.R
import io.getstream.chat.android.ui.common.feature.documents.AttachmentDocumentActivity
import io.getstream.chat.android.ui.feature.gallery.AttachmentActivity
import java.time.LocalDate
import kotlinx.coroutines.launch
import app.logging3.LogLevel2
import app.view.ViewUtils
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.databinding.DialogCommonWebBinding
import ph.com.bellano.doctor.ui.adb2c.B2CWebActivity
import ph.com.bellano.doctor.ui.main.settings.terms.TermsFragment
import ph.com.bellano.doctor.ui.onboarding.agreement.MarketingTermsDialogFragment
import ph.com.bellano.doctor.ui.onboarding.agreement.MoaTermsDialogFragment

class MultiWebViewClient : WebViewClient {

    /**
     * Picks the branch in every override. Values an override does not list go to its `else`
     * branch, which in onPageFinished means the MoaTermsDialogFragment path.
     */
    val kind: Int
    /**
     * Only kind 0 can take null here, because every other kind casts this to a non-null type in
     * onPageFinished.
     */
    val target: Any?

    constructor(loadingEvent: LoadingEvent?) : super() {
        kind = BASE
        target = loadingEvent
    }

    constructor(activity: AttachmentDocumentActivity) : super() {
        kind = 1
        target = activity
    }

    /**
     * Accepts any kind, including the 0 and 1 fixed by the other constructors. The caller must
     * pair the kind with a target of the matching type.
     */
    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    companion object {

        private const val BASE = 0
    }

    /**
     * Only kind 0 and unlisted kinds call super here. On API 23 and later, super forwards
     * main-frame errors to the deprecated overload below, so kinds 1 and 2 never reach it.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError?) {
        when (kind) {
            BASE -> {
                super.onReceivedError(view, request, error)
                (target as LoadingEvent?)?.onReceivedError(Throwable("Web resource error"))
            }
            1 -> {
                val activity = target as AttachmentDocumentActivity
                val logger = activity.logger
                // `error` is nullable, so the logged text is "null" when no error object was
                // given.
                val message: () -> String = { error.toString() }
                // The message is only built when the error level is enabled for this tag.
                if (logger.validator.shouldLog(LogLevel2.ERROR, logger.tag)) {
                    logger.delegate.logError(LogLevel2.ERROR, logger.tag, message(), null)
                }
                // The toast appears only when an error object exists, but the log line above
                // depends only on the log level.
                error?.let { Toast.makeText(activity, it.toString(), Toast.LENGTH_SHORT).show() }
            }
            2 -> {
                val activity = target as AttachmentActivity
                val logger = activity.logger
                if (logger.validator.shouldLog(LogLevel2.ERROR, logger.tag)) {
                    logger.delegate.logError(LogLevel2.ERROR, logger.tag, "The load failed due to an unknown error: $error", null)
                }
                error?.let { Toast.makeText(activity, it.toString(), Toast.LENGTH_SHORT).show() }
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            BASE -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Below API 23 the framework calls this overload directly, so the LoadingEvent is
                // notified here only on those versions. On newer versions the overload above has
                // already notified it, and a second call would report the same failure twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    (target as LoadingEvent?)?.onReceivedError(Throwable("Web resource error"))
                }
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        when (kind) {
            BASE -> {
                super.onPageFinished(view, url)
                (target as LoadingEvent?)?.onLoading(false)
            }
            1 -> {
                val activity = target as AttachmentDocumentActivity
                // An empty title means the document did not load; retry a few times before giving up.
                if (view?.title == "") {
                    // Reloads happen only while `reloadCount` is below 5. Once it reaches 5, the next empty
                    // title stops retrying and shows the failure toast.
                    if (activity.reloadCount < 5) {
                        // If `view` is null, no reload happens but the counter still goes up, so
                        // the retries still run out.
                        view?.reload()
                        activity.reloadCount++
                    } else {
                        // Both outcomes that stop retrying hide the progress bar. It stays visible
                        // only while a reload is still pending.
                        activity.progressBar.visibility = View.GONE
                        Toast.makeText(activity, activity.getString(R.string.stream_ui_message_list_attachment_load_failed), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    activity.progressBar.visibility = View.GONE
                }
            }
            2 -> {
                super.onPageFinished(view, url)
                val binding = (target as AttachmentActivity).binding
                binding.progressBar.setVisibility(View.GONE)
            }
            3 -> {
                super.onPageFinished(view, url)
                // The fragment's binding must still be set when the page finishes; otherwise `!!`
                // throws.
                val binding: DialogCommonWebBinding = (target as CommonWebDialogFragment).binding!!
                binding.progressBar.setVisibility(View.GONE)
            }
            4 -> {
                super.onPageFinished(view, url)
                val binding = (target as B2CWebActivity).viewBinding
                binding.progressBar.setVisibility(View.GONE)
            }
            5 -> {
                super.onPageFinished(view, url)
                val binding = (target as TermsFragment).binding
                binding.progressBar.setVisibility(View.GONE)
            }
            6 -> {
                super.onPageFinished(view, url)
                val fragment = target as MarketingTermsDialogFragment

                // Today's date is formatted with the pattern "MM/dd/yyyy" and inserted without
                // escaping.
                val date = ViewUtils.formatDate(LocalDate.now(), "MM/dd/yyyy")

                // A missing signature argument leaves the path value empty instead of failing.
                val imgSignature = "https://gateway.example/api/v2/app/portal/public/files/image/retrieve?container=doctors-onboarding&path=" + (fragment.arguments?.getString(
                    "EXTRA_SIGNATURE") ?: "")
                val name = fragment.arguments?.getString("EXTRA_NAME") ?: ""
                val webView = fragment.binding.webView
                // Calls the page's JavaScript function loadData with the name, the signature URL
                // and the date, in that order. Each argument sits in single quotes, so the string
                // values pass through escapeJs first. For example, O'Neil becomes O\'Neil inside
                // the script.
                webView.loadUrl("javascript:loadData('${escapeJs(name)}', '${escapeJs(imgSignature)}','$date')")
            }
            else -> {
                // Reached for kind 7 and every other kind not matched above, so the target must be
                // a MoaTermsDialogFragment.
                super.onPageFinished(view, url)
                val fragment = target as MoaTermsDialogFragment
                val imgSignature = "https://gateway.example/api/v2/app/portal/public/files/image/retrieve?container=doctors-onboarding&path=" + (fragment.arguments?.getString(
                    "EXTRA_SIGNATURE") ?: "")
                val name = fragment.arguments?.getString("EXTRA_NAME") ?: ""
                val addr = fragment.arguments?.getString("EXTRA_COMPLETE_ADDRESS") ?: ""
                val webView = fragment.binding.webView
                // This variant sends the name, address and signature URL in that order, with no
                // date.
                webView.loadUrl("javascript:loadData('${escapeJs(name)}', '${escapeJs(addr)}', '${escapeJs(imgSignature)}')")
            }
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * Every kind calls super, and only kinds 3 to 5 also change a progress bar.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            3 -> {
                super.onPageStarted(view, url, favicon)
                val binding: DialogCommonWebBinding = (target as CommonWebDialogFragment).binding!!
                // Kinds 3 and 4 show the progress bar only while the WebView itself is visible.
                // Kind 5 shows it every time.
                if (binding.webView.visibility == View.VISIBLE) binding.progressBar.setVisibility(View.VISIBLE)
            }
            4 -> {
                super.onPageStarted(view, url, favicon)
                val binding = (target as B2CWebActivity).viewBinding
                if (binding.webView.visibility == View.VISIBLE) binding.progressBar.setVisibility(View.VISIBLE)
            }
            5 -> {
                super.onPageStarted(view, url, favicon)
                val binding = (target as TermsFragment).binding
                binding.progressBar.setVisibility(View.VISIBLE)
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * Only the string-URL overload is overridden. Kinds 1 to 3 load every link in the same WebView
     * and return true, and `url!!` throws when the URL is null.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (kind) {
            1 -> {
                view?.loadUrl(url!!)
                return true
            }
            2 -> {
                view?.loadUrl(url!!)
                return true
            }
            3 -> {
                view?.loadUrl(url!!)
                return true
            }
            4 -> {
                val uri = Uri.parse(url)
                val activity = target as B2CWebActivity
                val mViewModel = activity.viewModel
                if (uri.scheme == "msauth") {
                    val error = uri.getQueryParameter("error") ?: ""
                    if (error.isNotEmpty()) {
                        activity.finish()
                        return true
                    }
                }
                if (uri.scheme == "msauth") {
                    val authCode = uri.getQueryParameter("code") ?: ""
                    if (authCode.isNotEmpty()) {
                        // Login runs in the view model's scope, and this callback returns at once.
                        // Returning true stops the WebView from loading the redirect itself.
                        mViewModel.viewModelScope.launch {
                            mViewModel.loginB2C(authCode)
                        }
                        return true
                    }
                }
                // Any other URL, including an msauth URL with neither parameter, loads in the same
                // WebView, and a null URL loads an empty string. The method then reaches the final
                // `return true`.
                view?.loadUrl(url ?: "")
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
        return true
    }
}
