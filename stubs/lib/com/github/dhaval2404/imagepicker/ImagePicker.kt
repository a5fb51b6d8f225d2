// Stand-in for the image picker library (com.github.dhaval2404:imagepicker, JitPack only): a gallery pick intent with the crop ratio as extras.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    class Builder(private val activity: Activity) {
        private var cropX = 0f
        private var cropY = 0f
        private var crop = false

        /** Asks for the picked image to be cropped to the ratio x:y. */
        fun crop(x: Float, y: Float): Builder {
            cropX = x
            cropY = y
            crop = true
            return this
        }

        /** Hands on the intent that picks an image from the gallery; the caller launches it. */
        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                putExtra(EXTRA_CROP, crop)
                putExtra(EXTRA_CROP_X, cropX)
                putExtra(EXTRA_CROP_Y, cropY)
            }
            onResult(intent)
        }
    }

    companion object {
        const val EXTRA_CROP = "extra.crop"
        const val EXTRA_CROP_X = "extra.crop_x"
        const val EXTRA_CROP_Y = "extra.crop_y"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
