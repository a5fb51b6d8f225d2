package consultation.chat.live

/**
 * Loading is over: the screen hides its loading status.
 */
object AgreementStateEvent : ChatLiveViewState()
