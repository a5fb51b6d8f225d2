/*
 * Eight boolean getters and one string getter, none taking arguments; the interface itself holds
 * no values.
 */
package app.common.api

/**
 * The feature flags the screens read; FeatureFlagPreferences holds them.
 */
interface FeatureFlagData {
    fun isDoctorToDoctorReferralEnabled(): Boolean
    fun isF2fReferralEnabled(): Boolean
    fun isPatientMedicalRecordEnabled(): Boolean
    fun isProfileLegacyEnabled(): Boolean
    fun isDoctorLeaveEnabled(): Boolean
    fun isESignatureEnabled(): Boolean
    fun isEdocsIssueToEnabled(): Boolean
    fun isScheduleUse24HourFormat(): Boolean
    /**
     * The only member that returns text instead of an on/off switch.
     */
    fun getSystemUpdateMessage(): String
}
