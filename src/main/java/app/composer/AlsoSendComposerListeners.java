package app.composer;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks related to the "also send to channel" option.
 */
public interface AlsoSendComposerListeners extends ComposerView {

    /**
     * Raw Function1; the selection value's type is not checked at compile time.
     */
    Function1 getAlsoSendToChannelSelectionListener();

    /**
     * Sets the callback invoked when the "also send to channel" selection changes
     */
    void setAlsoSendToChannelSelectionListener(Function1 alsoSendToChannelSelectionListener);

}
