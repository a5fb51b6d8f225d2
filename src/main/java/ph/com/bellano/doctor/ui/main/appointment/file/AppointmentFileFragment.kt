/*
 * Lists an appointment's medical files page by page and downloads the one the user taps. The
 * fragment itself is the adapter's click callback. With storage permission it starts the download
 * at once. Otherwise it stores the file id in the view model, asks for WRITE_EXTERNAL_STORAGE, and
 * on a grant downloads the stored id. Downloads and their polling run in viewModelScope, so they
 * outlive the view until the view model is cleared.
 */
package ph.com.bellano.doctor.ui.main.appointment.file

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.Pager
import app.callback.ValueCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.hasStoragePermission
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.MedicalFileComparator
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.databinding.FragmentAppointmentMedicalFileBinding

@AndroidEntryPoint
class AppointmentFileFragment :
    Hilt_AppointmentFileFragment(R.layout.fragment_appointment_medical_file),
    ValueCallback<MedicalFile> {

    companion object {
        const val PAGE_START = 0
    }

    var binding: FragmentAppointmentMedicalFileBinding? = null
    val navArgs: AppointmentFileFragmentArgs by navArgs()
    lateinit var fileAdapter: AppointmentFileAdapter
    val viewModel: AppointmentFileViewModel by viewModels()

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * fragment starts; a denied request does nothing.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                viewModel.viewModelScope.launch {
                    // The tapped item is not available in this callback, so the id comes from the
                    // view model, which survives configuration changes.
                    val fileId = viewModel.selectedFileId
                    viewModel.trackDownload(viewModel.downloadMedicalFile(fileId), fileId)
                }
            }
        }

    override fun deliver(item: MedicalFile) {
        if (requireContext().hasStoragePermission) {
            val fileId = item.id
            viewModel.viewModelScope.launch {
                viewModel.trackDownload(viewModel.downloadMedicalFile(fileId), fileId)
            }
        } else {
            // Saved before the request so the result callback knows which file to fetch.
            viewModel.selectedFileId = item.id
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAppointmentMedicalFileBinding.bind(view)
        binding?.let {
            it.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // Built anew with each view so it never outlives the RecyclerView it feeds.
            fileAdapter = AppointmentFileAdapter(MedicalFileComparator(), this)
            it.recyclerView.adapter = fileAdapter

            // A new Pager is built each time the view is created, so returning here reloads from
            // the first page. collectLatest drops the submission of an older PagingData when a
            // newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                Pager(viewModel.pagingConfig) {
                    viewModel.appointmentRepository.getMedicalFiles(navArgs.appointmentId)
                }.flow.collectLatest { data ->
                    fileAdapter.submitData(data)
                }
            }
        }
    }
}
