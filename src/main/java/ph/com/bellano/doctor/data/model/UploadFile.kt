/*
 * Parcelable holder for a stored filename, its path, and the original filename.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadFile(
    val filename: String,
    val path: String,
    val originalFilename: String,
) : Parcelable
