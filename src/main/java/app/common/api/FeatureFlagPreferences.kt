/*
 * Stores feature flags and app-update state in an encrypted SharedPreferences file. Each flag read
 * returns the stored boolean, or a FeatureFlagDefaults constant when the key is absent.
 * Construction builds a keystore-backed master key and opens the encrypted file, and every other
 * method reads or writes through the preferences field set up there. Build numbers and a
 * postponement time feed getUpdateStatus, which turns them into an UpdateType. resetFeatureFlags
 * writes default values back for a fixed set of flag keys, and fetchConfig hands this object to
 * CustomConfigLoader on a background coroutine.
 */
package app.common.api

import account.AuthRepository
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import support.CommonUtils
import config.FeatureFlagDefaults
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import extensions.toEpochMillis as toTimestamp
import java.time.LocalDateTime

/**
 * The Context is used only during init and is not kept as a field, so no reference to it outlives
 * construction.
 */
class FeatureFlagPreferences(
    context: Context,
    val authRepository: AuthRepository,
) : FeatureFlagData {

    /**
     * Assigned once in init; all keys used below are plain names that EncryptedSharedPreferences
     * encrypts before storing.
     */
    val preferences: SharedPreferences

    /**
     * A default MutableSharedFlow has no replay and no extra buffer, so a collector sees only
     * emissions made after it subscribes, and emit suspends until collectors take the value.
     */
    val events = MutableSharedFlow<FeatureFlagPreferences>()

    init {
        // The alias given here must match the keystore alias in the spec below, because MasterKey
        // rejects a spec whose alias differs.
        val alias = MasterKey.Builder(context, "FeaturePrefs")

        // MasterKey accepts only AES-GCM with no padding, a 256-bit key and encrypt plus decrypt
        // purposes, so these settings cannot be changed on their own.
        val keySpecification = KeyGenParameterSpec.Builder(
            "FeaturePrefs",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        alias.setKeyGenParameterSpec(keySpecification)

        val masterKey = alias.build()

        // Keys use AES256_SIV, which is deterministic, so the same plain key name always maps to
        // the same stored entry and lookups by name work; values use AES256_GCM. Existing entries
        // can be read only with the same master key and schemes.
        preferences = EncryptedSharedPreferences.create(
            context,
            "FeaturePrefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    /**
     * Like the other flag getters, returns the stored value when the key exists and otherwise the
     * matching FeatureFlagDefaults constant; resetFeatureFlags writes those same constants back.
     */
    override fun isDoctorToDoctorReferralEnabled(): Boolean {
        return preferences.getBoolean(
            "IS_DOCTOR_TO_DOCTOR_REFERRAL_ENABLED",
            FeatureFlagDefaults.IS_DOCTOR_TO_DOCTOR_REFERRAL_ENABLED,
        )
    }

    override fun isF2fReferralEnabled(): Boolean {
        return preferences.getBoolean(
            "IS_F2F_REFERRAL_ENABLED",
            FeatureFlagDefaults.IS_F2F_REFERRAL_ENABLED,
        )
    }

    override fun isPatientMedicalRecordEnabled(): Boolean {
        return preferences.getBoolean(
            "IS_PATIENT_MEDICAL_RECORD_ENABLED",
            FeatureFlagDefaults.IS_PATIENT_MEDICAL_RECORD_ENABLED,
        )
    }

    override fun isProfileLegacyEnabled(): Boolean {
        return preferences.getBoolean(
            "IS_PROFILE_LEGACY_ENABLED",
            FeatureFlagDefaults.IS_PROFILE_LEGACY_ENABLED,
        )
    }

    /**
     * Returns immediately, and loading runs in GlobalScope, which is not tied to any lifecycle, so
     * callers cannot wait for or cancel it from here.
     */
    fun fetchConfig() {
        GlobalScope.launch {
            CustomConfigLoader(this@FeatureFlagPreferences, null).load()
        }
    }

    fun setMinorBuildNumber(minorBuildNumber: Int) {
        // 248 is the build number assumed when none has been stored
        val previousMinorBuildNumber = preferences.getInt(
            "MINOR_BUILD_NUMBER",
            248,
        )
        // The core-ktx edit block applies both writes together, asynchronously by default.
        preferences.edit {
            putInt("MINOR_BUILD_NUMBER", minorBuildNumber)

            // Example: with 250 stored, a call with 251 resets the time to 0, so getUpdateStatus
            // reports MINOR instead of MINOR_UPDATE_LATER. A second call with 251 leaves any
            // postponement in place. When nothing is stored, the previous value reads as 248, so
            // passing 248 clears nothing.
            if (previousMinorBuildNumber != minorBuildNumber) {
                putLong("UPDATE_LATER_TIME", 0L)
            }
        }
    }

    /**
     * Both build numbers default to 248 and are compared against 248, so with nothing stored the
     * result is NONE.
     */
    fun getUpdateStatus(): UpdateType {
        val minorBuildNumber = preferences.getInt(
            "MINOR_BUILD_NUMBER",
            248,
        )

        val majorBuildNumber = preferences.getInt(
            "MAJOR_BUILD_NUMBER",
            248,
        )

        val updateLaterTime = preferences.getLong(
            "UPDATE_LATER_TIME",
            0L,
        )

        // The stored UPDATE_LATER_TIME must be in the same unit as this toTimestamp value for the
        // comparison below to hold.
        val currentTime = LocalDateTime.now().toTimestamp()


        // The major check comes first, so a major build above 248 returns MAJOR even while a minor
        // update is postponed. Example: major 248, minor 249 and a later time in the future give
        // MINOR_UPDATE_LATER; once the current time reaches that later time, the result is MINOR.
        return when {
            248 < majorBuildNumber -> UpdateType.MAJOR
            248 < minorBuildNumber -> {
                if (updateLaterTime <= currentTime) UpdateType.MINOR else UpdateType.MINOR_UPDATE_LATER
            }

            else -> UpdateType.NONE
        }
    }

    override fun isDoctorLeaveEnabled(): Boolean {
        return preferences.getBoolean(
            "IS_DOCTOR_LEAVE_ENABLED",
            FeatureFlagDefaults.IS_DOCTOR_LEAVE_ENABLED,
        )
    }

    override fun isESignatureEnabled(): Boolean {
        return preferences.getBoolean(
            "IS_E_SIGNATURE_ENABLED",
            FeatureFlagDefaults.IS_E_SIGNATURE_ENABLED
        )
    }

    override fun isEdocsIssueToEnabled(): Boolean {
        return preferences.getBoolean(
            "IS_EDOCS_ISSUE_TO_ENABLED",
            FeatureFlagDefaults.IS_EDOCS_ISSUE_TO_PATIENT_ENABLED,
        )
    }

    override fun isScheduleUse24HourFormat(): Boolean {
        return preferences.getBoolean(
            "SCHEDULE_USE_24_HOUR_FORMAT",
            FeatureFlagDefaults.SCHEDULE_USE_24_HOUR_FORMAT,
        )
    }

    /**
     * getString may return null, and orEmpty makes the result non-null either way.
     */
    override fun getSystemUpdateMessage(): String {
        return preferences.getString(
            "SYSTEM_UPDATE_MESSAGE",
            "",
        ).orEmpty()
    }

    /**
     * This has no override modifier, so it is reachable only through this concrete class and not
     * through FeatureFlagData.
     */
    fun isTaxEnabled(): Boolean {
        val defaultState = FeatureFlagDefaults.IS_TAX_ENABLED
        return preferences.getBoolean(
            "IS_TAX_ENABLED",
            defaultState,
        )
    }

    /**
     * Only the keys listed here return to their defaults; build numbers, UPDATE_LATER_TIME and
     * SYSTEM_UPDATE_MESSAGE keep their stored values.
     */
    fun resetFeatureFlags() {
        preferences.run {
            // IS_CUSTOMIZED_CONFIG is set to a literal false rather than to a FeatureFlagDefaults
            // constant.
            CommonUtils.saveBoolean(this, "IS_CUSTOMIZED_CONFIG", false)
            CommonUtils.saveBoolean(
                this,
                "IS_AUTO_UPDATE_DATA_ENABLED",
                FeatureFlagDefaults.AUTO_UPDATE_DATA_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "IS_CLOCK_IN_OUT_ENABLED",
                FeatureFlagDefaults.IS_CLOCK_IN_OUT_ENABLED,
            )

            CommonUtils.saveBoolean(
                this,
                "HOME_TAB_UPCOMING_VISIBLE",
                FeatureFlagDefaults.HOME_TAB_UPCOMING_VISIBLE,
            )
            CommonUtils.saveBoolean(
                this,
                "HOME_TAB_MISSED_VISIBLE",
                FeatureFlagDefaults.HOME_TAB_MISSED_VISIBLE,
            )
            CommonUtils.saveBoolean(
                this,
                "HOME_TAB_PENDING_RESULT_VISIBLE",
                FeatureFlagDefaults.HOME_TAB_PENDING_RESULT_VISIBLE,
            )
            CommonUtils.saveBoolean(
                this,
                "HOME_TAB_COMPLETED_VISIBLE",
                FeatureFlagDefaults.HOME_TAB_COMPLETED_VISIBLE,
            )
            CommonUtils.saveBoolean(
                this,
                "HOME_TAB_CANCELLED_VISIBLE",
                FeatureFlagDefaults.HOME_TAB_CANCELLED_VISIBLE,
            )

            CommonUtils.saveBoolean(
                this,
                "IS_DOCTOR_TO_DOCTOR_REFERRAL_ENABLED",
                FeatureFlagDefaults.IS_DOCTOR_TO_DOCTOR_REFERRAL_ENABLED,
            )

            CommonUtils.saveBoolean(
                this,
                "IS_F2F_REFERRAL_ENABLED",
                FeatureFlagDefaults.IS_F2F_REFERRAL_ENABLED,
            )

            CommonUtils.saveBoolean(
                this,
                "IS_PATIENT_MEDICAL_RECORD_ENABLED",
                FeatureFlagDefaults.IS_PATIENT_MEDICAL_RECORD_ENABLED,
            )

            CommonUtils.saveBoolean(
                this,
                "IS_EDOCS_ISSUE_TO_ENABLED",
                FeatureFlagDefaults.IS_EDOCS_ISSUE_TO_PATIENT_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY",
                FeatureFlagDefaults.SCHEDULE_TOTAL_WORK_HOURS_VISIBILITY,
            )
            CommonUtils.saveBoolean(
                this,
                "SCHEDULE_USE_24_HOUR_FORMAT",
                FeatureFlagDefaults.SCHEDULE_USE_24_HOUR_FORMAT,
            )

            CommonUtils.saveBoolean(
                this,
                "IS_PROFILE_LEGACY_ENABLED",
                FeatureFlagDefaults.IS_PROFILE_LEGACY_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "IS_PROFILE_MY_TOOLS_ENABLED",
                FeatureFlagDefaults.IS_PROFILE_MY_TOOLS_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "IS_PROFILE_MY_ID_ENABLED",
                FeatureFlagDefaults.IS_PROFILE_MY_ID_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "IS_PROFILE_PATIENT_RECORD_ENABLED",
                FeatureFlagDefaults.IS_PROFILE_PATIENT_RECORD_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "IS_PROFILE_DOCTOR_SPEAK_ENABLED",
                FeatureFlagDefaults.IS_PROFILE_DOCTOR_SPEAK_ENABLED,
            )

            CommonUtils.saveBoolean(
                this,
                "IS_TAX_ENABLED",
                FeatureFlagDefaults.IS_TAX_ENABLED,
            )

            CommonUtils.saveBoolean(
                this,
                "IS_DOCTOR_LEAVE_ENABLED",
                FeatureFlagDefaults.IS_DOCTOR_LEAVE_ENABLED,
            )

            CommonUtils.saveBoolean(
                this,
                "IS_E_SIGNATURE_ENABLED",
                FeatureFlagDefaults.IS_E_SIGNATURE_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "IS_ACTIVATE_DEACTIVATE_ENABLED",
                FeatureFlagDefaults.IS_ACTIVATE_DEACTIVATE_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "IS_DELETE_ACCOUNT_ENABLED",
                FeatureFlagDefaults.IS_DELETE_ACCOUNT_ENABLED,
            )
            CommonUtils.saveBoolean(
                this,
                "IS_DELETE_ACCOUNT_V2_ENABLED",
                FeatureFlagDefaults.IS_DELETE_ACCOUNT_V2_ENABLED,
            )
        }
    }

}
