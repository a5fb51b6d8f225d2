/*
 * Parcelable record that ties a remote file and its type to an appointment id, with an optional
 * local path.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppointmentDownloadable(
    var id: String,
    var appointmentId: String,
    var type: String,
    var remotePath: String,
    var localPath: String? = null
): Parcelable
