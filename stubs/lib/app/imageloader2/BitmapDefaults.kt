// Stands for Coil's image-loader utilities (kept by the first commit's imageloader pieces under this name): the disk cache folder, the default bitmap config, quiet closing.
package app.imageloader2

import android.content.Context
import android.graphics.Bitmap
import java.io.Closeable
import java.io.File

object BitmapDefaults {

    @JvmField
    val config: Bitmap.Config = Bitmap.Config.ARGB_8888

    /** The image disk cache's folder under the app's cache folder (created when missing). */
    @JvmStatic
    fun cacheDirectory(context: Context): File {
        val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
        return File(cacheDir, "image_cache").also { it.mkdirs() }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }
}
