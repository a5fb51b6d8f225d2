// Stands for Stream Chat's Attachment model.
package io.getstream.chat.android.models

import java.io.File

data class Attachment(
    val type: String? = null,
    val title: String? = null,
    val name: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val assetUrl: String? = null,
    val imageUrl: String? = null,
    val upload: File? = null,
    val extraData: Map<String, Any> = emptyMap(),
    val titleLink: String? = null,
    val ogUrl: String? = null,
    val uploadState: UploadState? = null,
) {
    /** Where a local upload of the attachment stands. */
    sealed class UploadState {
        object Idle : UploadState()
        data class InProgress(val bytesUploaded: Long, val totalBytes: Long) : UploadState()
        object Success : UploadState()
        /**
         * Failed holds a Throwable here, whereas the library's Failed state holds Stream's own
         * Error.
         */
        data class Failed(val error: Throwable?) : UploadState()
    }
}
