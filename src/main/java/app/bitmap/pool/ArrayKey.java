/*
 * Key for a pooled array, identified by its length and array class, so keys with equal size and
 * class match in hash lookups. The offer method gives the key back to the factory that made it for
 * reuse.
 */
package app.bitmap.pool;

public final class ArrayKey implements PoolKey {
    public int size;
    public Class<?> arrayClass;
    public final BitmapKeyFactory pool;

    public ArrayKey(BitmapKeyFactory bitmapKeyFactory) {
        this.pool = bitmapKeyFactory;
    }

    @Override
    public final void offer() {
        this.pool.recycle(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayKey)) {
            return false;
        }
        ArrayKey arrayKey = (ArrayKey) obj;
        return this.size == arrayKey.size && this.arrayClass == arrayKey.arrayClass;
    }

    @Override
    public final int hashCode() {
        // A null arrayClass adds 0, so size 4 with no class hashes to 124.
        int hash = this.size * 31;
        Class<?> cls = this.arrayClass;
        return hash + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
