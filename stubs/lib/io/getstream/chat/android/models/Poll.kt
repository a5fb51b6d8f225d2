// Stands for Stream Chat's Poll model.
package io.getstream.chat.android.models

data class Poll(
    val id: String = "",
    val name: String = "",
    val options: List<Option> = emptyList(),
    val closed: Boolean = false,
)
