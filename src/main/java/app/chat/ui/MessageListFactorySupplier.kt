/*
 * Invoking it always yields the single factory that was passed to its constructor.
 */
package app.chat.ui

import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory

class MessageListFactorySupplier(private val factory: MessageListViewModelFactory) :
    () -> MessageListViewModelFactory {
    override fun invoke(): MessageListViewModelFactory = factory
}
