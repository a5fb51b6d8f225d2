/*
 * Picks what to show in an ImageView for a chat attachment and hands it to
 * ImageRequests.loadImageWithDefaults. A video with a usable thumbnail URL shows that thumbnail.
 * An image with a usable image URL shows the image. A local upload whose MIME type passes
 * B("image") is shown through a content URI. Anything else shows the icon from the MIME type icon
 * provider, and all branches but that one use defaultTransformation.
 */
package app.chat.images

import android.content.ComponentName
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.core.content.FileProvider
import app.appointment.ChatHelpers
import chatui.ChatClientProvider
import imageloading.ImageTransformation
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.common.StreamFileProvider
import transform.FilterMapper
import utils.ContextUtils

object AttachmentImages {
    fun loadAttachmentImage(view: ImageView, attachment: Attachment) {
        val isVideo = ChatHelpers.isVideo(attachment)
        when {
            // Show the thumbnail of a video attachment when video thumbnails are enabled and one is set
            isVideo && ChatClientProvider.videoThumbnailsEnabled && (attachment.thumbUrl != null && attachment.thumbUrl!!.isNotBlank()) -> {
                // The thumbnail URL is passed through ContextUtils.prepareUrl with the client's
                // URL options before loading, the same as the image URL in the next branch.
                var thumbUrl = attachment.thumbUrl
                if (thumbUrl != null) {
                    thumbUrl = ContextUtils.prepareUrl(thumbUrl, ChatClientProvider.urlOptions)
                }
                ImageRequests.loadImageWithDefaults(
                    view = view,
                    data = thumbUrl,
                    transformation = defaultTransformation
                )
            }

            // Also reached by a video whose thumbnails are disabled or whose thumbnail URL is null
            // or blank; whether it loads here then depends on ChatHelpers.isImage.
            ChatHelpers.isImage(attachment) && (attachment.imageUrl != null && attachment.imageUrl!!.isNotBlank()) -> {
                var imageUrl = attachment.imageUrl
                if (imageUrl != null) {
                    imageUrl = ContextUtils.prepareUrl(imageUrl, ChatClientProvider.urlOptions)
                }
                ImageRequests.loadImageWithDefaults(
                    view = view,
                    data = imageUrl,
                    transformation = defaultTransformation
                )
            }
            else -> {
                // The attachment's own MIME type wins; otherwise the result of I('.') on its file
                // name is looked up as an extension.
                val mimeType = attachment.mimeType
                    ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilterMapper.fileNameOf(attachment)?.I('.'))
                if (mimeType?.B("image") == true && attachment.upload != null) {
                    // The upload file is exposed under the authority declared for
                    // StreamFileProvider in this package; getProviderInfo throws if that provider
                    // is not declared.
                    val uri = FileProvider.getUriForFile(
                        /* context = */ view.context,
                        /* authority = */ view.context.packageManager.getProviderInfo(
                            /* component = */ ComponentName(view.context, StreamFileProvider::class.java.name),
                            /* flags = */ 0
                        ).authority,
                        /* file = */ attachment.upload!!
                    )
                    ImageRequests.loadImageWithDefaults(
                        view = view,
                        data = uri,
                        transformation = defaultTransformation
                    )
                } else {
                    // Icon fallback, also used when mimeType is null; it gets
                    // loadImageWithDefaults' default transformation, not defaultTransformation.
                    ImageRequests.loadImageWithDefaults(
                        view = view,
                        data = ChatClientProvider.mimeTypeIconProvider.getIconResource(/* mimeType = */ mimeType)
                    )
                }
            }
        }
    }

    val defaultTransformation = ImageTransformation(ContextUtils.toPixels(3))
}
