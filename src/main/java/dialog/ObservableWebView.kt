package dialog

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import callback.Callback2

/**
 * The web view of the common web dialog; it keeps the callback set for its scroll changes.
 */
class ObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    var onScrollChangedCallback: Callback2? = null
        private set

    fun setOnScrollChangedCallback(callback: Callback2?) {
        onScrollChangedCallback = callback
    }
}
