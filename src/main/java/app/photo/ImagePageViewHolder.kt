/*
 * Pager view holder whose root view is the PhotoView; it also keeps a reference to the images
 * pager adapter.
 */
package app.photo

import app.pager.BaseViewHolder
import io.getstream.photoview.PhotoView
import io.getstream.photoview.dialog.viewer.adapter.ImagesPagerAdapter

internal class ImagePageViewHolder(
    val adapter: ImagesPagerAdapter,
    val photoView: PhotoView
) : BaseViewHolder(photoView)
