/*
 * Shows a doctor's appointments as swipeable tabs and keeps their lists and badge counts current.
 * onViewCreated builds the tab list from feature flags, hands it to AppointmentMainAdapter, and
 * wires the TabLayout, buttons and refresh. The initial refresh then requests data from
 * AppointmentMainViewModel and enqueues a network-bound sync worker, whose unique work name is
 * also observed for status. refreshAllTabs and setTabBadgeCount both read the adapter's list, so
 * the adapter must be assigned before either runs. Last, notification permission is requested on
 * newer Android, followed by the audio and camera permissions.
 */
package ph.com.bellano.doctor.ui.main.appointment.main

import android.Manifest
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import evsato.FunctionObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.DeeplinkNavigator
import app.common.api.FeatureFlagPreferences
import app.feature.FeatureManager
import appointment.AppointmentTabType
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentAppointmentMainBinding
import ph.com.bellano.doctor.worker.AppointmentDataSyncWorker
import app.appointment2.AppointmentMainClickListener
import app.appointment2.AppointmentMainData
import app.appointment2.AppointmentMainFlowCollector
import app.appointment2.WorkInfoRunningObserver
import config.FeatureFlagDefaults
import extensions.setOnSafeClickListener

@AndroidEntryPoint
class AppointmentMainFragment : Hilt_AppointmentMainFragment(R.layout.fragment_appointment_main), SwipeRefreshLayout.OnRefreshListener {

    @Inject lateinit var eventTracker: FeatureManager
    var permissionRequested = false
    /**
     * Assigned in onViewCreated; reading it before that throws an uninitialized-property error.
     */
    lateinit var binding: FragmentAppointmentMainBinding
    lateinit var adapter: AppointmentMainAdapter
    lateinit var preferences: SharedPreferences
    /**
     * Scoped to this fragment, so the view model survives view recreation while the fragment
     * instance lives.
     */
    val viewModel: AppointmentMainViewModel by viewModels()
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var appSettingsProvider: DeeplinkNavigator

