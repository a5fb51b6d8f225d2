package app.composer;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks related to mentions.
 */
public interface MentionComposerListeners extends ComposerView {

    /**
     * Raw Function1; the selected mention's type is not checked at compile time.
     */
    Function1 getMentionSelectionListener();

    /**
     * Sets the callback invoked when the user selects a mention from the overlay
     */
    void setMentionSelectionListener(Function1 mentionSelectionListener);

}
