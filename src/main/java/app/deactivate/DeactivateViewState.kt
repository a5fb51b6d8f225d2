package app.deactivate

/**
 * What the deactivate account screen shows: loading started or ended, reload, failed.
 */
abstract class DeactivateViewState

object LoadingStartEvent : DeactivateViewState()

object LoadingCompleteEvent : DeactivateViewState()

object ReloadEvent : DeactivateViewState()
