/*
 * Returns BitmapDefaults.cacheDirectory for the context each time it is invoked, whatever kind is.
 */
package app.image

import android.content.Context
import app.imageloader2.BitmapDefaults
import java.io.File
import kotlin.jvm.internal.Lambda

class CacheDirLambda(private val context: Context, private val kind: Int) : Lambda<File>(0), () -> File {
    public override operator fun invoke(): File {
        return BitmapDefaults.cacheDirectory(context)
    }
}
