/*
 * Shows the doctor's referral history as a paged list and opens a referral's detail when a row is
 * tapped. The adapter is built first, then collectors for load state and for the view model's
 * paging data run on the view lifecycle, so they stop when the view is destroyed. The fetch into
 * the store runs in the view model's own scope, so it outlives the view and starts again each time
 * the view is recreated.
 */
package ph.com.bellano.doctor.ui.main.referral.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import referral.history.coroutines.FetchHistoryLambda
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.ReferralComparator
import ph.com.bellano.doctor.databinding.FragmentReferralHistoryBinding

@AndroidEntryPoint
class ReferralHistoryFragment : Hilt_ReferralHistoryFragment(R.layout.fragment_referral_history) {

    var _binding: FragmentReferralHistoryBinding? = null
    private val binding get() = _binding!!

    val viewModel: ReferralHistoryViewModel by viewModels()
    lateinit var adapter: ReferralHistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentReferralHistoryBinding.bind(view)

        // region ===== ADAPTER =====
        adapter = ReferralHistoryAdapter(ReferralComparator()) { clickedItem ->
            val action = ReferralHistoryFragmentDirections
                .navigateToReferralDetailFragment(clickedItem.id)
            findNavController().navigate(action)
        }
        binding.historyRecyclerView.adapter = adapter
        // endregion

        // region ===== PAGING =====
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older load state when a newer one arrives.
            adapter.loadStateFlow.collectLatest { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> {

                    }

                    is LoadState.Error -> {}

                    else -> {}
                }
            }
        }
        // endregion

        // region ===== TOOLBAR =====
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // endregion

        // The referrals are also fetched into the store, where a referral's detail reads them.
        viewModel.viewModelScope.launch { FetchHistoryLambda(viewModel).invoke() }
        viewLifecycleOwner.lifecycleScope.launch {
            // submitData suspends while a PagingData generation is active; collectLatest cancels
            // it when a new one is emitted, and cachedIn lets a recreated view resume from the
            // cached pages.
            viewModel.referrals.collectLatest { result ->
                adapter.submitData(result)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
