/*
 * Binds a text input and its container to a callback, and attaches long-click and text-change
 * listeners to the input when the object is constructed.
 */
package textinput;

import listeners.LongClickHandler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.TextInputCallback;

import kotlin.jvm.functions.Function1;

import controllers.InputController;

import watchers.TextChangeWatcher;

public final class TextInputWatcher extends InputController {
    public final TextView input;
    public final View container;
    public final Function1 callback;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean expanded;
    public static final int DEFAULT_STATE = 0;

    public TextInputWatcher(TextView input, LinearLayout container, TextInputCallback callback) {
        super();
        this.input = input;
        this.container = container;
        this.callback = callback;

        // The listeners are registered last, so they receive this watcher only after every final
        // field has been assigned.
        input.setOnLongClickListener(new LongClickHandler(this,4));
        input.addTextChangedListener(new TextChangeWatcher(this,2));
    }
}
