/*
 * Makes pool keys whose type is fixed by kind; super(0) makes the owner a 20-slot ArrayDeque,
 * which receives recycled keys.
 */
package app.bitmap.pool;

public final class BitmapKeyFactory extends BasePool {
    public final int kind;

    public BitmapKeyFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    public final PoolKey createKey() {
        // Kind 0 gives a BitmapKey, 1 an ArrayKey, and any other value a DefaultKey.
        switch (this.kind) {
            case 0:
                return new BitmapKey(this);
            case 1:
                return new ArrayKey(this);
            default:
                return new DefaultKey(this);
        }
    }
}
