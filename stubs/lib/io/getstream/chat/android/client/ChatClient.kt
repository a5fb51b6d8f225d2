// Stands for Stream Chat's ChatClient: connects a user, keeps channels and messages in the in-memory chat service, tells listeners of new messages.
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.events.ChannelDeletedEvent
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.ConnectedEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.Device
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import io.getstream.result.call.CoroutineCall
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class ChatClient private constructor(
    val apiKey: String,
    val appContext: Context,
    val plugins: List<PluginFactory>,
    val logLevel: ChatLogLevel,
) {

    @Volatile
    private var currentUser: User? = null
    private val listeners = CopyOnWriteArrayList<ChatEventListener<ChatEvent>>()

    fun getCurrentUser(): User? = currentUser

    /**
     * Any non-empty token is accepted here, whereas Stream's service checks the token against the
     * API key and the user before it connects.
     */
    fun connectUser(user: User, token: String): Call<ConnectionData> = CoroutineCall {
        when {
            user.id.isEmpty() -> Result.Failure(Error.GenericError("The user id is empty"))
            token.isEmpty() -> Result.Failure(Error.GenericError("The token is empty"))
            currentUser != null && currentUser!!.id != user.id ->
                Result.Failure(Error.GenericError("User cannot be set until the previous one is disconnected."))
            else -> {
                currentUser = user
                if (!ChatService.clients.contains(this)) ChatService.clients.add(this)
                val data = ConnectionData(user, UUID.randomUUID().toString())
                emit(ConnectedEvent(user, data.connectionId))
                Result.Success(data)
            }
        }
    }

    /**
     * flushPersistence is ignored here, whereas in Stream's client true also clears the chat data
     * it keeps on the device.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = CoroutineCall {
        currentUser = null
        ChatService.clients.remove(this)
        Result.Success(Unit)
    }

    fun channel(cid: String): ChannelClient {
        val parts = cid.split(":", limit = 2)
        require(parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty()) { "cid needs to be in the format channelType:channelId. For example, messaging:123" }
        return channel(parts[0], parts[1])
    }

    fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(channelType, channelId, this)

    fun createChannel(channelType: String, channelId: String, memberIds: List<String>, extraData: Map<String, Any>): Call<Channel> = CoroutineCall {
        val user = currentUser ?: return@CoroutineCall notConnected()
        val cid = "$channelType:$channelId"
        val channel = ChatService.channels.getOrPut(cid) {
            Channel(
                id = channelId,
                type = channelType,
                members = (memberIds + user.id).distinct().map { io.getstream.chat.android.models.Member(User(id = it)) },
                createdAt = Date(),
                extraData = extraData,
            )
        }
        Result.Success(channel)
    }

    fun queryChannel(channelType: String, channelId: String): Call<Channel> = CoroutineCall {
        if (currentUser == null) return@CoroutineCall notConnected()
        val cid = "$channelType:$channelId"
        val channel = ChatService.channels.getOrPut(cid) { Channel(id = channelId, type = channelType, createdAt = Date()) }
        Result.Success(channel.copy(messages = ChatService.messagesOf(cid).toList()))
    }

    @JvmOverloads
    fun sendMessage(channelType: String, channelId: String, message: Message, isRetrying: Boolean = false): Call<Message> = CoroutineCall {
        val user = currentUser ?: return@CoroutineCall notConnected()
        val cid = "$channelType:$channelId"
        if (ChatService.channels[cid] == null) {
            ChatService.channels[cid] = Channel(id = channelId, type = channelType, createdAt = Date())
        }
        val now = Date()
        val sent = message.copy(
            id = message.id.ifEmpty { UUID.randomUUID().toString() },
            cid = cid,
            user = user,
            type = message.type.ifEmpty { "regular" },
            createdAt = now,
            createdLocallyAt = message.createdLocallyAt ?: now,
        )
        val list = ChatService.messagesOf(cid)
        // A retried message replaces the copy sent before under the same id.
        list.removeAll { it.id == sent.id }
        list.add(sent)
        ChatService.clients.forEach { it.emit(NewMessageEvent(cid, sent)) }
        Result.Success(sent)
    }

    fun deleteChannel(channelType: String, channelId: String): Call<Channel> = CoroutineCall {
        if (currentUser == null) return@CoroutineCall notConnected()
        val cid = "$channelType:$channelId"
        val channel = ChatService.channels.remove(cid)
            ?: return@CoroutineCall Result.Failure(Error.GenericError("Channel $cid does not exist"))
        ChatService.messages.remove(cid)
        val deleted = channel.copy(deletedAt = Date())
        ChatService.clients.forEach { it.emit(ChannelDeletedEvent(cid, deleted)) }
        Result.Success(deleted)
    }

    fun addDevice(device: Device): Call<Unit> = CoroutineCall {
        val user = currentUser ?: return@CoroutineCall notConnected()
        val list = ChatService.devices.getOrPut(user.id) { CopyOnWriteArrayList() }
        list.removeAll { it.token == device.token }
        list.add(device)
        Result.Success(Unit)
    }

    fun deleteDevice(device: Device): Call<Unit> = CoroutineCall {
        val user = currentUser ?: return@CoroutineCall notConnected()
        ChatService.devices[user.id]?.removeAll { it.token == device.token }
        Result.Success(Unit)
    }

    fun getDevices(): Call<List<Device>> = CoroutineCall {
        val user = currentUser ?: return@CoroutineCall notConnected()
        Result.Success(ChatService.devices[user.id]?.toList() ?: emptyList())
    }

    fun subscribe(listener: ChatEventListener<ChatEvent>): Disposable {
        listeners.add(listener)
        return object : Disposable {
            override var isDisposed = false
            override fun dispose() {
                listeners.remove(listener)
                isDisposed = true
            }
        }
    }

    private fun emit(event: ChatEvent) {
        listeners.forEach { it.onEvent(event) }
    }

    private fun notConnected(): Result<Nothing> = Result.Failure(Error.GenericError("No user is connected"))

    class Builder(private val apiKey: String, private val appContext: Context) {

        private val plugins = mutableListOf<PluginFactory>()
        private var logLevel = ChatLogLevel.NOTHING

        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = apply { plugins.addAll(pluginFactories) }

        fun logLevel(level: ChatLogLevel): Builder = apply { logLevel = level }

        fun build(): ChatClient = ChatClient(apiKey, appContext, plugins.toList(), logLevel).also { instance = it }
    }

    companion object {

        @Volatile
        private var instance: ChatClient? = null

        @JvmStatic
        val isInitialized: Boolean
            get() = instance != null

        @JvmStatic
        fun instance(): ChatClient = checkNotNull(instance) { "ChatClient.Builder::build() must be called before obtaining ChatClient instance" }
    }
}
