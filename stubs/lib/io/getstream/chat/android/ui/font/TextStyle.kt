// Stands for Stream Chat UI's TextStyle: the font, style, size, colour and hint a view's text is drawn with.
package io.getstream.chat.android.ui.font

import android.graphics.Typeface
import io.getstream.chat.android.ui.helper.ViewStyle

data class TextStyle(
    val fontResource: Int = -1,
    val fontAssetsPath: String? = null,
    val style: Int = Typeface.NORMAL,
    val size: Int = -1,
    val color: Int = Int.MAX_VALUE,
    val hint: String = "",
    val hintColor: Int = Int.MAX_VALUE,
    val defaultFont: Typeface = Typeface.DEFAULT,
) : ViewStyle
