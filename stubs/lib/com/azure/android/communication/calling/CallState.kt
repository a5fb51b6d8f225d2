// Stands for Azure Communication Calling's CallState.
package com.azure.android.communication.calling

enum class CallState { NONE, EARLY_MEDIA, CONNECTING, RINGING, CONNECTED, LOCAL_HOLD, DISCONNECTING, DISCONNECTED, IN_LOBBY, REMOTE_HOLD }
