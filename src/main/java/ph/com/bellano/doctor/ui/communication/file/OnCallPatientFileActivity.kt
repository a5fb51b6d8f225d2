/*
 * Lists an appointment's medical files in a paged list, and handles a tapped row by opening the
 * local copy or starting a download. The appointment ID is copied from the intent into the view
 * model before the pager flow is collected, and each PagingData is handed to the adapter. Row taps
 * come back through deliver, because the activity is the adapter's ValueCallback. Downloads that
 * need storage permission go through the permission launcher, which relies on the file ID being
 * left in the view model first.
 */
package ph.com.bellano.doctor.ui.communication.file

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.callback.ValueCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.MedicalFileComparator
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.databinding.ActivityOnCallPatientFileBinding
import app.util.hasStoragePermission

@AndroidEntryPoint
class OnCallPatientFileActivity : Hilt_OnCallPatientFileActivity(), ValueCallback<MedicalFile> {

    lateinit var viewBinding: ActivityOnCallPatientFileBinding

    val viewModel by viewModels<OnCallPatientFileViewModel>()

    lateinit var fileAdapter: OnCallPatientFileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOnCallPatientFileBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)

        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // A missing extra becomes an empty ID, so the pager still runs but queries with an empty
        // appointment ID.
        viewModel.appointmentId = intent.getStringExtra("EXTRA_APPOINTMENT_ID").orEmpty()
        val comparator = MedicalFileComparator()
        fileAdapter = OnCallPatientFileAdapter(comparator, this)
        viewBinding.recyclerView.adapter = fileAdapter

        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            viewModel.getPagedFiles().collectLatest { pagingData ->
                fileAdapter.submitData(pagingData)
            }
        }
    }

    override fun deliver(item: MedicalFile) {
        // Open existing download
        if (item.isDownloaded) {
            // The stored path must be a file URI, because toFile only accepts that scheme.
            val uri = item.downloadLocalPath.orEmpty().toUri().toFile()
            // PDF is the fallback, so a file with no extension or an unknown extension opens in
            // the PDF viewer. For example, "scan.JPG" gives "jpg", then "image/jpeg", and takes
            // the ACTION_VIEW branch.
            var mimeType = "application/pdf"
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.let { extension ->
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())?.let { type ->
                    mimeType = type
                }
            }
            if (mimeType.contains("pdf")) {
                startActivity(PdfViewerActivity.launchPdfFromPath(this, uri.path, getString(R.string.on_call_patient_files_title), saveTo.ASK_EVERYTIME))
            } else {
                // The authority must match a FileProvider declared for this package, and the file
                // must lie under that provider's configured paths, or getUriForFile throws.
                val authority = packageName + ".provider"
                val contentUri = FileProvider.getUriForFile(this, authority, uri)
                val intent = Intent(Intent.ACTION_VIEW, contentUri).apply {
                    // Without this grant, the receiving app cannot read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(intent)
            }
            // Returning here keeps an already downloaded file from being fetched again.
            return
        }

        // Begin new download
        val fileId = item.id
        if (hasStoragePermission) {
            viewModel.download(fileId)
        } else {
            // The permission callback only receives a boolean, so the ID is kept in the view model
            // until the result arrives.
            viewModel.fileId = fileId
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // If permission is denied, nothing is downloaded.
            viewModel.download(viewModel.fileId)
        }
    }
}
