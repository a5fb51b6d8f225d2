/*
 * Immutable value holding four padding amounts, with equality, hashing and text built from all
 * four fields.
 */
package ui.common;

public final class ViewPadding {
    public final int bottom;
    public final int end;
    public final int start;
    public final int top;

    /**
     * Arguments come in start, top, end, bottom order, which differs from the field declaration
     * order.
     */
    public ViewPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewPadding)) {
            return false;
        }
        ViewPadding viewPadding = (ViewPadding) obj;
        return this.start == viewPadding.start && this.top == viewPadding.top && this.end == viewPadding.end && this.bottom == viewPadding.bottom;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so ViewPadding(1, 2, 3, 4) hashes to
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Integer.hashCode(this.start) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.end)) * 31) + Integer.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "ViewPadding(start=" + this.start + ", top=" + this.top + ", end=" + this.end + ", bottom=" + this.bottom + ")";
    }
}
