/*
 * Compile-time boolean defaults for the app's feature flags. Fifteen flags come in pairs: a
 * DEFAULT_FLAG_ name and a shorter name with the same value. The remaining nine stand alone. Being
 * const val, each value is inlined where it is read, so a change takes effect only in code that is
 * compiled again.
 */
package config

/**
 * The value each feature flag has until the server's configuration sets it: every feature on, the
 * legacy profile and the 24-hour schedule off.
 */
object FeatureFlagDefaults {
    /**
     * Pairs with DEFAULT_FLAG_IS_AUTO_UPDATE_DATA_ENABLED, even though this name lacks the IS_
     * prefix.
     */
    const val AUTO_UPDATE_DATA_ENABLED = true
    const val DEFAULT_FLAG_HOME_TAB_CANCELLED_VISIBLE = true
    const val DEFAULT_FLAG_HOME_TAB_COMPLETED_VISIBLE = true
    const val DEFAULT_FLAG_HOME_TAB_MISSED_VISIBLE = true
    const val DEFAULT_FLAG_HOME_TAB_PENDING_RESULT_VISIBLE = true
    const val DEFAULT_FLAG_HOME_TAB_UPCOMING_VISIBLE = true
    const val DEFAULT_FLAG_IS_ACTIVATE_DEACTIVATE_ENABLED = true
    const val DEFAULT_FLAG_IS_AUTO_UPDATE_DATA_ENABLED = true
    const val DEFAULT_FLAG_IS_CLOCK_IN_OUT_ENABLED = true
    const val DEFAULT_FLAG_IS_DELETE_ACCOUNT_ENABLED = true
    const val DEFAULT_FLAG_IS_DELETE_ACCOUNT_V2_ENABLED = true
    const val DEFAULT_FLAG_IS_PROFILE_DOCTOR_SPEAK_ENABLED = true
    const val DEFAULT_FLAG_IS_PROFILE_MY_ID_ENABLED = true
    const val DEFAULT_FLAG_IS_PROFILE_MY_TOOLS_ENABLED = true
    const val DEFAULT_FLAG_IS_PROFILE_PATIENT_RECORD_ENABLED = true
    const val DEFAULT_FLAG_SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY = true
    /**
     * The HOME_TAB_ flags repeat the DEFAULT_FLAG_HOME_TAB_ values above, so edit each pair
     * together.
     */
    const val HOME_TAB_CANCELLED_VISIBLE = true
    const val HOME_TAB_COMPLETED_VISIBLE = true
    const val HOME_TAB_MISSED_VISIBLE = true
    const val HOME_TAB_PENDING_RESULT_VISIBLE = true
    const val HOME_TAB_UPCOMING_VISIBLE = true
    const val IS_ACTIVATE_DEACTIVATE_ENABLED = true
    const val IS_CLOCK_IN_OUT_ENABLED = true
    const val IS_DELETE_ACCOUNT_ENABLED = true
    const val IS_DELETE_ACCOUNT_V2_ENABLED = true
    /**
     * This flag and the next five have no DEFAULT_FLAG_ twin.
     */
    const val IS_DOCTOR_LEAVE_ENABLED = true
    const val IS_DOCTOR_TO_DOCTOR_REFERRAL_ENABLED = true
    const val IS_EDOCS_ISSUE_TO_PATIENT_ENABLED = true
    const val IS_E_SIGNATURE_ENABLED = true
    const val IS_F2F_REFERRAL_ENABLED = true
    const val IS_PATIENT_MEDICAL_RECORD_ENABLED = true
    const val IS_PROFILE_DOCTOR_SPEAK_ENABLED = true
    const val IS_PROFILE_LEGACY_ENABLED = false
    const val IS_PROFILE_MY_ID_ENABLED = true
    const val IS_PROFILE_MY_TOOLS_ENABLED = true
    const val IS_PROFILE_PATIENT_RECORD_ENABLED = true
    const val IS_TAX_ENABLED = true
    const val SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY = true
    /**
     * Stands alone, like IS_PROFILE_LEGACY_ENABLED and IS_TAX_ENABLED.
     */
    const val SCHEDULE_USE_24_HOUR_FORMAT = false
}
