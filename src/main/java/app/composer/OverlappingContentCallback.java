/*
 * Adapts one of two static DefaultMessageComposerOverlappingContent methods, d or f, to a Kotlin
 * one-argument function, choosing which by the index fixed at construction.
 */
package app.composer;

import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerOverlappingContent;

import kotlin.jvm.functions.Function1;

public final class OverlappingContentCallback implements Function1 {

    public final int index;
    public final DefaultMessageComposerOverlappingContent content;

    public OverlappingContentCallback(DefaultMessageComposerOverlappingContent content, int index) {
        this.index = index;
        this.content = content;
    }

    @Override
    public Object invoke(Object p0) {
        // Indexes 0, 2 and 4 call d; 1, 3 and every other value fall to f, so index 5 or 6 both
        // call f. The argument is unboxed as a Float, so a non-Float argument throws
        // ClassCastException.
        switch (index) {
            case 0:
                return DefaultMessageComposerOverlappingContent.d(content, (float) p0);
            case 1:
                return DefaultMessageComposerOverlappingContent.f(content, (float) p0);
            case 2:
                return DefaultMessageComposerOverlappingContent.d(content, (float) p0);
            case 3:
                return DefaultMessageComposerOverlappingContent.f(content, (float) p0);
            case 4:
                return DefaultMessageComposerOverlappingContent.d(content, (float) p0);
            default:
                return DefaultMessageComposerOverlappingContent.f(content, (float) p0);
        }
    }
}
