/*
 * Composer view that also exposes get and set pairs for the voice-recording callbacks. The record
 * button's hold, lock, cancel and release, plus the stop, playback, delete and complete buttons,
 * use no-argument Function0 callbacks. Only the two slider drag callbacks take an argument, as
 * Function1.
 */
package app.composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks related to composing voice records.
 */
public interface VoiceRecordComposerListeners extends ComposerView {

    Function0 getRecordButtonHoldListener();

    void setRecordButtonHoldListener(Function0 recordButtonHoldListener);

    Function0 getRecordButtonLockListener();

    void setRecordButtonLockListener(Function0 recordButtonLockListener);

    Function0 getRecordButtonCancelListener();

    void setRecordButtonCancelListener(Function0 recordButtonCancelListener);

    Function0 getRecordButtonReleaseListener();

    void setRecordButtonReleaseListener(Function0 recordButtonReleaseListener);

    Function0 getStopButtonClickListener();

    void setStopButtonClickListener(Function0 stopButtonClickListener);

    Function0 getPlaybackButtonClickListener();

    void setPlaybackButtonClickListener(Function0 playbackButtonClickListener);

    Function0 getDeleteButtonClickListener();

    void setDeleteButtonClickListener(Function0 deleteButtonClickListener);

    Function0 getCompleteButtonClickListener();

    void setCompleteButtonClickListener(Function0 completeButtonClickListener);

    /**
     * The slider drag start and stop listeners receive one value per call, unlike the button
     * listeners above.
     */
    Function1 getSliderDragStartListener();

    void setSliderDragStartListener(Function1 sliderDragStartListener);

    Function1 getSliderDragStopListener();

    void setSliderDragStopListener(Function1 sliderDragStopListener);

}
