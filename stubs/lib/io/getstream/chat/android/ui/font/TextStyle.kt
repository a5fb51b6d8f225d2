// Stands for Stream Chat UI's TextStyle: a text appearance of its views; the first commit only holds and compares it (chat4/MessagePreviewStyle).
package io.getstream.chat.android.ui.font

class TextStyle
