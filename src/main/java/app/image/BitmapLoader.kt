/*
 * Wraps one image decode in a suspend call, so that it waits for a semaphore permit, runs the
 * blocking decode interruptibly and always gives the permit back.
 */
package app.image

import app.imageloader.RequestOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class BitmapLoader(val source: FileSource, val options: RequestOptions, val semaphore: Semaphore, val resizeMode: Int) : BitmapSource {
    override suspend fun load(): DecodedImage {
         semaphore.acquire()
         try {
            // Kind 0 of DispatchLambda does the whole decode with this loader as its target.
            return runInterruptible { DispatchLambda(this, 0)() } as DecodedImage
         } finally {
            semaphore.release()
         }
    }
}
