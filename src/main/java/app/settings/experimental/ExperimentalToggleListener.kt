/*
 * Persists one boolean feature flag per switch on the experimental-settings screen. Each listener
 * is built with a case index that picks the preference key. Every change of the switch passes the
 * fragment's featureFlagDataManager preferences, that key, the new checked state and the fragment
 * itself to saveBooleanAndRefresh. Indices 0 to 22 each have their own key, and any other value
 * falls through to IS_PROFILE_MY_TOOLS_ENABLED.
 */
package app.settings.experimental

import android.widget.CompoundButton

import support.CommonUtils.saveBooleanAndRefresh

import ph.com.bellano.doctor.ui.main.settings.experimental.ExperimentalFragment

/**
 * caseIndex is fixed for the listener's life, so each switch needs its own instance, and two
 * listeners with the same index write the same key.
 */
internal class ExperimentalToggleListener(
    private val fragment: ExperimentalFragment,
    private val caseIndex: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Called whenever the button's checked state changes, whether from a tap or from code calling
     * setChecked, so programmatic updates also write to preferences.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Looked up on every change rather than held by the listener, so it always uses the
        // preferences object the manager exposes at that moment.
        var switchPref = fragment.featureFlagDataManager.preferences

        // The branches differ only in the key string, while preferences, isChecked and fragment
        // are passed unchanged. For example, caseIndex 5 with isChecked false stores false under
        // IS_TAX_ENABLED.
        when (caseIndex) {
            // Indices are not grouped by key: home-tab keys sit at 0, 11 and 16 to 18, so a switch
            // must be matched to its key by its number, not by its neighbours.
            0 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "HOME_TAB_UPCOMING_VISIBLE",
                    isChecked,
                    fragment
                )
            }
            1 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_PROFILE_MY_ID_ENABLED",
                    isChecked,
                    fragment
                )
            }
            2 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_PROFILE_PATIENT_RECORD_ENABLED",
                    isChecked,
                    fragment
                )
            }
            3 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_PROFILE_DOCTOR_SPEAK_ENABLED",
                    isChecked,
                    fragment
                )
            }
            4 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_CLOCK_IN_OUT_ENABLED",
                    isChecked,
                    fragment
                )
            }
            5 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_TAX_ENABLED",
                    isChecked,
                    fragment
                )
            }
            6 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_DOCTOR_TO_DOCTOR_REFERRAL_ENABLED",
                    isChecked,
                    fragment
                )
            }
            7 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_F2F_REFERRAL_ENABLED",
                    isChecked,
                    fragment
                )
            }
            8 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_DOCTOR_LEAVE_ENABLED",
                    isChecked,
                    fragment
                )
            }
            9 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_E_SIGNATURE_ENABLED",
                    isChecked,
                    fragment
                )
            }
            10 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_ACTIVATE_DEACTIVATE_ENABLED",
                    isChecked,
                    fragment
                )
            }
            11 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "HOME_TAB_MISSED_VISIBLE",
                    isChecked,
                    fragment
                )
            }
            12 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_DELETE_ACCOUNT_ENABLED",
                    isChecked,
                    fragment
                )
            }
            // Index 13 is a separate key from index 12, so the two delete-account flags are stored
            // independently.
            13 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_DELETE_ACCOUNT_V2_ENABLED",
                    isChecked,
                    fragment
                )
            }
            14 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_PATIENT_MEDICAL_RECORD_ENABLED",
                    isChecked,
                    fragment
                )
            }
            15 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_EDOCS_ISSUE_TO_ENABLED",
                    isChecked,
                    fragment
                )
            }
            16 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "HOME_TAB_PENDING_RESULT_VISIBLE",
                    isChecked,
                    fragment
                )
            }
            17 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "HOME_TAB_COMPLETED_VISIBLE",
                    isChecked,
                    fragment
                )
            }
            18 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "HOME_TAB_CANCELLED_VISIBLE",
                    isChecked,
                    fragment
                )
            }
            19 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_AUTO_UPDATE_DATA_ENABLED",
                    isChecked,
                    fragment
                )
            }
            // Indices 20 and 21 store schedule display settings rather than IS_..._ENABLED flags,
            // but go through the same call.
            20 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY",
                    isChecked,
                    fragment
                )
            }
            21 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "SCHEDULE_USE_24_HOUR_FORMAT",
                    isChecked,
                    fragment
                )
            }
            // 22 is the highest explicit index. Anything beyond it, and any negative index,
            // reaches the else branch below and writes IS_PROFILE_MY_TOOLS_ENABLED, so adding a
            // case 23 would take that key away from index 23.
            22 -> {
                saveBooleanAndRefresh(
                    switchPref,
                    "IS_PROFILE_LEGACY_ENABLED",
                    isChecked,
                    fragment
                )
            }
            else -> saveBooleanAndRefresh(
                switchPref,
                "IS_PROFILE_MY_TOOLS_ENABLED",
                isChecked,
                fragment
            )
        }
    }
}
