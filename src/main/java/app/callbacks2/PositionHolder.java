/*
 * Immutable wrapper around a single int position fixed at construction.
 */
package app.callbacks2;

public final class PositionHolder {

    public final int position;

    public PositionHolder(int position) {
        this.position = position;
    }		}
