/*
 * Shows feature flags kept in the injected preferences store as switches and lets the user
 * override or restore them. onViewCreated binds the view, wires the toolbar and both restore
 * buttons to listeners, loads every switch from preferences through syncSwitchStates, then
 * attaches a per-switch binding through bindSwitch. The shared state is the SharedPreferences held
 * by featureFlagDataManager, including the IS_CUSTOMIZED_CONFIG marker that decides whether the
 * restore buttons are enabled. markCustomizedConfig sets that marker, and resetRemoteConfig hands
 * the fragment to a coroutine object.
 */
package ph.com.bellano.doctor.ui.main.settings.experimental

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import config.FeatureFlagDefaults
import app.settings.experimental.ExperimentalClickListener
import app.settings.experimental.ResetRemoteConfigCoroutine
import app.common.api.FeatureFlagPreferences
import javax.inject.Inject
import app.ui.navigation.NavigationClickListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentSettingsExperimentalBinding
import support.CommonUtils.bindSwitch
import extensions.setOnSafeClickListener as onClick

@AndroidEntryPoint
class ExperimentalFragment : Hilt_ExperimentalFragment(R.layout.fragment_settings_experimental) {

    /**
     * Holds the view binding; binding dereferences it with !!, so any method that touches binding
     * throws NullPointerException if called before onViewCreated assigns it.
     */
    private var _binding: FragmentSettingsExperimentalBinding? = null
    private val binding get() = _binding!!

