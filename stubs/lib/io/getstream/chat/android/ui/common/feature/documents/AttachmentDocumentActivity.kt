// Stands for Stream Chat UI's document attachment viewer: a web view that loads the document's url, with a progress bar.
package io.getstream.chat.android.ui.common.feature.documents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.logging3.Logs
import app.logging3.TaggedLogger

open class AttachmentDocumentActivity : AppCompatActivity() {

    val logger: TaggedLogger = Logs.createLogger("Chat:AttachmentDocumentActivity")

    lateinit var webView: WebView
        private set

    lateinit var progressBar: View
        private set

    /** How many times the document was loaded again after a failed load. */
    var reloadCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        webView = WebView(this)
        root.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        progressBar = ProgressBar(this)
        root.addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)
        webView.settings.javaScriptEnabled = true
        // No web view client is set here, so the progress bar stays shown and reloadCount stays 0,
        // while Stream's viewer hides the bar once the page has loaded.
        intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val KEY_URL = "url"

        fun getIntent(context: Context, url: String?): Intent =
            Intent(context, AttachmentDocumentActivity::class.java).putExtra(KEY_URL, url)
    }
}
