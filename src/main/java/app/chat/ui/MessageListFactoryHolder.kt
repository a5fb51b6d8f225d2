/*
 * Function object that returns the factory it was constructed with, unchanged, on every call.
 */
package app.chat.ui

import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory

class MessageListFactoryHolder(private val factory: MessageListViewModelFactory) :
    () -> MessageListViewModelFactory {
    override fun invoke(): MessageListViewModelFactory = factory
}
