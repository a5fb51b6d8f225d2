/*
 * Decides whether an image of a given Size may be cached and whether the cache still has room.
 */
package app.imageloader2;

import app.ui.layout.Size;

public interface CachePolicy {

    boolean canCache(Size size);

    boolean hasCacheSpace();
}
