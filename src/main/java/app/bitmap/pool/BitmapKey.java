/*
 * Key for a pooled bitmap, identified by width, height and config, so it can match a stored bitmap
 * in hash lookups. The offer method returns the key to the queue of the factory that made it.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.y4_2;

public final class BitmapKey implements PoolKey {
    public int width;
    public int height;
    public Bitmap.Config config;
    public final BitmapKeyFactory pool;

    public BitmapKey(BitmapKeyFactory bitmapKeyFactory) {
        this.pool = bitmapKeyFactory;
    }

    @Override
    public final void offer() {
        this.pool.recycle(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitmapKey)) {
            return false;
        }
        BitmapKey bitmapKey = (BitmapKey) obj;
        return this.width == bitmapKey.width && this.height == bitmapKey.height && this.config == bitmapKey.config;
    }

    @Override
    public final int hashCode() {
        // Width 2 and height 3 give ((2*31)+3)*31 = 2015; the config hash is added, or 0 when
        // config is null.
        int hash = ((this.width * 31) + this.height) * 31;
        Bitmap.Config config = this.config;
        return hash + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return y4_2.j(this.width, this.height, this.config);
    }
}
