/*
 * Holds what the tax list screen needs: an injected repository, a token provider and
 * DownloadManager, a 20-item paging config, and the file that waits on a permission answer.
 */
package ph.com.bellano.doctor.ui.main.tax

import android.app.DownloadManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import app.auth.AccessTokenProvider
import app.data.sync.DataRepository
import app.tax.coroutines.BirFileDownloader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TaxListViewModel @Inject constructor(
    val doctorRepository: DataRepository,
    val session: AccessTokenProvider,
    val downloadManager: DownloadManager,
) : ViewModel() {

    val pagingConfig = PagingConfig(pageSize = 20)

    var fileName : String = ""

    var remotePath : String = ""

    fun downloadFile(filename: String, remotePath: String) {
        // An empty path ends the call silently.
        if (remotePath.isEmpty())
            return

        // Runs in viewModelScope, so the download is cancelled when the view model is cleared.
        viewModelScope.launch { BirFileDownloader(this, this@TaxListViewModel, remotePath, filename).download() }
    }

}