    /**
     * Denial only means no notifications are shown. Once answered, the call permissions are requested.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { requestCallPermissions() }

    /**
     * Requests both permissions together when either is missing, and does nothing when both are
     * granted. The answer arrives in onRequestPermissionsResult under code 1001.
     */
    private fun requestCallPermissions() {
        val audioPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO)
        val cameraPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)

        if (audioPermission != PERMISSION_GRANTED || cameraPermission != PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                1001
            )
        }
    }

    /**
     * Runs on a swipe and once at the end of onViewCreated. It reloads the view model data and
     * each visible tab before scheduling a background sync.
     */
    override fun onRefresh() {
        viewModel.refreshAppointmentData()

        refreshAllTabs()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val oneTimeRequest = OneTimeWorkRequestBuilder<AppointmentDataSyncWorker>()
            .setConstraints(constraints)
            .build()

        // REPLACE cancels any pending or running work under this name and starts the new request.
        // Two quick swipes therefore leave only the second sync. The name matches the one observed
        // in onViewCreated, so that observer sees this request.
        workManager.enqueueUniqueWork("AppointmentDataSyncPeriodic", ExistingWorkPolicy.REPLACE, oneTimeRequest)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1001 must match the request code passed to requestPermissions in
        // requestCallPermissions.
        if (requestCode == 1001) {
            // An empty result array means the request was interrupted. Index 0 is RECORD_AUDIO,
            // the first entry of the requested array.
            if (grantResults.isEmpty() || grantResults[0] != PERMISSION_GRANTED) {
                Toast.makeText(requireContext(), "Permissions are required to join the call", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAppointmentMainBinding.bind(view)

        preferences = requireContext().getSharedPreferences("userPrefs", MODE_PRIVATE)
        // ALL is always position 0, and the flagged tabs follow in the fixed order below. If only
        // MISSED and COMPLETED are enabled, the tabs are ALL, MISSED and COMPLETED at positions 0,
        // 1 and 2.
        val appointmentMainData = mutableListOf<AppointmentMainData>()
        appointmentMainData.add(AppointmentMainData(getString(R.string.appointment_main_status_all), AppointmentTabType.ALL))

        // The remaining tabs are shown depending on the feature flags
        if ((featureFlagData as FeatureFlagPreferences).preferences.getBoolean("HOME_TAB_UPCOMING_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_UPCOMING_VISIBLE)) {
            appointmentMainData.add(AppointmentMainData(getString(R.string.appointment_main_status_upcoming), AppointmentTabType.UPCOMING))
        }

        if ((featureFlagData as FeatureFlagPreferences).preferences.getBoolean("HOME_TAB_MISSED_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_MISSED_VISIBLE)) {
            appointmentMainData.add(AppointmentMainData(getString(R.string.appointment_main_status_missed), AppointmentTabType.MISSED))
        }

        if ((featureFlagData as FeatureFlagPreferences).preferences.getBoolean("HOME_TAB_PENDING_RESULT_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_PENDING_RESULT_VISIBLE)) {
            appointmentMainData.add(AppointmentMainData(getString(R.string.appointment_main_status_pending_result), AppointmentTabType.PENDING_RESULT))
        }

        if ((featureFlagData as FeatureFlagPreferences).preferences.getBoolean("HOME_TAB_COMPLETED_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_COMPLETED_VISIBLE)) {
            appointmentMainData.add(AppointmentMainData(getString(R.string.appointment_main_status_completed), AppointmentTabType.COMPLETED))
        }

        if ((featureFlagData as FeatureFlagPreferences).preferences.getBoolean("HOME_TAB_CANCELLED_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_CANCELLED_VISIBLE)) {
            appointmentMainData.add(AppointmentMainData(getString(R.string.appointment_main_status_cancelled), AppointmentTabType.CANCELLED))
        }

        // The adapter keeps this list, and tab positions and badge lookups index into it.
        adapter = AppointmentMainAdapter(this, appointmentMainData)

        binding?.viewPager?.adapter = adapter

        // attach must come after the ViewPager has its adapter; each tab's title is taken from the
        // list entry at the same position.
        TabLayoutMediator(binding!!.tabLayout, binding?.viewPager!!) { tab, position ->
            tab.text = appointmentMainData[position].title
        }.attach()

        // Tints a tab's badge in the primary color while the tab is selected and gray otherwise.
        binding?.tabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tintTabBadge(tab!!, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tintTabBadge(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tintTabBadge(tab!!, true)
            }
        })

        // Gives every tab a badge with count 0, which leaves it created but hidden until real
        // counts arrive.
        for (data in appointmentMainData) {
            setTabBadgeCount(data.appointmentTabType, 0)
        }

        binding!!.clockButton.setOnSafeClickListener(AppointmentMainClickListener(this, 1))

        binding!!.attendanceButton.setOnSafeClickListener(AppointmentMainClickListener(this, 2))

        binding!!.swipeRefreshLayout.setOnRefreshListener(this)

        // Runs in the fragment's lifecycle scope rather than the view's, so collection stops only
        // when the fragment itself is destroyed.
        lifecycleScope.launch {
            AppointmentMainFlowCollector(this@AppointmentMainFragment).collect()
        }

        viewModel.getAdvanceModalState()
        viewModel.getCurrentAppointmentData()
        viewModel.getTabCounts()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when it is recreated.
        workManager.getWorkInfosForUniqueWorkLiveData("AppointmentDataSyncPeriodic").observe(viewLifecycleOwner, FunctionObserver(0, WorkInfoRunningObserver(this)))
        binding!!.switchAdvanceButton.setOnSafeClickListener(AppointmentMainClickListener(this, 3))
        binding!!.modalCloseImageView.setOnSafeClickListener(AppointmentMainClickListener(this, 4))
        binding!!.modalMainConstraintLayout.setOnSafeClickListener(AppointmentMainClickListener(this, 5))
        // Triggers the first data load and sync as soon as the screen opens.
        onRefresh()
        // POST_NOTIFICATIONS exists only from API 33. Returning here leaves the call-permission
        // request to the launcher callback, so the two permission dialogs never overlap. On older
        // devices, or once notifications are granted, the call permissions are requested directly.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
        }
        requestCallPermissions()
    }

    /**
     * Only tab types present in the adapter are reloaded. ALL loads the appointment list, while
     * each other type loads its count.
     */
    fun refreshAllTabs() {
        val tabs = adapter.appointmentMainData.map { it.appointmentTabType }
        tabs.forEach { tab ->
            when (tab) {
                AppointmentTabType.ALL -> { viewModel.getAllAppointments() }
                AppointmentTabType.UPCOMING -> {viewModel.getUpcomingAppointmentCounts()}
                AppointmentTabType.MISSED -> { viewModel.getMissedAppointmentCounts()}
                AppointmentTabType.PENDING_RESULT -> { viewModel.getPendingResultsCounts()}
                AppointmentTabType.COMPLETED -> {viewModel.getCompletedAppointmentCounts()}
                AppointmentTabType.CANCELLED -> { viewModel.getCancelledAppointmentCounts()}
            }
        }
    }

    /**
     * getOrCreateBadge adds a badge when the tab has none, so tinting never fails on a missing
     * badge.
     */
    fun tintTabBadge(tab: TabLayout.Tab, isSelected: Boolean) {
        val color = ContextCompat.getColor(
            requireContext(),
            if (isSelected) R.color.primary_7F9 else R.color.gray_9D9
        )
        tab.orCreateBadge.backgroundColor = color
    }

    /**
     * When the tab type is hidden by its flag, indexOfFirst yields -1 and getTabAt returns null,
     * so the call does nothing. A count of 3 shows "3" on the badge, and 0 hides it.
     */
    fun setTabBadgeCount(appointmentTabType: AppointmentTabType, count: Int) {
        val tabIndex = adapter.appointmentMainData.indexOfFirst { it.appointmentTabType == appointmentTabType }
        val tab = binding!!.tabLayout.getTabAt(tabIndex)
        tab?.orCreateBadge?.apply {
            number = count
            isVisible = count > 0
        }
    }

    companion object {
        const val TAG_INDEX = 0
    }
}
