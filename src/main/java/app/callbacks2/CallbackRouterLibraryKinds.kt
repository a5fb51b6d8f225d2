// Stream Chat UI internals R8 merged into CallbackRouter: the reaction views' click (EditReactionsView/ViewReactionsView),
// the attachment picker's result (AttachmentsPickerDialogFragment), the gallery's option result (activity-result kind 0),
// the camera and file picker fragments' results (kinds 4, 5, FilePickHandler) and the message list binding's reply click
// (MessageListViewModel.Event.ReplyMessage). No served package or stand-in has these internal classes and obfuscated
// members, and no app code registers the router for them, so they stay out of the build (tools/unbuilt.txt); the bodies
// are kept here as they stood in CallbackRouter.
package app.callbacks2

import android.webkit.MimeTypeMap

import androidx.lifecycle.lifecycleScope

import attachment.AttachmentMeta

import app.coroutines.DispatcherProvider
import filepicker.FilePickHandler

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.AttachmentsPickerDialogFragment
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.camera.internal.CameraAttachmentFragment
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.file.internal.FileAttachmentFragment
import io.getstream.chat.android.ui.feature.messages.list.reactions.edit.internal.EditReactionsView
import io.getstream.chat.android.ui.feature.messages.list.reactions.view.internal.ViewReactionsView

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import messagelist.AttachmentDownloadHandler
import messagelist.MessageReplyListener

import viewmodelbinding.BoundReplyListener
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel.Event.ReplyMessage as ReplyMessageEvent

/**
 * Kind 13 means the target is an EditReactionsView; every other kind is cast to ViewReactionsView,
 * so a target of another type throws ClassCastException. A null d drops the click.
 */
internal fun CallbackRouter.onReactionClickLibraryKinds(type: String) {
    when (this.kind) {
        13 -> {
            (target as EditReactionsView).d?.onReactionClick(type)
        }
        else -> {
            (target as ViewReactionsView).d?.onReactionClick(type)
        }
    }
}

/**
 * When fragment.e is null, nothing is copied or delivered; otherwise every AttachmentMeta becomes
 * a Stream Attachment, in order.
 */
internal fun CallbackRouter.onAttachmentsPickedLibraryKinds(attachments: List<AttachmentMeta>) {
    val fragment = target as AttachmentsPickerDialogFragment
    val listener = fragment.e
    if (listener != null) {
        val result = attachments.map { meta ->
            val context = fragment.requireContext()
            // The folder name is the time of day: at 14:03:07.125 it is STREAM_140307125, and
            // Locale.US keeps the digits ASCII.
            val format = SimpleDateFormat("HHmmssSSS", Locale.US)
            var file = meta.file
            val uri = meta.uri
            // Only metas with a uri but no file are copied; one with neither keeps file null, so
            // its upload is null.
            if (file == null && uri != null) {
                // Copies the picked content into a new cache folder so it can be uploaded as a file
                val folder = File(context.cacheDir, "STREAM_" + format.format(Date().time))
                folder.mkdirs()
                // With no '.' in the title, substringAfterLast returns the whole title, so
                // extension is empty only for a null or empty title or one ending in '.'.
                val extension = meta.title?.substringAfterLast('.')
                // For example, "docs/My (1).pdf" gives "My__1_.pdf": the path is cut at the last
                // '/', and spaces and brackets become underscores.
                var fileName = meta.title?.substringAfterLast('/')?.replace(" ", "_")?.replace("(", "_")?.replace(")", "_")
                val mimeType = meta.mimeType
                // The MIME map adds a suffix only when the title gave none: a null title with
                // image/jpeg gives ".jpg".
                fileName = if (extension.isNullOrEmpty() && !mimeType.isNullOrEmpty()) {
                    (fileName ?: "") + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                } else {
                    fileName ?: ""
                }
                val cachedFile = File(folder, fileName)
                // use closes both streams even when the copy throws; the exception then leaves map
                // and nothing is delivered.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(cachedFile).use { output -> input.copyTo(output) }
                }
                file = cachedFile
            }
            Attachment(
                mimeType = meta.mimeType,
                fileSize = meta.size.toInt(),
                title = meta.title,
                type = meta.type,
                name = meta.title ?: file?.name ?: "",
                upload = file,
            )
        }
        // The list goes on in one call, after every copy has finished on the calling thread.
        listener.composerView.h.invoke(result)
    }
}

/**
 * activityresult is cast according to kind; kinds other than 0, 4 and 5 are ignored.
 */
internal fun CallbackRouter.onActivityResultLibraryKinds(activityresult: Any?) {
        when (this.kind) {
            0 -> {
                val gallery = target as io.getstream.chat.android.ui.feature.gallery.e
                when (val option = activityresult as AttachmentGalleryActivity.AttachmentOptionResult?) {
                    is AttachmentGalleryActivity.AttachmentOptionResult.Reply -> gallery.b.a(option.a)
                    is AttachmentGalleryActivity.AttachmentOptionResult.ShowInChat -> gallery.c.a(option.a)
                    is AttachmentGalleryActivity.AttachmentOptionResult.Delete -> gallery.e.a(option.a)
                    is AttachmentGalleryActivity.AttachmentOptionResult.Download -> (gallery.d as AttachmentDownloadHandler).download(option.a)
                    null -> Unit
                }
            }
            4 -> {
                val ahem = target as CameraAttachmentFragment
                val file = activityresult as File?
                val attachment: List<AttachmentMeta>
                // A null file still leads to both calls, with an empty list; the selection is
                // reported before the submission.
                attachment = if (file == null) emptyList() else listOf(
                    AttachmentMeta(
                        ahem.requireContext(),
                        file
                    )
                )
                ahem.e?.onAttachmentsSelected(attachment)
                ahem.e?.onAttachmentsSubmitted()
            }
            5 -> {
                val fragment = target as FileAttachmentFragment
                val files = activityresult as List<*>
                // Handled on the IO dispatcher in the fragment's lifecycleScope, so the work is
                // cancelled once the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(DispatcherProvider.io) { FilePickHandler.onFilesPicked(fragment, files) }
            }
        }
}

internal fun CallbackRouter.onReplyClickLibraryKinds(message: Message): Boolean {
    // The target must be a BoundReplyListener, whose view model receives the reply event.
    val listener = target as MessageReplyListener
    val viewModel = (listener as BoundReplyListener).viewModel
    // The reply event takes the message's id and parentId; true is then returned to mark the click
    // handled.
    viewModel.onEvent(ReplyMessageEvent(message.id, message.parentId))
    return true
}
