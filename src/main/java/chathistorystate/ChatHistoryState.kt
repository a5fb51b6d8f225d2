package chathistorystate

/**
 * What the chat history's view model tells its screen; StateCollector kind 11 shows it.
 */
open class ChatHistoryState

object Loading : ChatHistoryState()

object HideLoading : ChatHistoryState()

/**
 * The consultation's appointment, whose patient name heads the history.
 */
typealias AppointmentLoaded = app.chathistory.AppointmentDetailState
