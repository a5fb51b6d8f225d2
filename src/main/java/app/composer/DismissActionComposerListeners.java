package app.composer;

import kotlin.jvm.functions.Function0;

/**
 * Callbacks related to the "dismiss action" views.
 */
public interface DismissActionComposerListeners extends ComposerView {

    /**
     * Function0 takes no argument, so the click passes no data.
     */
    Function0 getDismissActionClickListener();

    void setDismissActionClickListener(Function0 dismissActionClickListener);

}
