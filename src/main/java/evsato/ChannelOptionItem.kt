/*
 * Data holder pairing an option's icon, label, action and warning flag.
 */
package evsato

import action.ChannelAction
import android.graphics.drawable.Drawable

data class ChannelOptionItem(
    val optionIcon: Drawable,
    val optionText: String,
    val channelAction: ChannelAction,
    val isWarningItem: Boolean
)
