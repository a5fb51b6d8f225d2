/*
 * Wraps a GestureOwner reference that stays fixed after construction.
 */
package app.gesture;

public final class GestureHolder {

    public final GestureOwner host;

    public GestureHolder(GestureOwner host) {
        this.host = host;
    }
}
