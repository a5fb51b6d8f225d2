// Stands for Stream Chat UI's message list item (a message row), under the name the first commit's pieces use.
package app.thread

import io.getstream.chat.android.models.Message

open class ListItem(val message: Message)
