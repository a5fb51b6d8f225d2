// Stands for Stream Chat's poll Option model.
package io.getstream.chat.android.models

data class Option(
    val id: String = "",
    val text: String = "",
)
