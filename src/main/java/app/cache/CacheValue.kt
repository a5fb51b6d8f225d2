/*
 * Pairs a bitmap with an extras map; toString prints both fields.
 */
package app.cache

import android.graphics.Bitmap

data class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>) {
  override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
}
