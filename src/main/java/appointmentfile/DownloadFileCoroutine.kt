/*
 * Starts a system download of an appointment's attached medical file. download looks the file up
 * by fileId in the repository's local data source and builds a DownloadManager request for its
 * remote path, with a Downloads-folder destination and API headers. It then enqueues the request
 * through the view model's download manager and passes the returned id, with the same fileId, to
 * viewModel.trackDownload.
 */
package appointmentfile

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import app.util.requireNonNullMessage
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileViewModel

internal object DownloadFileCoroutine {

    internal suspend fun CoroutineScope.download(viewModel: AppointmentFileViewModel, fileId: String) {

        // When there is no local record for fileId, the let block is skipped, so nothing is
        // enqueued or tracked.
        viewModel.appointmentRepository.localDataSource.getMedicalFile(fileId)?.let { medicalFile: MedicalFile ->
            val accessToken = viewModel.session.getValidAccessToken() ?: ""

            val path = medicalFile.remotePath
            val downloadUri: Uri = Uri.parse(path)
            val request: DownloadManager.Request = DownloadManager.Request(downloadUri)
            requireNonNullMessage("downloadPath: $path")

            request.setTitle("Download Patient Attached File")
            request.setDescription("Downloading ${medicalFile.filename}")
            // The file is saved in the shared Downloads directory under its stored filename.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                medicalFile.filename
            )

            val subscriptionKey = "YOUR_SUBSCRIPTION_KEY"

            val headerKey = "Ocp-Apim-Subscription-Key"
            val apiKeyHeader = headerKey
            val apiKeyValue = subscriptionKey

            // Both the subscription header and the bearer Authorization header are sent with the
            // download's HTTP request.
            request.addRequestHeader(apiKeyHeader, apiKeyValue)
            val bearerKey = "Authorization"
            val accessTokenValue = "Bearer $accessToken"
            request.addRequestHeader(bearerKey, accessTokenValue)


            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The transfer may run over either Wi-Fi or mobile data.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            val downloadManager = viewModel.downloadManager
            // trackDownload uses the id returned by enqueue to follow this download for
            // fileId.
            val downloadID: Long = downloadManager.enqueue(request)

            viewModel.trackDownload(downloadID, fileId)

        }
    }


}
