/*
 * Supplies paged medical files for appointmentId and downloads files through the system
 * DownloadManager. Download state is written to the repository with updateSchedule. download
 * fetches the remote URL using a valid access token, enqueues the request, and records a zero-byte
 * start. It then polls the download in awaitDownloadComplete until it succeeds or fails, writing
 * progress, final size and local URI on each pass.
 */
package ph.com.bellano.doctor.ui.communication.file

import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.auth.AccessTokenProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.data.model.MedicalFile
import app.appointment.repo.ClinicRepository

@HiltViewModel
class OnCallPatientFileViewModel @Inject constructor(
    private val appointmentRepository: ClinicRepository,
    private val session: AccessTokenProvider,
    private val downloadManager: DownloadManager,
) : ViewModel() {
    private val pagingConfig = PagingConfig(pageSize = 20)
    /**
     * The pending file ID, kept here while the activity waits for a storage permission result.
     */
    var fileId = ""
    var fileName = ""

    /**
     * The appointment whose files are listed, from the screen's EXTRA_APPOINTMENT_ID.
     */
    var appointmentId = ""

    /**
     * Each call builds a new Pager. Its factory reads appointmentId when it creates a paging
     * source, so the ID must be set before collection begins.
     */
    fun getPagedFiles(): Flow<PagingData<MedicalFile>> {
        return Pager(pagingConfig) {
            appointmentRepository.getDownloadedMedicalFiles(appointmentId)
        }.flow
    }

    fun download(fileId: String) {
        viewModelScope.launch {
            if (fileId.isNotEmpty()) {
                val response = appointmentRepository.getMedicalFileRemoteUrl(session.getValidAccessToken().orEmpty(), fileId)
                // An empty URL ends the call without enqueuing anything or updating any state.
                if (response.fileUrl.isNotEmpty()) {
                    val request = DownloadManager.Request(Uri.parse(response.fileUrl)).setTitle(response.filename)
                    val downloadId = downloadManager.enqueue(request)
                    // Records the new download ID with 0 bytes out of the server-reported size and
                    // no local path yet.
                    appointmentRepository.updateSchedule(fileId, downloadId, 0, response.filesize, null)
                    awaitDownloadComplete(downloadId, fileId)
                }
            }
        }
    }

    /**
     * Returns false only for the guard below. Otherwise it returns true after either outcome, and
     * download ignores the result.
     */
    private suspend fun awaitDownloadComplete(downloadId: Long, fileId: String): Boolean {
        if (fileId.isEmpty() || downloadId == 0L) {
            return false
        }

        var isInProgress = true
        while (isInProgress) {
            val query = DownloadManager.Query().apply { setFilterById(downloadId) }
            val cursor = downloadManager.query(query)
            // If the download row no longer exists, the column reads below throw and the catch
            // block resets the file's state.
            cursor.moveToFirst()

            try {
                val columnStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val columnDownloadedSoFar = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val columnTotal = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val columnLocalUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))

                // Pending, running and paused downloads keep the loop going. Only success or
                // failure ends it.
                isInProgress = columnStatus != DownloadManager.STATUS_SUCCESSFUL && columnStatus != DownloadManager.STATUS_FAILED
                if (columnStatus == DownloadManager.STATUS_FAILED) { // failed
                    // On failure, the download ID is dropped and the byte counts are set to zero.
                    appointmentRepository.updateSchedule(fileId, null, 0, 0, null)
                } else {
                    appointmentRepository.updateSchedule(fileId, downloadId, columnDownloadedSoFar, columnTotal, columnLocalUri)
                }
            } catch (e: Exception) {
                // Any read or update error resets the file's state the same way as a failure and
                // stops polling.
                appointmentRepository.updateSchedule(fileId, null, 0, 0, null)
                isInProgress = false
            }
            // The cursor is closed on every pass, since each loop iteration opens a new query.
            cursor.close()
        }
        return true
    }
}
