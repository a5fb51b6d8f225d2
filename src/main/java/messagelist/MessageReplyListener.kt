package messagelist

/**
 * Where a reply to a message is handed on.
 */
interface MessageReplyListener
