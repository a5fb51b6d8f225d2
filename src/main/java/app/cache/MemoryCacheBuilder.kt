package app.cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import app.callbacks.NoOpCallbacks

/**
 * Builder for the default in-memory cache using [SizedLruCache].
 *
 * - Default max size is 20% of app's memory class, 15% on low-RAM devices.
 * - The same [BitmapPool] is passed to the cache and to the returned [CacheBundle].
 */
class MemoryCacheBuilder(private val appContext: Context) {

  val enabled: Boolean = true
  val useDefaultPool: Boolean = true
  /**
   * 0.15 on low-RAM devices, else 0.2; if the ActivityManager lookup fails or returns null, 0.2 is
   * used.
   */
  var cacheFraction: Double = try {
    val am = ContextCompat.getSystemService(appContext, ActivityManager::class.java)!!
    if (am.isLowRamDevice) 0.15 else 0.2
  } catch (e: Exception) {
    0.2
  }
  fun buildCache(): CacheBundle {
    val pool: BitmapPool = if (useDefaultPool) GroupedPool() else NoOpCallbacks()
    // A fraction of zero or below gives a max of 0, which selects NoOpCache. Example: 0.2 × 256 MB
    // × 1048576 = 53687091 bytes.
    val computedMax = if (cacheFraction > 0.0) {
      val memClassMb = try {
        val am = ContextCompat.getSystemService(appContext, ActivityManager::class.java)!!
        // Apps with a large heap size the cache from largeMemoryClass.
        if ((appContext.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
          am.largeMemoryClass
        } else {
          am.memoryClass
        }
      } catch (e: Exception) {
        // Memory class assumed to be 256 MB if the lookup throws.
        256
      }
      (cacheFraction * memClassMb * 1024.0 * 1024.0).toInt()
    } else {
      0
    }

    // NoOpCache still gets the pool, so the bundle and cache always share one pool.
    val cache = if (enabled) {
      if (computedMax > 0) SizedLruCache(computedMax, pool) else NoOpCache(pool)
    } else NoOpCache(pool)

    return CacheBundle(cache, pool)
  }
}
