package app.composer;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks related to commands.
 */
public interface CommandComposerListeners extends ComposerView {

    /**
     * Raw Function1, so the argument type is not checked at compile time.
     */
    Function1 getCommandSelectionListener();

    /**
     * Sets the callback invoked when the user selects a command
     */
    void setCommandSelectionListener(Function1 commandSelectionListener);

}
