// Stands for Stream Chat UI's ViewStyle: the common type of its views' style classes.
package io.getstream.chat.android.ui.helper

interface ViewStyle
