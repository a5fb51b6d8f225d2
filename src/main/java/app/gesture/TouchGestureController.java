/*
 * Keeps the running touch state for one gesture host: start, down and last positions, times, span
 * and mode flags. The constructor fixes a widened touch slop. It also chooses which gestures are
 * enabled from the app's target SDK and builds the GestureDetector that feeds
 * CallControlsAnimator. isActive only tests whether state is non-zero.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

public final class TouchGestureController {

    public final GestureHost host;

    public final int touchSlop;

    public int state;

    public float startX;

    public float startY;

    public boolean scaleEnabled;

    public boolean rotateEnabled;

    public boolean isScaling;

    public boolean isLongPress;

    public float downX;

    public float downY;

    public float lastX;

    public float lastY;

    public float lastSpan;

    public long downTime;

    public long lastTime;

    public android.view.GestureDetector detector;

    public TouchGestureController(Context context, GestureHost host) {
        this.host = host;
        // Zero is the idle value that isActive reports as inactive.
        this.state = 0;

        // Calculate touch slop using ViewConfiguration and double it
        int baseSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // For example, a scaled slop of 8 pixels becomes a touchSlop of 16.
        this.touchSlop = baseSlop * 2;

        // Check target SDK version to determine gesture support
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;

        // Target SDK 18 or lower enables neither scaling nor rotation, 19 to 22 enables scaling
        // only, and 23 or higher enables both.
        if (targetSdkVersion > 18) {
            this.scaleEnabled = true;

            if (this.detector == null) {
                // The animator gets a reference to this controller and serves as the detector's
                // gesture listener.
                CallControlsAnimator animator = new CallControlsAnimator(this, 0);

                // The null handler makes GestureDetector use the Looper of the thread running this
                // constructor.
                this.detector = new android.view.GestureDetector(context, animator, null);
            }
        }

        if (targetSdkVersion > 22) {
            this.rotateEnabled = true;
        }
    }

    public final boolean isActive() {
        return this.state != 0;
    }	}
