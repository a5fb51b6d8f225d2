/*
 * Composer view that also exposes get and set pairs for two one-argument callbacks, attachment
 * removal and text input change.
 */
package app.composer;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks related to composing attachment views.
 */
public interface AttachmentComposerListeners extends ComposerView {

    Function1 getAttachmentRemovalListener();

    void setAttachmentRemovalListener(Function1 attachmentRemovalListener);

    Function1 getTextInputChangeListener();

    void setTextInputChangeListener(Function1 textInputChangeListener);

}
