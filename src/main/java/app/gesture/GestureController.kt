package app.gesture

/**
 * A gesture handler's switch: reset clears an ongoing gesture, setEnabled turns handling on or off,
 * refresh makes an active gesture end when handling is off.
 */
class GestureController {
    var isEnabled = true
        private set
    var isActive = false
        private set

    fun reset() {
        isActive = false
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun refresh() {
        if (!isEnabled) {
            isActive = false
        }
    }
}
