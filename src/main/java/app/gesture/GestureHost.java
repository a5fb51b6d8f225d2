/*
 * Holds a GestureState and switches it off with setEnabled(false) on construction.
 */
package app.gesture;

public final class GestureHost {
   public final GestureState state;

   public GestureHost(GestureState state) {
      this.state = state;
      state.setEnabled(false);
   }
}
