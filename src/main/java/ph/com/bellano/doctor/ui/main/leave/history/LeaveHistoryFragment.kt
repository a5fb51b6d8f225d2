/*
 * Lists the leave history for one status filter. The filter type comes from the fragment's
 * arguments into the view model, and the view model's paged leaves are fed to the adapter while
 * the view is alive. A click on a row opens the detail screen with that leave's id. A text
 * placeholder appears when a refresh ends with no rows.
 */
package ph.com.bellano.doctor.ui.main.leave.history

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.LeaveComparator
import ph.com.bellano.doctor.databinding.FragmentLeaveHistoryBinding

@AndroidEntryPoint
class LeaveHistoryFragment :
    Hilt_LeaveHistoryFragment(R.layout.fragment_leave_history) {

    lateinit var binding: FragmentLeaveHistoryBinding
    lateinit var adapter: LeaveHistoryAdapter
    val viewModel: LeaveHistoryViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLeaveHistoryBinding.bind(view)
        // The adapter hands back the clicked row's leave.
        adapter = LeaveHistoryAdapter(LeaveComparator()) { leave ->
            findNavController().navigate(R.id.leaveDetailFragment, bundleOf("leaveId" to leave.id))
        }
        binding.historyRecyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // The placeholder shows only after a refresh completes as NotLoading and the list is
            // empty. While loading or after an error it stays hidden.
            adapter.loadStateFlow.collect { loadStates ->
                binding.placeholderTextView.isVisible =
                    loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
            }
        }
        // A missing argument becomes the empty string, the same value the All tab passes.
        viewModel.type = arguments?.getString("type").orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer paging data arrives, so only
            // the latest data is applied.
            viewModel.leaves.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }
}
