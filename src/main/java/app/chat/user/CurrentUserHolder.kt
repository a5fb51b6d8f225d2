/*
 * Takes network, socket and config dependencies but stores none of them; the only state kept is a
 * lazily created tagged logger.
 */
package app.chat.user

import app.chat.network.NetworkStateProvider
import app.chatclient.ChatClientConfig
import app.logging.TaggedLoggers
import chat.ChatSocketFactory

internal class CurrentUserHolder(
    networkStateProvider: NetworkStateProvider,
    socketFactory: ChatSocketFactory,
    config: ChatClientConfig,
) {

    val logger: Lazy<*> = TaggedLoggers.taggedLogger(this, "Chat:CurrentUserFetcher")
}
