/*
 * Hands one file download to the system DownloadManager. It builds a request for the given URL
 * with subscription-key and bearer-token headers, saves it in the public Downloads folder under
 * fileName, and enqueues it through the view model's manager. The transfer then runs outside this
 * coroutine scope, which is used only for logging.
 */
package app.tax.coroutines

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import app.util.logDebug
import ph.com.bellano.doctor.ui.main.tax.TaxListViewModel

internal class BirFileDownloader(
    private val scope: CoroutineScope,
    private val viewModel: TaxListViewModel,
    private val url: String,
    private val fileName: String,
) {
    fun download() {
        val apikey = "YOUR_SUBSCRIPTION_KEY"
        // With no valid session token, the header still goes out with an empty bearer value.
        val userToken = viewModel.session.getValidAccessToken() ?: ""
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri).apply {
            scope.logDebug("downloadPath: $url")
            setTitle("Download BIR File")
            setDescription("Downloading $fileName")
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            addRequestHeader("Ocp-Apim-Subscription-Key", apikey)
            addRequestHeader("Authorization", "Bearer $userToken")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Allow the download over both mobile data and Wi-Fi
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        }
        viewModel.downloadManager.enqueue(request)
    }
}
