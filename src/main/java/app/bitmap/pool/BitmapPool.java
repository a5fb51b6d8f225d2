/*
 * Contract for getting bitmaps by width, height and config, returning them with put, and freeing
 * pooled memory.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void clearMemory();

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
