/*
 * Base contract: supplies the backing View and accepts recording state and composer action
 * bindings.
 */
package app.composer;

import android.view.View;

import recording.RecordingState;

import composeraction.ComposerAction;

public interface ComposerView {

    View getView();

    void bindState(RecordingState state);

    void bindAction(ComposerAction action);

}
