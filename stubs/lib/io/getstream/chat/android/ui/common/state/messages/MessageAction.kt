// Stands for Stream Chat UI's MessageAction (the action a message option triggers); no member is called.
package io.getstream.chat.android.ui.common.state.messages

public sealed class MessageAction
