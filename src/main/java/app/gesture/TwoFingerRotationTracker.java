/*
 * Follows two pointers, identified by the ids in pointerIds, across MotionEvents. For each event
 * it records the event time, the midpoint between the two fingers, and the change in the line's
 * angle since the previous event. isFirstEvent starts false and update only ever clears it. A
 * caller must therefore set it true, and fill pointerIds, before the first update, or the first
 * delta is measured from the stale angle.
 */
package app.gesture;

import android.view.MotionEvent;

public final class TwoFingerRotationTracker {
   public final GestureHolder owner;
   public final int[] pointerIds;
   public boolean isFirstEvent;
   public long previousEventTime;
   public long currentEventTime;
   public float focusX;
   public float focusY;
   public boolean hasInitialAngle;
   public double angle;
   public double deltaAngle;

   public TwoFingerRotationTracker(GestureHolder owner) {
      this.owner = owner;
      this.pointerIds = new int[2];
   }

   public final void update(MotionEvent motionEvent) {
      int[] pointerIds = this.pointerIds;
      // Times shift before the pointer lookup, so an event missing a pointer still advances
      // previousEventTime and currentEventTime.
      this.previousEventTime = this.currentEventTime;
      this.currentEventTime = motionEvent.getEventTime();
      int idx0 = motionEvent.findPointerIndex(pointerIds[0]);
      int idx1 = motionEvent.findPointerIndex(pointerIds[1]);
      // If either tracked pointer is absent, focus, angle and delta keep their old values.
      if (idx0 == -1 || idx1 == -1) return;

      float x0 = motionEvent.getX(idx0);
      float y0 = motionEvent.getY(idx0);
      float x1 = motionEvent.getX(idx1);
      float y1 = motionEvent.getY(idx1);

      this.focusX = (x0 + x1) * 0.5f;
      this.focusY = (y0 + y1) * 0.5f;

      double dx = x1 - x0;
      double dy = y1 - y0;
      // Negated so that, with screen y growing downward, counterclockwise finger motion gives a
      // positive angle in [-π, π].
      double rawAngle = -Math.atan2(dy, dx);

      // Seeding angle from the same reading makes the first delta zero.
      if (this.isFirstEvent) {
         this.angle = rawAngle;
         this.isFirstEvent = false;
      }

      // A stored NaN angle yields a zero delta instead of propagating NaN.
      double delta = Double.isNaN(this.angle) ? 0.0 : (this.angle - rawAngle);
      this.deltaAngle = delta;
      this.angle = rawAngle;

      double PI = Math.PI;
      double halfPI = PI / 2.0;

      // Angle and raw angle both lie in [-π, π], so delta lies in [-2π, 2π]; shifting by π brings
      // it into [-π, π].
      if (delta > PI) {
         this.deltaAngle = delta - PI;
      } else if (delta < -PI) {
         this.deltaAngle = delta + PI;
      }

      delta = this.deltaAngle;
      // The second fold leaves deltaAngle in [-π/2, π/2]. Example: angle 3.0 then raw -3.0 gives
      // delta 6.0, then about 2.858, then about -0.283, which is the small turn across ±π.
      if (delta > halfPI) {
         this.deltaAngle = delta - PI;
      } else if (delta < -halfPI) {
         this.deltaAngle = delta + PI;
      }
   }
}
