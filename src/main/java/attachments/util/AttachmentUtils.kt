/*
 * Boolean extension checks on chat attachments: link presence, whether it can be shown, and failed
 * image uploads.
 */
package attachments.util

import app.appointment.ChatHelpers
import io.getstream.chat.android.models.Attachment
import app.view.ViewUtils

@Suppress("unused")
public fun Attachment.hasLink(): Boolean = titleLink != null || ogUrl != null

@Suppress("unused")
public fun Attachment.isDisplayable(): Boolean =
    ViewUtils.imageUrl(this) != null ||
        upload != null ||
        type == "file" ||
        ChatHelpers.isVideo(this) ||
        type == "audio" ||
        ChatHelpers.isVoiceRecording(this)

/**
 * Needs all three: failed state, an upload present, and an image URL.
 */
@Suppress("unused")
public fun Attachment.hasFailedUpload(): Boolean =
    uploadState is Attachment.UploadState.Failed && upload != null && ViewUtils.imageUrl(this) != null
