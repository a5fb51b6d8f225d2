/*
 * Starts medical file downloads through the system DownloadManager and keeps the repository
 * informed of their progress. downloadMedicalFile fetches the file's address with the session
 * token, enqueues it and records a zero-byte entry. trackDownload then queries that download id
 * again and again, writing bytes, size and local path through updateSchedule until the download
 * ends.
 */
package ph.com.bellano.doctor.ui.main.appointment.file

import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.appointment.repo.ClinicRepository
import app.auth.AccessTokenProvider

@HiltViewModel
class AppointmentFileViewModel @Inject constructor(
    val appointmentRepository: ClinicRepository,
    val session: AccessTokenProvider,
    val downloadManager: DownloadManager
) : ViewModel() {

    // Polls the download until it succeeds or fails, reporting progress to the repository.
    suspend fun trackDownload(downloadId: Long, fileId: String) {
        var isFinished = false
        while (!isFinished) {
            val request = DownloadManager.Query()
            request.setFilterById(downloadId)

            val cursor = downloadManager.query(request)

            try {
                // No row means DownloadManager has no entry for this id, so polling stops.
                if (!cursor.moveToFirst()) {
                    isFinished = true
                    break
                }
                val bytesDownloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val bytesTotal = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status =
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))

                // The repository update still runs on this final pass, so the last byte count and
                // local path are recorded.
                isFinished = status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_SUCCESSFUL

                appointmentRepository.updateSchedule(
                    fileId,
                    downloadId,
                    bytesDownloaded,
                    bytesTotal,
                    path
                )
            } catch (ex: IllegalArgumentException) {
                // getColumnIndexOrThrow throws this when a column is missing; polling ends instead
                // of passing the error on.
                isFinished = true
            } finally {
                // Each pass opens a new cursor, and the finally block closes it even after the
                // break above.
                cursor.close()
            }
        }
    }

    /**
     * Enqueues the file's remote address with DownloadManager and records the pending download;
     * gives the download id, or 0 when the file has no address.
     */
    suspend fun downloadMedicalFile(fileId: String): Long {
        val response = appointmentRepository.getMedicalFileRemoteUrl(session.getValidAccessToken().orEmpty(), fileId)
        if (response.fileUrl.isEmpty()) return 0L
        val downloadId = downloadManager.enqueue(DownloadManager.Request(Uri.parse(response.fileUrl)).setTitle(response.filename))
        // Starts the record with 0 bytes done, the server-reported filesize as total, and no local
        // path yet.
        appointmentRepository.updateSchedule(fileId, downloadId, 0, response.filesize, null)
        return downloadId
    }

    /**
     * Medical files load 20 per page.
     */
    val pagingConfig = PagingConfig(20)
    /**
     * Set by AppointmentFileFragment only while a download waits on the permission prompt.
     */
    var selectedFileId: String = ""
}
