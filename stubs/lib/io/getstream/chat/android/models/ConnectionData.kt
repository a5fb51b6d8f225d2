// Stands for Stream Chat's ConnectionData: the connected user and the connection's id.
package io.getstream.chat.android.models

data class ConnectionData(val user: User, val connectionId: String)
