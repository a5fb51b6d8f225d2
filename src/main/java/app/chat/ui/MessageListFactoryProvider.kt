/*
 * Returns the same factory instance it received at construction whenever it is invoked.
 */
package app.chat.ui

import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory

class MessageListFactoryProvider(private val factory: MessageListViewModelFactory) :
    () -> MessageListViewModelFactory {
    override fun invoke(): MessageListViewModelFactory = factory
}
