/*
 * Builds the tabbed leave history screen. One list of four title-and-type pairs drives both the
 * pager pages and the tab labels. Swipe-to-refresh reaches into the pager's child pages and
 * refreshes each page's paging adapter. The view model's fetch is started on its own scope when
 * the view is created.
 */
package ph.com.bellano.doctor.ui.main.leave.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import leavehistory.LeaveMainData
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentLeaveHistoryMainBinding

@AndroidEntryPoint
class LeaveHistoryMainFragment :
    Hilt_LeaveHistoryMainFragment(R.layout.fragment_leave_history_main){
    lateinit var binding: FragmentLeaveHistoryMainBinding
    lateinit var adapter: LeaveHistoryMainAdapter
    val viewModel: LeaveHistoryMainViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLeaveHistoryMainBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The order here is the tab order. The empty type is the All tab, and position 1, for
        // example, gives its page the type "approved".
        val leaveInfo = arrayListOf<LeaveMainData>(
            LeaveMainData(
                getString(R.string.leave_request_all),
                ""
            ),
            LeaveMainData(
                getString(R.string.leave_request_approved),
                "approved"
            ),
            LeaveMainData(
                getString(R.string.leave_request_disapproved),
                "disapproved"
            ), LeaveMainData(
                getString(R.string.leave_request_pending),
                "pending"
            )
        )
        adapter = LeaveHistoryMainAdapter(this, leaveMainData = leaveInfo)
        binding.viewPager.adapter = adapter
        // Tab titles are looked up by the same position the pager adapter uses, so tabs and pages
        // stay matched through this one list.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = leaveInfo[position].title
        }.attach()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Only pages the pager has already created are children here, and the as? cast passes
            // over any other fragment.
            childFragmentManager.fragments.forEach { fragment: Fragment ->
                (fragment as? LeaveHistoryFragment)?.adapter?.refresh()
            }
            // The spinner is cleared as soon as refresh() is requested, not when the reload
            // finishes.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.viewModelScope.launch {
            viewModel.fetchLeaveRequests()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }
}
