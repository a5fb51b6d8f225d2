/*
 * Per-channel check returning a boxed Boolean, usable as a Kotlin Function1.
 */
package app.channel.ui;

import io.getstream.chat.android.models.Channel;

import kotlin.jvm.functions.Function1;

public interface ChannelPredicate extends Function1 {
    Boolean isEnabled(Channel channel);
}
