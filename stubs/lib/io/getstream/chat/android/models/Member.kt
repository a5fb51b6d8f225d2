// Stands for Stream Chat's Member model.
package io.getstream.chat.android.models

data class Member(
    val user: User,
    val role: String? = null,
) {
    fun getUserId(): String = user.id
}
