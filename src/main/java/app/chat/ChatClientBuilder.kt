package app.chat

import android.content.Context
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.plugin.factory.PluginFactory

/**
 * The app's builder of its Stream chat client: Stream's ChatClient.Builder with the app's key, so
 * callers give only the context. build() also makes the client the shared ChatClient.instance().
 */
class ChatClientBuilder(appContext: Context) {

    private val builder = ChatClient.Builder(API_KEY, appContext)

    fun withPlugins(vararg pluginFactories: PluginFactory): ChatClientBuilder = apply { builder.withPlugins(*pluginFactories) }

    fun logLevel(level: ChatLogLevel): ChatClientBuilder = apply { builder.logLevel(level) }

    fun build(): ChatClient = builder.build()

    companion object {
        /** The first commit does not hold the app's Stream key; the chat stand-in needs none. */
        const val API_KEY = ""
    }
}
