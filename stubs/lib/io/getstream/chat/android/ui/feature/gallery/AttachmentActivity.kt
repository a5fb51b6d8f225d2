// Stands for Stream Chat UI's attachment viewer: a web view that loads the attachment's url, with a progress bar.
package io.getstream.chat.android.ui.feature.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.logging3.Logs
import app.logging3.TaggedLogger

open class AttachmentActivity : AppCompatActivity() {

    /** The viewer's views: the web view and the progress bar over it. */
    class Binding(val root: FrameLayout, val webView: WebView, val progressBar: ProgressBar)

    val logger: TaggedLogger = Logs.createLogger("Chat:AttachmentActivity")

    lateinit var binding: Binding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val webView = WebView(this)
        root.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val progressBar = ProgressBar(this)
        root.addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        binding = Binding(root, webView, progressBar)
        setContentView(root)
        webView.settings.javaScriptEnabled = true
        // No web view client is set here, so the progress bar stays shown over the page, while
        // Stream's viewer hides it once the page has loaded.
        intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val KEY_URL = "url"

        fun createIntent(context: Context, url: String?): Intent =
            Intent(context, AttachmentActivity::class.java).putExtra(KEY_URL, url)
    }
}
