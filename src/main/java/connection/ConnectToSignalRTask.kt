package connection

/**
 * Told by CallControlsAnimator when the call controls have finished animating out.
 */
fun interface ConnectToSignalRTask {
    fun changeAddIncident()
}
