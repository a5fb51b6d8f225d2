package chat5

/**
 * The kind of a chat row; itemType is the RecyclerView view type of its layout.
 */
enum class ChatMessageType(val itemType: Int) {
    OUTGOING_TEXT(0),
    INCOMING_TEXT(1)
}
