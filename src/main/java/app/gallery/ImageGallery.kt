/*
 * Holds the given image list, a fixed image loader, a selected index starting at 0 and four zeroed
 * ints.
 */
package app.gallery

import image.ImageLoader
import imageloader.DefaultImageLoader

public class ImageGallery(
    images: ArrayList<*>,
) {
    public val images: List<*> = images
    public val imageLoader: ImageLoader = DefaultImageLoader
    public var selectedIndex: Int = 0
    public val bounds: IntArray = IntArray(4)
}
