/*
 * Immutable width and height pair, compared, hashed and printed by both fields.
 */
package ui.common;

public final class ViewSize {
    public final int height;
    public final int width;

    /**
     * Width comes first in the arguments, though height is declared first among the fields.
     */
    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewSize)) {
            return false;
        }
        ViewSize viewSize = (ViewSize) obj;
        return this.width == viewSize.width && this.height == viewSize.height;
    }

    @Override
    public final int hashCode() {
        // For example, width 2 and height 3 hash to 2*31+3 = 65.
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return "ViewSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
