/*
 * Shows a doctor's profile dashboard with consultation and earnings figures, plus short previews
 * of the leave, referral and tax lists that link to their full screens. onViewCreated binds the
 * view, wires the navigation clicks and builds the three adapters. It then launches coroutines on
 * the view lifecycle scope that feed paging data into the adapters and copy DoctorStatistics
 * values from the view model's shared event flow into text views. Swipe-to-refresh starts the
 * statistics loads again.
 */
package ph.com.bellano.doctor.ui.main.profile.info

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.profile.coroutines.ProfileLegacyFlowCollector
import app.profile.coroutines.ProfileLegacyItemClickHandler
import app.profile.coroutines.ProfileLegacyPagingCollector
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.LeaveComparator
import ph.com.bellano.doctor.data.comparator.ReferralComparator
import ph.com.bellano.doctor.data.comparator.TaxFileComparator
import app.model.DoctorStatistics
import ph.com.bellano.doctor.databinding.FragmentProfileLegacyBinding
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryAdapter
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryAdapter
import ph.com.bellano.doctor.ui.main.tax.TaxListAdapter
import extensions.setOnSafeClickListener as onClick

@AndroidEntryPoint
internal class ProfileLegacyFragment :
    Hilt_ProfileLegacyFragment(R.layout.fragment_profile_legacy), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment itself.
     */
    val viewModel by viewModels<ProfileViewModel>()
    /**
     * Non-null only from onViewCreated until onDestroyView; the !! uses rely on being called
     * inside that window.
     */
    var binding: FragmentProfileLegacyBinding? = null

    /**
     * The three adapters are assigned in onViewCreated before any collector that reads them is
     * launched; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var referralAdapter: ReferralHistoryAdapter
    lateinit var leaveAdapter: LeaveHistoryAdapter
    lateinit var taxAdapter: TaxListAdapter

    /**
     * Both view-model calls only launch coroutines and return at once, so the spinner is cleared
     * before any new statistics arrive.
     */
    override fun onRefresh() {
        viewModel.refreshPrivileges()
        viewModel.loadPrivileges()
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileLegacyBinding.bind(view)

        binding!!.settingsImageView.onClick {
            findNavController().navigate(R.id.navigateToSettingsFragment)
        }

        // Referral list events
        binding!!.itemProfileReferral.viewAllTextView.onClick {
            findNavController().navigate(R.id.navigateToReferralHistoryFragment)
        }

        // Tax list events
        binding!!.taxViewMoreTextView.onClick {
            findNavController().navigate(R.id.navigateToTaxListFragment)
        }

        binding!!.itemProfileLeave.viewAllTextView.onClick {
            findNavController().navigate(R.id.navigateToLeaveHistoryMainFragment)
        }

        binding!!.itemProfileLeave.addLeaveButton.onClick {
            findNavController().navigate(R.id.navigateToCreateLeaveFragment)
        }

        // The click lambda is empty, so tapping a tax row does nothing on this screen.
        taxAdapter = TaxListAdapter(TaxFileComparator()) {
        }
        binding!!.taxRecyclerView.run {
            // Setting the item animator to null turns off item change animations for this list.
            itemAnimator = null
            adapter = taxAdapter
        }

        binding!!.itemProfileLeave.run {
            // This is only the initial visibility; the load-state collector below overwrites it
            // once paging reports a state.
            root.isVisible = featureFlagData.isDoctorLeaveEnabled()
            // Leave and referral clicks go through the same handler class, told apart only by the
            // second argument (0 here, 1 for referrals).
            leaveAdapter = LeaveHistoryAdapter(LeaveComparator()) { item ->
                ProfileLegacyItemClickHandler(this@ProfileLegacyFragment, 0).deliver(item)
            }
            leaveRecyclerView.adapter = leaveAdapter
        }
        // The referral section is shown if either of the two referral flags is on.
        binding!!.itemProfileReferral.root.isVisible =
            featureFlagData.isF2fReferralEnabled() || featureFlagData.isDoctorToDoctorReferralEnabled()

        referralAdapter = ReferralHistoryAdapter(
            ReferralComparator(),
            adapterItemClickListener = { item ->
                ProfileLegacyItemClickHandler(this, 1).deliver(item)
            },
        )
        binding!!.itemProfileReferral.referralRecyclerView.itemAnimator = null
        binding!!.itemProfileReferral.referralRecyclerView.adapter = referralAdapter

        viewLifecycleOwner.lifecycleScope.launch { ProfileLegacyFlowCollector(this@ProfileLegacyFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { ProfileLegacyPagingCollector(this@ProfileLegacyFragment).collect() }

        viewLifecycleOwner.lifecycleScope.launch {
            // pagedItems() builds a new cached flow and emits one-time events on each call;
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.pagedItems().collectLatest {
                leaveAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagedHistory().collectLatest {
                referralAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            referralAdapter.loadStateFlow.collectLatest { }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            leaveAdapter.loadStateFlow.collectLatest { loadStates ->
                binding?.itemProfileLeave?.run {
                    // The section shows only when the flag is on, the list holds at least one item
                    // and refresh is NotLoading. For example, with the flag on and zero items it
                    // stays hidden even after loading finishes.
                    root.isVisible = featureFlagData.isDoctorLeaveEnabled() &&
                        (leaveAdapter.itemCount > 0 && leaveAdapter.itemCount != ZERO) && loadStates.refresh is LoadState.NotLoading
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // sharedEvents carries values of mixed types, so only DoctorStatistics are kept; each
            // of the two collectors on it receives every emitted value.
            viewModel.sharedEvents.filterIsInstance<DoctorStatistics>().collectLatest { privilege ->
                binding?.completedConsultationTextView?.text = "${privilege.totalCompletedConsultations}"
                binding?.scheduledConsultationTextView?.text = "${privilege.totalScheduledConsultations}"
                binding?.totalConsultationTextView?.text = "${privilege.totalConsultations}"
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sharedEvents.filterIsInstance<DoctorStatistics>().collectLatest { transactions ->
                binding?.totalEarningsThisMonthTextView?.text =
                    "₱${transactions.totalEarningMonth}"
                binding?.totalEarningsTextView?.text =
                    "₱${transactions.totalEarnings}"
            }
        }

        // sharedEvents keeps no replay, so values emitted while no collector is subscribed are
        // dropped; these loads are started after the collectors are launched.
        viewModel.refreshPrivileges()
        viewModel.loadPrivileges()
        viewModel.fetchTaxListCount()
        binding!!.swipeRefreshLayout.setOnRefreshListener(this@ProfileLegacyFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being held by the
        // fragment.
        binding = null
    }

    private companion object {
        const val ZERO = 0
    }
}
