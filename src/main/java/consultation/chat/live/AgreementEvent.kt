package consultation.chat.live

/**
 * The appointment is being loaded: the screen shows its loading status.
 */
object AgreementEvent : ChatLiveViewState()
