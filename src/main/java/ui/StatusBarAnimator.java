/*
 * A guarded runnable that animates the activity window's status bar from its current colour to the
 * given colour. It runs through GuardedRunnable with the supplied JS exception handler.
 */
package ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;

import com.facebook.react.bridge.GuardedRunnable;
import com.facebook.react.bridge.JSExceptionHandler;
import com.google.android.material.motion.b_2;

public final class StatusBarAnimator extends GuardedRunnable {

  public final Activity activity;
  public final Integer color;
  public final boolean animateIn;

  public StatusBarAnimator(Activity activity, Integer color, boolean animateIn, JSExceptionHandler jsExceptionHandler) {
    super(jsExceptionHandler);
    this.activity = activity;
    this.color = color;
    this.animateIn = animateIn;
  }

  @Override
  public void runGuarded() {
    var value = new Object[2];
    Window window = activity.getWindow();
    // The current colour is read when the task runs, so the animation starts from whatever colour
    // the bar has at that moment.
    value[0] = window.getStatusBarColor();
    value[1] = color;
    var valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), value);
    valueAnimator.addUpdateListener(new b_2(window, 2));

    // When animateIn is set, the colour fades over 300 ms at once; otherwise the duration is zero,
    // so the colour jumps after a 300 ms delay.
    if (animateIn) {
      valueAnimator.setDuration(300).setStartDelay(0);
    } else {
      valueAnimator.setDuration(0).setStartDelay(300);
    }

    valueAnimator.start();
  }
}
