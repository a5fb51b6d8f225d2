/*
 * Supplies a drawable for a chat channel. As a Kotlin Function1 it can stand in for a one-argument
 * lambda, and a shared DefaultChannelIconProvider serves as the default.
 */
package app.channel.ui;

import android.graphics.drawable.Drawable;

import io.getstream.chat.android.models.Channel;

import kotlin.jvm.functions.Function1;

public interface ChannelIconProvider extends Function1 {
    public static final DefaultChannelIconProvider DEFAULT_ICON = new DefaultChannelIconProvider();

    Drawable getIcon(Channel channel);
}
