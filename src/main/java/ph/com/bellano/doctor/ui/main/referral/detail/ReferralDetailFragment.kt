/*
 * Shows one referral's detail screen: it binds the view, wires toolbar back navigation, starts two
 * collectors tied to the view's lifecycle, then asks the view model to load the referral named by
 * the navigation argument. The collectors are launched before loadReferral so they are already
 * listening when the view model starts emitting.
 */
package ph.com.bellano.doctor.ui.main.referral.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.referral.state.ReferralDetailCollector
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentReferralDetailsBinding

@AndroidEntryPoint
class ReferralDetailFragment : Hilt_ReferralDetailFragment(R.layout.fragment_referral_details) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; reading binding outside that
     * window throws because of the non-null assertion.
     */
    private var _binding: FragmentReferralDetailsBinding? = null
    val binding get() = _binding!!

    val viewModel: ReferralDetailViewModel by viewModels()
    private val navArgs: ReferralDetailFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentReferralDetailsBinding.bind(view)

        // region ===== TOOLBAR =====
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // endregion

        // region ===== VIEWMODEL =====
        viewLifecycleOwner.lifecycleScope.launch {
            // events has no replay, so anything emitted while this collector is not subscribed is
            // lost; lifecycleScope starts this launch at once on the main thread, which subscribes
            // it before loadReferral below.
            viewModel.events.collect { event ->
                when (event) {
                    ReferralDetailEvent.RemoveLoading -> {

                    }

                    else -> {}
                }
            }
        }
        // The referral is shown through the screen-event dispatcher.
        viewLifecycleOwner.lifecycleScope.launch { ReferralDetailCollector(this@ReferralDetailFragment).collectState() }
        // endregion

        viewModel.loadReferral(
            referralId = navArgs.referralId
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
