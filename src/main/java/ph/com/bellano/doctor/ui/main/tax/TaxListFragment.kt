/*
 * Lists tax files page by page and downloads the one that is tapped. The adapter hands each tap to
 * deliver. With storage permission, deliver starts the download through the view model. Without
 * it, deliver parks the file name and path in the view model and asks for the permission, and the
 * answer goes to MainFragmentCallbacks. Paging data is collected in lifecycleScope once the view
 * is bound.
 */
package ph.com.bellano.doctor.ui.main.tax

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callback.ValueCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.navigation.NavigationClickListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.TaxFileComparator
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.databinding.FragmentTaxListBinding
import app.tax.coroutines.collectTaxPaging
import app.util.hasStoragePermission
import app.viewmodel.MainFragmentCallbacks

@AndroidEntryPoint
class TaxListFragment: Hilt_TaxListFragment(R.layout.fragment_tax_list), ValueCallback<Any> {

    val viewModel: TaxListViewModel by viewModels()

    private lateinit var binding: FragmentTaxListBinding
    lateinit var fileAdapter: TaxListAdapter

    /**
     * Registered during field initialisation, because registerForActivityResult must be called
     * before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> MainFragmentCallbacks(this, 5).onActivityResult(isGranted) }

    override fun deliver(item: Any) {
        // Throws ClassCastException for anything other than a TaxFile.
        item as TaxFile
        if (requireContext().hasStoragePermission) {
            viewModel.downloadFile(item.filename, item.remotePath)
        } else {
            // These are kept in the view model so they survive a configuration change while the
            // permission prompt is open.
            viewModel.fileName = item.filename
            viewModel.remotePath = item.remotePath
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTaxListBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 8))

        fileAdapter = TaxListAdapter(TaxFileComparator(), this)
        binding.recyclerView.adapter = fileAdapter

        lifecycleScope.launch { collectTaxPaging() }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
