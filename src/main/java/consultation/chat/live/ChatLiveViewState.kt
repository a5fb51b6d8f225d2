package consultation.chat.live

/**
 * What the live chat screen is told while it loads its appointment: loading shown, loading hidden,
 * then the appointment to connect with.
 */
abstract class ChatLiveViewState
