/*
 * Sets up the My ID screen: it binds the view, loads the background image with Glide, and attaches
 * click handlers to the toolbar navigation, share, scan-QR and view-QR controls. Each handler is
 * built with this fragment and an int code. After the wiring is done, two coroutines start:
 * myIdEventCollector in the fragment's lifecycleScope and myIdRefreshJob in the view model's
 * scope.
 */
package ph.com.bellano.doctor.ui.main.profile.myid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.ui.reactions.ClickHandler
import myid.MyIdClickHandler
import myid.myIdEventCollector
import myid.myIdRefreshJob
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentMyIdBinding
import extensions.setOnSafeClickListener as onClick
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyIdFragment : Hilt_MyIdFragment(R.layout.fragment_my_id) {

    val viewModel by viewModels<MyIdViewModel>()

    var binding: FragmentMyIdBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentMyIdBinding.bind(view).also { binding ->
            this.binding = binding
            binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 28))
            Glide.with(requireContext()).load(R.drawable.bg_my_id).into(binding.myIdBackgroundImageView)
            binding.shareImageView.onClick(MyIdClickHandler(this, INITIAL_VALUE))
            binding.scanQrCodeButton.onClick(MyIdClickHandler(this, 1))
            binding.viewMyQrCodeButton.onClick(MyIdClickHandler(this, 2))
            lifecycleScope.launch { myIdEventCollector() }
            // This job runs in viewModelScope, so it outlives the fragment's view and is cancelled
            // only when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.myIdRefreshJob() }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
