/*
 * Parcelable record of a stored file, with remote path, nullable local path and creation
 * timestamp.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxFile(
    val id: String,
    val type: String,
    val filename: String,
    val remotePath: String,
    val localPath: String?,
    val createdAt: Long,
) : Parcelable
