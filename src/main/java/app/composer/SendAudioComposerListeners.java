package app.composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SendAudioComposerListeners extends ComposerView {

    /**
     * Function0, so a send click passes no arguments.
     */
    Function0 getSendMessageButtonClickListener();

    /**
     * Sets the callback invoked when the user sends a message
     */
    void setSendMessageButtonClickListener(Function0 messageCompositionHandler);

    /**
     * Raw Function1; the touch event's type is not checked at compile time.
     */
    Function1 getRecordAudioButtonTouchListener();

    /**
     * Sets the callback invoked when the user performs a touch event on the
     * audio record button.
     */
    void setRecordAudioButtonTouchListener(Function1 touchHandler);

}
