// Stands for Stream Chat UI's ViewStyle: the marker interface its view style classes implement.
package io.getstream.chat.android.ui.helper

interface ViewStyle
