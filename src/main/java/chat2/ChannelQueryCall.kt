package chat2

import app.call.ApiCallHelper
import app.chatclient.ChatApiContract
import chatbridge.ChatBridge
import chatbridge.ChatBridgeFunction
import io.getstream.chat.android.client.api2.model.requests.QueryChannelRequest
import settings2.MemberQueryConfig

/**
 * Deferred call: the constructor used fixes the branch, and invoke runs it and returns the result
 * untyped.
 */
class ChannelQueryCall : () -> Any {
  // 0 queries through an AppointmentCountProvider, 1 queries a channel through a ChatBridge
  val kind: Int
  val owner: ChatApiContract
  // Holds the channel id for kind 0 and the channel type for kind 1
  val type: String
  // Holds the channel type for kind 0 and the channel id for kind 1
  val id: String
  val request: Any

  /**
   * The swapped storage is undone in invoke, so queryMembers gets channelType first, then
   * channelId.
   */
  constructor(owner: AppointmentCountProvider, channelType: String, channelId: String, request: MemberQueryConfig) {
    this.kind = 0
    this.owner = owner
    this.id = channelType
    this.type = channelId
    this.request = request
  }

  constructor(id: String, owner: ChatBridge, type: String, request: QueryChannelRequest) {
    this.kind = 1
    this.id = id
    this.owner = owner
    this.type = type
    this.request = request
  }

  override fun invoke(): Any {
    // Every kind other than 0 takes the ChatBridge path.
    when (this.kind) {
      0 -> return ((this.owner as AppointmentCountProvider)
          .api
          .queryMembers(this.id, this.type, this.request as MemberQueryConfig))
      else -> {
        // The casts match the kind 1 constructor, so owner and request must have come from it.
        val bridge = this.owner as ChatBridge
        val channelRequest = this.request as QueryChannelRequest
        // Without a channel id the channel is queried by type only
        return ApiCallHelper.map(
            if (this.id.length == 0) bridge.channelApi.queryChannel(this.type, bridge.connectionId(), channelRequest)
            else bridge.channelApi.queryChannel(this.type, this.id, bridge.connectionId(), channelRequest),
            ChatBridgeFunction(bridge, 1))
      }
    }
  }
}
