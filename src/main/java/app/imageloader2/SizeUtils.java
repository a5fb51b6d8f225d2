/*
 * Turns a Coil Dimension into a pixel count. A Pixels dimension returns its px value directly; any
 * other dimension picks an extreme value by orthogonalSize.
 */
package app.imageloader2;

import coil.size.Dimension;

import kotlin.NoWhenBranchMatchedException;

public abstract class SizeUtils {
    // Without a pixel value the dimension resolves to an extreme depending on the scale.
    public static final int resolveSize(Dimension dimension, int orthogonalSize) {
        int i;
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        // Example: orthogonalSize 1 gives Integer.MIN_VALUE, 2 gives Integer.MAX_VALUE, and any
        // other nonzero value throws NoWhenBranchMatchedException; 0 reaches throw null, which
        // raises NullPointerException.
        if (orthogonalSize != 0) {
            int ordinal = orthogonalSize - 1;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                i = Integer.MAX_VALUE;
            } else {
                i = Integer.MIN_VALUE;
            }
            return i;
        }
        throw null;
    }
}
