/*
 * Immutable width and height pair with value semantics, so two instances holding the same
 * dimensions compare equal, hash alike and print the same text.
 */
package geometry;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Size)) return false;
        Size o = (Size) other;
        return this.width == o.width && this.height == o.height;
    }

    public final int hashCode() {
        int result = Integer.hashCode(width);
        // The hash depends on field order: Size(2, 3) hashes to 2*31+3 = 65, while Size(3, 2)
        // hashes to 95.
        result = result * 31 + Integer.hashCode(height);
        return result;
    }

    public final String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
