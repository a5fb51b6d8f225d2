package app.chat.images

import kotlinx.coroutines.delay

class DelayedAction(private val owner: CoroutineHolder, private val callback: () -> Unit) {
    // Waits briefly, then runs the callback
    suspend fun run() {
        // If the calling coroutine is cancelled during this 300 ms wait, the callback never runs.
        delay(300L)
        callback()
    }
}
