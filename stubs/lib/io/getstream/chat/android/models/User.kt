// Stands for Stream Chat's User model.
package io.getstream.chat.android.models

import java.util.Date

/**
 * Stream's User also carries teams and ban status.
 */
data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val role: String = "",
    val online: Boolean = false,
    val createdAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
)
