/*
 * Cache policy that turns away very small images and throttles a directory-size check. canCache
 * refuses a size whose width or height is a PixelSize of 100 or less. hasCacheSpace counts the
 * entries of ChatBridge.directory under ChatBridge.lock, reports room while fewer than 800 exist,
 * and between recounts returns the last stored answer from ChatBridge.hasCapacity.
 */
package app.imageloader2;

import android.os.SystemClock;

import app.chat.images.ImageRequests;
import diskcache.CacheDirectory;
import layout.PixelSize;
import app.ui.layout.Size;

public final class DiskCacheCapacityPolicy implements CachePolicy {

    public static CacheDirectory cacheDirectory;
    public static final DiskCacheCapacityPolicy INSTANCE = new DiskCacheCapacityPolicy();

    @Override
    public boolean canCache(Size size) {
        ImageRequests dimension = size.width;
        // Example: a width of 80 px fails this test, giving false; a width of 200 px with a
        // non-pixel height passes both tests, giving true.
        if (!(dimension instanceof PixelSize) || ((PixelSize) dimension).pixels > 100) {
            ImageRequests dimension2 = size.height;
            if (!(dimension2 instanceof PixelSize) || ((PixelSize) dimension2).pixels > 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasCacheSpace() {
        boolean hasCapacity;
        synchronized (ChatBridge.lock) {
            // The directory is recounted at most every 30 calls or every 30 seconds.
            if (ChatBridge.checkCount++ >= 30 || SystemClock.uptimeMillis() > ChatBridge.lastCheckMillis + 30000) {
                // Counter and timestamp are reset together so both windows restart from this
                // recount.
                ChatBridge.checkCount = 0;
                ChatBridge.lastCheckMillis = SystemClock.uptimeMillis();
                String[] entries = ChatBridge.directory.list();
                // A null listing counts as zero entries, so it reports capacity.
                ChatBridge.hasCapacity = (entries == null ? new String[0] : entries).length < 800;
            }
            // Read inside the lock so the returned value matches the last completed recount.
            hasCapacity = ChatBridge.hasCapacity;
        }
        return hasCapacity;
    }
}
