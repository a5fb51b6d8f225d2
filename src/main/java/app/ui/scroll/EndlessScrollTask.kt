package app.ui.scroll

import io.getstream.chat.android.ui.widgets.EndlessScrollListener

/**
 * When the flag is false, running this task does nothing.
 */
class EndlessScrollTask(
    val listener: EndlessScrollListener,
    val kind: Int
) : Runnable {

        // Every kind runs the same load-more action.
        override fun run() {
            if (listener.c) {
                listener.b.invoke()
            }
        }
    }
