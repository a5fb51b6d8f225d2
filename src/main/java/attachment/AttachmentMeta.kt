package attachment

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * An attachment picked for a message: its file or content URI, title, MIME type, size and kind.
 */
class AttachmentMeta(
    var uri: Uri? = null,
    var file: File? = null,
    var title: String? = null,
    var mimeType: String? = null,
    var size: Long = 0,
    var type: String? = null,
) {
    /** A file taken on this device (such as a camera capture). */
    constructor(context: Context, file: File) : this(
        uri = Uri.fromFile(file),
        file = file,
        title = file.name,
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
        size = file.length(),
    ) {
        type = when {
            mimeType?.startsWith("image") == true -> "image"
            mimeType?.startsWith("video") == true -> "video"
            else -> "file"
        }
    }
}
