/*
 * A mutable record that ties a ScreenStack to a view, a canvas and a timestamp; only the stack is
 * fixed at construction.
 */
package ui;

import android.graphics.Canvas;
import android.view.View;

import com.swmansion.rnscreens.ScreenStack;

public final class ScreenSnapshot {
    /**
     * snapshot view
     */
    public View view;
    /**
     * canvas frame
     */
    public Canvas canvas;
    public long timestamp;
    public final ScreenStack screenStack;

    public ScreenSnapshot(ScreenStack screenStack) {
        this.screenStack = screenStack;
    }
}
