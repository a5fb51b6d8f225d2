/*
 * Composer view that also exposes get and set pairs for two no-argument click callbacks, one for
 * the attachments button and one for the commands button.
 */
package app.composer;

import kotlin.jvm.functions.Function0;

/**
 * Callbacks related to the attachments and commands buttons.
 */
public interface AttachmentsCommandsComposerListeners extends ComposerView {

    Function0 getAttachmentsButtonClickListener();

    void setAttachmentsButtonClickListener(Function0 attachmentsButtonClickListener);

    Function0 getCommandsButtonClickListener();

    void setCommandsButtonClickListener(Function0 positiveButtonClickListener);

}
