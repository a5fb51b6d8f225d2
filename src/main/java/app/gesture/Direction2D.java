/*
 * Turns an (x, y) vector into its length plus a unit direction. Vectors too short to count
 * collapse to a zero direction. The constants give the eight compass directions and ZERO. Diagonal
 * constants are normalized too: UP_RIGHT (1, -1) has length about 1.414 and unit (0.707, -0.707).
 */
package app.gesture;

public final class Direction2D {
   public final double length;
   public final double unitX;
   public final double unitY;
   public static final Direction2D LEFT = new Direction2D(-1.0, 0.0);
   public static final Direction2D RIGHT = new Direction2D(1.0, 0.0);
   public static final Direction2D UP = new Direction2D(0.0, -1.0);
   public static final Direction2D DOWN = new Direction2D(0.0, 1.0);
   public static final Direction2D UP_RIGHT = new Direction2D(1.0, -1.0);
   public static final Direction2D DOWN_RIGHT = new Direction2D(1.0, 1.0);
   public static final Direction2D UP_LEFT = new Direction2D(-1.0, -1.0);
   public static final Direction2D DOWN_LEFT = new Direction2D(-1.0, 1.0);
   public static final Direction2D ZERO = new Direction2D(0.0, 0.0);

   public Direction2D(double x, double y) {
      this.length = Math.hypot(x, y);
      boolean scaleY = false;
      boolean significant;
      // The cutoff is strict: a length of exactly 0.1 or less counts as no direction, which also
      // avoids dividing by zero for ZERO.
      if (this.length > 0.1) {
         significant = true;
      } else {
         significant = false;
      }

      if (significant) {
         x /= this.length;
      } else {
         x = 0.0;
      }

      this.unitX = x;
      if (significant) {
         scaleY = true;
      }

      // Tied to the same test as x, so both components are scaled or both are zeroed; (0.05, 0.05)
      // gives unit (0, 0) but keeps length about 0.07.
      y = scaleY ? y / this.length : 0.0;
      this.unitY = y;
   }
}
