/*
 * Builds the doctor profile screen: it wires navigation clicks, uses feature-flag preferences to
 * decide which sections and tool entries appear, and attaches paging adapters for tax files,
 * referrals and leaves. onViewCreated sets up every view and adapter first. It then starts one
 * view-lifecycle coroutine per view-model flow and asks the view model to load the profile,
 * statistics and tax-file count, whose results reach the views only through those collectors. All
 * of these share the nullable binding: setup code dereferences it with !!, while collectors use
 * safe calls. A pull to refresh calls only loadProfile and loadStatistics, and loadTaxFileCount
 * runs once per view creation.
 */
package ph.com.bellano.doctor.ui.main.profile.info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import config.FeatureFlagDefaults
import dagger.hilt.android.AndroidEntryPoint
import app.common.api.FeatureFlagPreferences
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.LeaveComparator
import ph.com.bellano.doctor.data.comparator.ReferralComparator
import ph.com.bellano.doctor.data.comparator.TaxFileComparator
import ph.com.bellano.doctor.databinding.FragmentProfileBinding
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryAdapter
import ph.com.bellano.doctor.ui.main.profile.info.tools.ProfileToolAdapter
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryAdapter
import ph.com.bellano.doctor.ui.main.tax.TaxListAdapter
import app.profile.coroutines.ProfileMenuHandler
import app.profile.coroutines.ProfileEventCollector
import profile.tools.DoctorSpeakTool
import profile.tools.EditProfileTool
import profile.tools.MyIdTool
import profile.tools.PatientRecordTool
import profile.tools.ProfileTool
import profile.tools.SupportTool
import extensions.setOnSafeClickListener as setDebouncedClick

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Used as a threshold rather than an index: a tax-file count must exceed it, so be at
         * least 1, before the list is scrolled or made visible.
         */
        const val INITIAL_INDEX = 0
    }

    val viewModel: ProfileViewModel by viewModels()

    /**
     * Assigned in onViewCreated and never cleared in this class; before that it is null, so every
     * !! below assumes the view already exists.
     */
    var binding: FragmentProfileBinding? = null

    /**
     * These adapters are assigned in onViewCreated before the collectors that call submitData on
     * them are launched; launching the collectors earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var taxAdapter: TaxListAdapter
    lateinit var leaveAdapter: LeaveHistoryAdapter
    lateinit var referralAdapter: ReferralHistoryAdapter

    /**
     * Loads are launched in viewModelScope, so they keep running if the view goes away
     * mid-refresh. The spinner is switched off at once instead of after the loads finish, and new
     * values show up when the collectors receive them.
     */
    override fun onRefresh() {
        viewModel.viewModelScope.launch { viewModel.loadProfile() }
        viewModel.viewModelScope.launch { viewModel.loadStatistics() }
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentProfileBinding.bind(view)

        binding!!.settingsImageView.setDebouncedClick {
            findNavController().navigate(R.id.navigateToSettingsFragment)
        }

        binding!!.itemProfileReferral.viewAllTextView.setDebouncedClick {
            findNavController().navigate(R.id.navigateToReferralHistoryFragment)
        }

        binding!!.itemProfileTax.viewAllTextView.setDebouncedClick {
            findNavController().navigate(R.id.navigateToTaxListFragment)
        }

        binding!!.itemProfileLeave.viewAllTextView.setDebouncedClick {
            findNavController().navigate(R.id.navigateToLeaveHistoryMainFragment)
        }

        binding!!.itemProfileLeave.addLeaveButton.setDebouncedClick {
            findNavController().navigate(R.id.navigateToCreateLeaveFragment)
        }

        // A missing key falls back to the FeatureFlagDefaults value. The cast requires
        // featureFlagData to be a FeatureFlagPreferences, or a ClassCastException is thrown here.
        val isProfileMyToolsEnabled =
            (featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
                "IS_PROFILE_MY_TOOLS_ENABLED",
                FeatureFlagDefaults.DEFAULT_FLAG_IS_PROFILE_MY_TOOLS_ENABLED
            )
        // Hiding the section does not skip building and attaching its adapter below; the tool list
        // is filled either way.
        binding!!.itemProfileMyTools.root.visibility =
            if (isProfileMyToolsEnabled) View.VISIBLE else View.GONE

        val profileToolAdapter =
            ProfileToolAdapter(ProfileMenuHandler(this, 1))

        // Edit profile and support are always listed, and the other three are appended in this
        // fixed order only when their flags are true, giving 2 to 5 entries. For example, with
        // only the patient record flag on, the list is EDIT_PROFILE, SUPPORT, PATIENT_RECORD.
        val profileTools = arrayListOf<ProfileTool>().apply {
            add(EditProfileTool.EDIT_PROFILE)
            add(SupportTool.SUPPORT)
            if ((featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
                    "IS_PROFILE_MY_ID_ENABLED",
                    FeatureFlagDefaults.DEFAULT_FLAG_IS_PROFILE_MY_ID_ENABLED
                )
            )
                add(MyIdTool.MY_ID)
            if ((featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
                    "IS_PROFILE_PATIENT_RECORD_ENABLED",
                    FeatureFlagDefaults.DEFAULT_FLAG_IS_PROFILE_PATIENT_RECORD_ENABLED
                )
            )
                add(PatientRecordTool.PATIENT_RECORD)
            if ((featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
                    "IS_PROFILE_DOCTOR_SPEAK_ENABLED",
                    FeatureFlagDefaults.DEFAULT_FLAG_IS_PROFILE_DOCTOR_SPEAK_ENABLED
                )
            )
                add(DoctorSpeakTool.DOCTOR_SPEAK)
        }

        // Replace the adapter's tool list with the enabled tools
        val size = profileTools.size
        val items = profileToolAdapter.items
        items.clear()
        profileToolAdapter.notifyItemRangeRemoved(0, size)
        items.addAll(profileTools)
        profileToolAdapter.notifyItemRangeInserted(0, items.size)
        binding!!.itemProfileMyTools.toolsRecyclerView.adapter = profileToolAdapter

        taxAdapter = TaxListAdapter(TaxFileComparator()) { taxFile ->
            ProfileMenuHandler(this, 3).deliver(taxFile)
        }

        // With no item animator, rows replaced by paged submissions redraw directly instead of
        // animating.
        binding!!.itemProfileTax.taxRecyclerView.itemAnimator = null
        binding!!.itemProfileTax.taxRecyclerView.adapter = taxAdapter

        // Shown when either isF2fReferralEnabled or isDoctorToDoctorReferralEnabled returns true;
        // the referral adapter is still attached when the section is hidden.
        binding!!.itemProfileReferral.root.visibility =
            if ((featureFlagData as FeatureFlagPreferences).isF2fReferralEnabled() ||
                (featureFlagData as FeatureFlagPreferences).isDoctorToDoctorReferralEnabled()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        referralAdapter =
            ReferralHistoryAdapter(ReferralComparator()) { referral ->
                ProfileMenuHandler(this, 2).deliver(referral)
            }

        binding!!.itemProfileReferral.referralRecyclerView.itemAnimator = null
        binding!!.itemProfileReferral.referralRecyclerView.adapter = referralAdapter

        // Visibility here depends on a single flag, and the leave adapter is attached whether or
        // not the section shows.
        binding!!.itemProfileLeave.root.visibility =
            if ((featureFlagData as FeatureFlagPreferences).isDoctorLeaveEnabled()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        leaveAdapter =
            LeaveHistoryAdapter(LeaveComparator()) { leave ->
                ProfileMenuHandler(this, 0).deliver(leave)
            }

        binding!!.itemProfileLeave.leaveRecyclerView.itemAnimator = null
        binding!!.itemProfileLeave.leaveRecyclerView.adapter = leaveAdapter

        // collectLatest suspends for as long as its flow is active, so each collector needs its
        // own coroutine. Called one after another, the first would block the rest. These run in
        // the view's lifecycleScope and end when the view is destroyed; the binding is still
        // reached through safe calls.
        viewLifecycleOwner.lifecycleScope.launch { ProfileEventCollector(this@ProfileFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { getProfileEvent() }
        viewLifecycleOwner.lifecycleScope.launch { collectProfileData() }
        viewLifecycleOwner.lifecycleScope.launch { loadPagingData() }
        viewLifecycleOwner.lifecycleScope.launch { collectReferralPagingData() }
        viewLifecycleOwner.lifecycleScope.launch { collectLeavePagingData() }
        viewLifecycleOwner.lifecycleScope.launch { collectDataTax() }
        // These run in viewModelScope and are not cancelled with the view; their results come back
        // through the flows collected by the coroutines launched above.
        viewModel.viewModelScope.launch { viewModel.loadProfile() }
        viewModel.viewModelScope.launch { viewModel.loadStatistics() }
        viewModel.viewModelScope.launch { viewModel.loadTaxFileCount() }

        // From here on, each pull gesture calls onRefresh on this fragment.
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private suspend fun getProfileEvent() {
        // A GetTaxDetailResult is passed to ProfileMenuHandler with 3, the same value the tax row
        // click uses. A TaxFileCount scrolls to the last item, so a count of 5 goes to position 4,
        // while a count of 0 skips the scroll and avoids position -1.
        viewModel.profileFlow.collectLatest { event ->
            when (event) {
                is ProfileViewModel.Event.GetTaxDetailResult -> {
                    ProfileMenuHandler(this@ProfileFragment, 3).deliver(event.result)
                }
                is ProfileViewModel.Event.TaxFileCount -> {
                    if (event.totalCount > INITIAL_INDEX)
                        binding?.itemProfileTax?.taxRecyclerView?.scrollToPosition(
                            event.totalCount.minus(
                                1
                            )
                        )
                }
            }
        }
    }

    /**
     * submitData suspends while a PagingData is in use; collectLatest cancels that call when a
     * newer PagingData arrives, so the adapter always works on the latest one.
     */
    private suspend fun loadPagingData() {
        viewModel.dataTaxFlow.collectLatest { data ->
            taxAdapter.submitData(data)
        }
    }

    /**
     * Works like loadPagingData, feeding referral pages to referralAdapter.
     */
    private suspend fun collectReferralPagingData() {
        viewModel.dataReferralFlow.collectLatest { data ->
            referralAdapter.submitData(data)
        }
    }

    /**
     * Works like loadPagingData, feeding leave pages to leaveAdapter.
     */
    private suspend fun collectLeavePagingData() {
        viewModel.dataLeaveFlow.collectLatest { data ->
            leaveAdapter.submitData(data)
        }
    }

    /**
     * Counts get a leading space and earnings a peso sign, for example a totalEarnings of 1500
     * shows as ₱1500.
     */
    private suspend fun collectProfileData() {
        viewModel.profileData.collectLatest {
            binding?.itemProfileStatistic?.scheduledConsultationTextView?.text = " ${it.totalScheduledConsultations}"
            binding?.itemProfileStatistic?.completedConsultationTextView?.text = " ${it.totalCompletedConsultations}"
            binding?.itemProfileStatistic?.totalConsultationTextView?.text = " ${it.totalConsultations}"

            binding?.itemProfileEarnings?.totalEarningsTextView?.text = "₱${it.totalEarnings}"
            binding?.itemProfileEarnings?.totalEarningsThisMonthTextView?.text = "₱${it.totalEarningMonth}"
            // The name is read from authRepository's current user on each emission rather than
            // taken from the emitted profile data.
            binding?.nameTextView?.text = viewModel.authRepository.currentUser.displayName()
        }
    }

    /**
     * This only ever makes the tax list visible; a later count of 0 leaves it as it was.
     */
    private suspend fun collectDataTax() {
        viewModel.taxFileCountFlow.collectLatest {
            if (it > INITIAL_INDEX)
                binding?.itemProfileTax?.taxRecyclerView?.isVisible = true
        }
    }
}
