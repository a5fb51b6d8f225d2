/*
 * Turns a fixed integer tab type into one attachment-picker tab. createTabFragment and getTabIcon
 * branch on the same value: 0 gives the camera fragment and camera icon, 1 gives the file ones,
 * and 2 gives the media ones. Any other value, including a negative one, falls through to the poll
 * fragment and poll icon.
 */
package app.attachment.picker

import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import attachment.AttachmentPickerStyle
import attachment.AttachmentsPickerTabListener

import factory.AttachmentTabFactory

import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.camera.internal.CameraAttachmentFragment
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.file.internal.FileAttachmentFragment
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.media.internal.MediaAttachmentFragment
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.poll.internal.PollAttachmentFragment

/**
 * The type is fixed at construction, so one instance always produces the same kind of tab.
 */
internal class DefaultAttachmentTabFactory(
    private val type: Int
) : AttachmentTabFactory {
    override fun createTabFragment(
        style: AttachmentPickerStyle,
        attachmentsPickerTabListener: AttachmentsPickerTabListener,
    ): Fragment =
        when (type) {
            0 -> CameraAttachmentFragment().apply {
                d_2 = style
                e = attachmentsPickerTabListener
            }
            1 -> FileAttachmentFragment().apply {
                f = style
                g = attachmentsPickerTabListener
            }
            2 -> MediaAttachmentFragment().apply {
                g = style
                s = attachmentsPickerTabListener
            }
            else -> PollAttachmentFragment().apply {
                // The poll branch passes only the listener, and the style argument is not handed
                // to this fragment.
                a = attachmentsPickerTabListener
            }
        }

    /**
     * This must use the same numbering as createTabFragment so each tab's icon matches its
     * fragment.
     */
    override fun getTabIcon(style: AttachmentPickerStyle): Drawable =
        when (type) {
            0 -> style.cameraTabIcon
            1 -> style.fileTabIcon
            2 -> style.mediaTabIcon
            else -> style.pollTabIcon
        }
}
