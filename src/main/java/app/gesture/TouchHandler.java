/*
 * Contract for a touch consumer: an enabled check, down, up and general event hooks, gesture
 * handling via CoroutineHelper, and a tracking query.
 */
package app.gesture;

import android.view.MotionEvent;

public interface TouchHandler {

   boolean isEnabled();

   boolean onGesture(CoroutineHelper handler);

   void onTouchDown(MotionEvent event);

   void onTouchUp(MotionEvent event);

   boolean onTouchEvent(MotionEvent event);

   boolean isTracking();
}
