/*
 * Returns an array's element count. Kind 0 casts the object to byte[] and any other kind casts it
 * to int[], so an object of the other array type throws ClassCastException.
 */
package app.bitmap.pool;

public final class SizeOfStrategy implements SizeOf {
    public final int kind;

    public SizeOfStrategy(int kind) {
        this.kind = kind;
    }

    public final int sizeOf(Object obj) {
        switch (this.kind) {
            case 0:
                return ((byte[]) obj).length;
            default:
                return ((int[]) obj).length;
        }
    }
}
