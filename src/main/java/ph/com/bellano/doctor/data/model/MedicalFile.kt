package ph.com.bellano.doctor.data.model

import android.net.Uri
import android.os.Parcelable
import androidx.core.net.toFile
import kotlinx.parcelize.Parcelize

/**
 * downloadLocalPath must hold a file URI, since toFile throws for other schemes; zero of zero
 * bytes counts as complete.
 */
@Parcelize
data class MedicalFile(
    val id: String,
    val type: String,
    val filename: String,
    val remotePath: String,
    val downloadId: Long?,
    val downloadBytes: Long,
    val downloadBytesTotal: Long,
    val downloadLocalPath: String?,
) : Parcelable {
    // True when every byte was received and the local copy exists as a regular file.
    val isDownloaded: Boolean
        get() = !downloadLocalPath.isNullOrEmpty()
            && downloadBytes == downloadBytesTotal
            && Uri.parse(downloadLocalPath).toFile().let { it.exists() && it.isFile }
}