    /**
     * Source of every switch value and of the IS_CUSTOMIZED_CONFIG marker read by
     * refreshRestoreButtons.
     */
    @Inject
    lateinit var featureFlagDataManager: FeatureFlagPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the base class already inflated from the constructor layout rather
        // than inflating again.
        _binding = FragmentSettingsExperimentalBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 7))

        // Both restore buttons use the same ExperimentalClickListener class and differ only in the
        // integer passed with the fragment, 0 here and 1 below.
        binding.restoreDefaultButton.onClick(
            ExperimentalClickListener(this, 0)
        )
        binding.restoreRemoteDefaultButton.onClick(
            ExperimentalClickListener(this, 1)
        )

        // Runs before the bindSwitch calls, so every switch already shows its stored value when
        // its binding is attached.
        syncSwitchStates()

        // The integer passed with each switch does not follow layout order, for example the missed
        // tab gets 11 while the My ID switch gets 1, so keep each number paired with its own
        // switch when adding or reordering rows.
        bindSwitch(this, 0, binding.upcomingTabVisibilitySwitch)
        bindSwitch(this, 11, binding.missedTabVisibilitySwitch)
        bindSwitch(this, 16, binding.pendingTabVisibilitySwitch)
        bindSwitch(this, 17, binding.completedTabVisibilitySwitch)
        bindSwitch(this, 18, binding.cancelledTabVisibilitySwitch)
        bindSwitch(this, 19, binding.homeAutoUpdateSwitch)
        bindSwitch(this, 20, binding.scheduleTotalWorkHoursSwitch)
        bindSwitch(this, 21, binding.schedule24HourFormatSwitch)
        bindSwitch(this, 22, binding.profileLegacyVisibilitySwitch)
        bindSwitch(this, 23, binding.profileMyToolsVisibilitySwitch)
        bindSwitch(this, 1, binding.myIdVisibilitySwitch)
        bindSwitch(this, 2, binding.patientRecordVisibilitySwitch)
        bindSwitch(this, 3, binding.doctorSpeakVisibilitySwitch)
        bindSwitch(this, 4, binding.clockInOutSwitch)
        bindSwitch(this, 5, binding.taxSwitch)
        bindSwitch(this, 6, binding.doctorReferralSwitch)
        bindSwitch(this, 7, binding.f2fReferralSwitch)
        bindSwitch(this, 8, binding.doctorLeaveSwitch)
        bindSwitch(this, 9, binding.eSignatureSwitch)
        bindSwitch(this, 10, binding.activateDeactivateSwitch)
        bindSwitch(this, 12, binding.deleteAccountV1Switch)
        bindSwitch(this, 13, binding.deleteAccountV2Switch)
        bindSwitch(this, 14, binding.patientMedicalRecordSwitch)
        bindSwitch(this, 15, binding.issueToPatientSwitch)
    }

    // ---------------------------
    // Switch Helpers
    // ---------------------------

    fun refreshRestoreButtons() {
        // enabled only once the config has been customized
        binding.restoreDefaultButton.isEnabled =
            featureFlagDataManager.preferences.getBoolean("IS_CUSTOMIZED_CONFIG", false)
        // Both buttons read the same key with default false, so they are always enabled or
        // disabled together, and both stay disabled until the marker has been written once.
        binding.restoreRemoteDefaultButton.isEnabled =
            featureFlagDataManager.preferences.getBoolean("IS_CUSTOMIZED_CONFIG", false)
    }

    /**
     * Writes the marker with apply, which updates the in-memory preferences at once and writes to
     * disk in the background, so the refreshRestoreButtons call below already reads true.
     */
    fun markCustomizedConfig() {
        val editor = featureFlagDataManager.preferences.edit()
        editor.putBoolean("IS_CUSTOMIZED_CONFIG", true)
        editor.apply()
        refreshRestoreButtons()
    }

    /**
     * Copies stored flags onto the switches; refreshes the restore buttons first so they match the
     * same preference state.
     */
    fun syncSwitchStates() {

        refreshRestoreButtons()

        // A missing key falls back to the matching FeatureFlagDefaults constant, so a fresh
        // install shows the built-in defaults.
        binding.upcomingTabVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("HOME_TAB_UPCOMING_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_UPCOMING_VISIBLE), false)
        binding.missedTabVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("HOME_TAB_MISSED_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_MISSED_VISIBLE), false)
        binding.pendingTabVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("HOME_TAB_PENDING_RESULT_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_PENDING_RESULT_VISIBLE), false)
        binding.completedTabVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("HOME_TAB_COMPLETED_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_COMPLETED_VISIBLE), false)
        binding.cancelledTabVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("HOME_TAB_CANCELLED_VISIBLE", FeatureFlagDefaults.DEFAULT_FLAG_HOME_TAB_CANCELLED_VISIBLE), false)
        binding.homeAutoUpdateSwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_AUTO_UPDATE_DATA_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_AUTO_UPDATE_DATA_ENABLED), false)
        binding.scheduleTotalWorkHoursSwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY", FeatureFlagDefaults.DEFAULT_FLAG_SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY), false)
        // Read through a FeatureFlagPreferences accessor instead of a raw key, so the key and
        // default for this switch are decided by that class.
        binding.schedule24HourFormatSwitch.setCheckedState(featureFlagDataManager.isScheduleUse24HourFormat(), false)
        binding.profileLegacyVisibilitySwitch.setCheckedState(featureFlagDataManager.isProfileLegacyEnabled(), false)
        binding.profileMyToolsVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_PROFILE_MY_TOOLS_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_PROFILE_MY_TOOLS_ENABLED), false)
        binding.myIdVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_PROFILE_MY_ID_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_PROFILE_MY_ID_ENABLED), false)
        binding.patientRecordVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_PROFILE_PATIENT_RECORD_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_PROFILE_PATIENT_RECORD_ENABLED), false)
        binding.doctorSpeakVisibilitySwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_PROFILE_DOCTOR_SPEAK_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_PROFILE_DOCTOR_SPEAK_ENABLED), false)
        binding.clockInOutSwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_CLOCK_IN_OUT_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_CLOCK_IN_OUT_ENABLED), false)
        binding.taxSwitch.setCheckedState(featureFlagDataManager.isTaxEnabled(), false)
        binding.doctorReferralSwitch.setCheckedState(featureFlagDataManager.isDoctorToDoctorReferralEnabled(), false)
        binding.f2fReferralSwitch.setCheckedState(featureFlagDataManager.isF2fReferralEnabled(), false)
        binding.doctorLeaveSwitch.setCheckedState(featureFlagDataManager.isDoctorLeaveEnabled(), false)
        binding.eSignatureSwitch.setCheckedState(featureFlagDataManager.isESignatureEnabled(), false)
        binding.activateDeactivateSwitch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_ACTIVATE_DEACTIVATE_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_ACTIVATE_DEACTIVATE_ENABLED), false)
        binding.deleteAccountV1Switch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_DELETE_ACCOUNT_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_DELETE_ACCOUNT_ENABLED), false)
        binding.deleteAccountV2Switch.setCheckedState(featureFlagDataManager.preferences.getBoolean("IS_DELETE_ACCOUNT_V2_ENABLED", FeatureFlagDefaults.DEFAULT_FLAG_IS_DELETE_ACCOUNT_V2_ENABLED), false)
        binding.patientMedicalRecordSwitch.setCheckedState(featureFlagDataManager.isPatientMedicalRecordEnabled(), false)
        binding.issueToPatientSwitch.setCheckedState(featureFlagDataManager.isEdocsIssueToEnabled(), false)
    }

    /**
     * Suspends, so it must be called from a coroutine; it builds a ResetRemoteConfigCoroutine
     * around this fragment and returns the result of invoking it.
     */
    suspend fun resetRemoteConfig() = ResetRemoteConfigCoroutine(this)()

}
