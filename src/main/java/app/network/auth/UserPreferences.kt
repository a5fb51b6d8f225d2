/*
 * Keeps the signed-in user's profile and auth tokens in SharedPreferences whose key names and
 * values are encrypted with AES-256, under an Android Keystore master key. loadUser rebuilds a
 * User from the stored keys, and saveUser writes each of those fields back in one committed edit.
 * saveTokens stores the access and refresh tokens together. After each commit a coroutine emits
 * the saved user on userEvents, or the access token on tokenEvents, so a collector that reacts by
 * calling loadUser already sees the new values.
 */
package app.network.auth

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.time.DayOfWeek
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.data.model.Slot
import ph.com.bellano.doctor.data.model.User

/**
 * Construction opens or creates the "UserPrefs" file and the master key alias of the same name.
 * Renaming either leaves entries written earlier unreadable by this class.
 */
class UserPreferences(context: Context) : UserEncryptedData {

    /**
     * The master key is a 256-bit AES key for both encrypting and decrypting, using GCM without
     * padding. Key names use the deterministic AES256_SIV scheme, so the same name always maps to
     * the same stored entry and lookups by name work. Values use AES256_GCM.
     */
    override val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        context, "UserPrefs", MasterKey.Builder(context, "UserPrefs")
            .setKeyGenParameterSpec(
                KeyGenParameterSpec.Builder("UserPrefs", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
            ).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * No replay, so a collector only hears about saves made after it subscribes. userEvents carries
     * the saved user (null when signed out), tokenEvents the saved access token.
     */
    override val userEvents = MutableSharedFlow<User?>()
    /**
     * Not declared by UserEncryptedData, so only holders of UserPreferences itself can collect it.
     * It carries the access token only, never the refresh token.
     */
    val tokenEvents = MutableSharedFlow<String>()

    override fun loadUser(): User {
        // Absent keys yield empty strings, 0, 0.0, false, empty lists and null dates, so this
        // never fails on an empty store. Dates are decimal strings, and toLongOrNull maps the ""
        // written for a null date back to null: "12345" gives 12345L, "" gives null.
        // professionalType is null only when its key is absent; the true default is never reached
        // because contains is checked first. Set-backed lists come back in set order.
        return User(
            id = prefs.getString("USER_ID", "") ?: "",
            otherUserId = prefs.getString("USER_OTHER_ID", "") ?: "",
            profilePicturePath = prefs.getString("USER_PHOTO", "") ?: "",
            prefix = prefs.getString("NAME_PREFIX", "") ?: "",
            firstName = prefs.getString("FIRST_NAME", "") ?: "",
            middleName = prefs.getString("MIDDLE_NAME", "") ?: "",
            lastName = prefs.getString("LAST_NAME", "") ?: "",
            nameSuffix = prefs.getString("NAME_SUFFIX", "") ?: "",
            titleSuffix = prefs.getString("TITLE_SUFFIX", "") ?: "",
            gender = prefs.getString("GENDER", "") ?: "",
            birthdate = (prefs.getString("BIRTHDATE", "") ?: "").toLongOrNull(),
            email = prefs.getString("EMAIL", "") ?: "",
            isVerifiedEmail = prefs.getBoolean("EMAIL_VERIFIED", false),
            phoneNumber = prefs.getString("PHONE", "") ?: "",
            isVerifiedPhone = prefs.getBoolean("PHONE_VERIFIED", false),
            qualificationDate = (prefs.getString("QUALIFICATION_DATE", "") ?: "").toLongOrNull(),
            prcLicensePhotoPath  = prefs.getString("PRC_LICENSE", "") ?: "",
            prcNumber =  prefs.getString("PRC_NUMBER", "") ?: "",
            prcStartDate = (prefs.getString("PRC_START_DATE", "") ?: "").toLongOrNull(),
            prcEndDate = (prefs.getString("PRC_END_DATE", "") ?: "").toLongOrNull(),
            professionalType = if (prefs.contains("PROFESSION_TYPE")) prefs.getBoolean("PROFESSION_TYPE", true) else null,
            specialties = prefs.getStringSet("SPECIALTIES", setOf())?.toList() ?: listOf(),
            hospitalAffiliationIds = prefs.getStringSet("HOSPITAL_AFFILIATION_IDS", setOf())?.toList() ?: listOf(),
            medicalAssociationIds = prefs.getStringSet("MEDICAL_ASSOCIATIONS_IDS", setOf())?.toList() ?: listOf(),
            dialects = prefs.getStringSet("DIALECTS", setOf())?.toList() ?: listOf(),
            hmoAffiliations = prefs.getStringSet("HMO_AFFILIATIONS", setOf())?.toList() ?: listOf(),
            yearsExperience = prefs.getInt("YEARS_OF_EXPERIENCE", 0),
            medicalDocumentPath  = prefs.getString("MEDICAL_DOCUMENT_PATH", "") ?: "",
            signedMoaPath  = prefs.getString("SIGNED_MOA_PATH", "") ?: "",
            signaturePath = prefs.getString("SIGNATURE", "") ?: "",
            pricePerConsultation  = prefs.getFloat("PRICE_PER_CONSULTATION", 0.0F).toDouble(),
            priceChatPerConsultation = prefs.getFloat("PRICE_CHAT_PER_CONSULTATION", 0.0F).toDouble(),
            bankName = prefs.getString("BANK_NAME", "") ?: "",
            bankBranch = prefs.getString("BANK_BRANCH", "") ?: "",
            bankAccountName  = prefs.getString("BANK_ACCOUNT_NAME", "") ?: "",
            bankAccountNumber  = prefs.getString("BANK_ACCOUNT_NUMBER", "") ?: "",
            mayaAccountNumber = prefs.getString("MAYA_ACCOUNT_NUMBER", "") ?: "",
            certificateOfRegistration = prefs.getString("CERTIFICATE_OF_REGISTRATION_PATH", "")?: "",
            officialReceipt = prefs.getString("OFFICIAL_RECEIPT_PATH", "") ?: "",
            floorNumber = prefs.getString("FLOOR_NUMBER", "") ?: "",
            houseNumber = prefs.getString("HOUSE_NUMBER", "") ?: "",
            streetName = prefs.getString("STREET_NAME", "") ?: "",
            barangay = prefs.getString("BARANGAY", "") ?: "",
            city = prefs.getString("CITY", "") ?: "",
            state = prefs.getString("STATE", "") ?: "",
            postalCode = prefs.getString("POSTAL_CODE", "") ?: "",
            // Each slot is stored as "dayOfWeek|start|end"
            appointmentSlots = (prefs.getStringSet("APPOINTMENT_SLOT", setOf()) ?: setOf()).toList().map {
                // Each entry is split on "|" and every part is parsed as an Int, so "1|540|600"
                // becomes Slot(MONDAY, 540, 600). A part that is not a number, fewer than three
                // parts, or a day outside 1..7 throws, and then the whole loadUser call throws.
                it.split("|").map { value ->value.toInt() }.let { item -> Slot(DayOfWeek.of(item[0]), item[1], item[2]) }
            },
            isDoctorsBellanoPlus = prefs.getBoolean("USER_BELLANO_PLUS", false),
            isChatOnly = prefs.getBoolean("USER_IS_CHAT_ONLY", false),
            isDoctorsRegistered = prefs.getBoolean("USER_REGISTERED", false),
            isDoctorsOnboardingApproved = prefs.getBoolean("USER_ONBOARDING_APPROVED", false),
            isDoctorAvailableForCall = prefs.getBoolean("USER_AVAILABLE_FOR_CALL", false),
            isDoctorClockIn = prefs.getBoolean("USER_CLOCK_IN", false),
            isDoctorDeactivated = prefs.getBoolean("USER_DEACTIVATED", false),
            isDoctorSignedArticleMOA = prefs.getBoolean("USER_HAS_SIGNED_ARTICLE_MOA", false),
            isDoctorCounselor = prefs.getBoolean("USER_COUNSELOR", false),
            isAccredited = prefs.getBoolean("IS_ACCREDITED", false)
        )
    }

    /**
     * Every field goes through one editor, so commit applies them together and a reader never sees
     * half of a save.
     */
    override fun saveUser(user: User) {
        with(prefs.edit()) {
            putString("USER_ID", user.id)
            putString("USER_OTHER_ID", user.otherUserId)
            putString("USER_PHOTO", user.profilePicturePath)
            putString("NAME_PREFIX", user.prefix)
            putString("FIRST_NAME", user.firstName)
            putString("MIDDLE_NAME", user.middleName)
            putString("LAST_NAME", user.lastName)
            putString("NAME_SUFFIX", user.nameSuffix)
            putString("TITLE_SUFFIX", user.titleSuffix)
            putString("GENDER", user.gender)
            // A null date is written as "" so that loadUser's toLongOrNull turns it back into
            // null. String interpolation of a Long gives its decimal digits.
            putString("BIRTHDATE", "${user.birthdate ?: ""}")
            putString("EMAIL", user.email)
            putBoolean("EMAIL_VERIFIED", user.isVerifiedEmail)
            putString("PHONE", user.phoneNumber)
            putBoolean("PHONE_VERIFIED", user.isVerifiedPhone)
            putString("QUALIFICATION_DATE", "${user.qualificationDate ?: ""}")
            putString("PRC_LICENSE", user.prcLicensePhotoPath)
            putString("PRC_NUMBER", user.prcNumber)
            putString("PRC_START_DATE", "${user.prcStartDate ?: ""}")
            putString("PRC_END_DATE", "${user.prcEndDate ?: ""}")

            // A null value removes the key instead of storing a boolean, because loadUser tells
            // null apart from true or false by whether the key exists.
            user.professionalType?.let {
                putBoolean("PROFESSION_TYPE", it)
            } ?: remove("PROFESSION_TYPE")

            // toSet drops order and duplicates: ["a","b","a"] is stored as {"a","b"} and is read
            // back in whatever order the set yields.
            putStringSet("SPECIALTIES", user.specialties.toSet())
            putStringSet("HOSPITAL_AFFILIATION_IDS", user.hospitalAffiliationIds.toSet())
            putStringSet("MEDICAL_ASSOCIATIONS_IDS", user.medicalAssociationIds.toSet())
            putStringSet("DIALECTS", user.dialects.toSet())
            putStringSet("HMO_AFFILIATIONS", user.hmoAffiliations.toSet())

            putInt("YEARS_OF_EXPERIENCE", user.yearsExperience)
            putString("MEDICAL_DOCUMENT_PATH", user.medicalDocumentPath)
            putString("SIGNED_MOA_PATH", user.signedMoaPath)
            putString("SIGNATURE", user.signaturePath)
            // SharedPreferences has no double type, so prices round to Float: 1234.56 is read back
            // as 1234.56005859375.
            putFloat("PRICE_PER_CONSULTATION", user.pricePerConsultation.toFloat())
            putFloat("PRICE_CHAT_PER_CONSULTATION", user.priceChatPerConsultation.toFloat())
            putString("BANK_NAME", user.bankName)
            putString("BANK_BRANCH", user.bankBranch)
            putString("BANK_ACCOUNT_NAME", user.bankAccountName)
            putString("BANK_ACCOUNT_NUMBER", user.bankAccountNumber)
            putString("MAYA_ACCOUNT_NUMBER", user.mayaAccountNumber)
            putString("CERTIFICATE_OF_REGISTRATION_PATH", user.certificateOfRegistration)
            putString("OFFICIAL_RECEIPT_PATH", user.officialReceipt)
            putString("FLOOR_NUMBER", user.floorNumber)
            putString("HOUSE_NUMBER", user.houseNumber)
            putString("STREET_NAME", user.streetName)
            putString("BARANGAY", user.barangay)
            putString("CITY", user.city)
            putString("STATE", user.state)
            putString("POSTAL_CODE", user.postalCode)

            putBoolean("USER_BELLANO_PLUS", user.isDoctorsBellanoPlus)
            putBoolean("USER_IS_CHAT_ONLY", user.isChatOnly)
            putBoolean("USER_REGISTERED", user.isDoctorsRegistered)
            putBoolean("USER_ONBOARDING_APPROVED", user.isDoctorsOnboardingApproved)
            putBoolean("USER_AVAILABLE_FOR_CALL", user.isDoctorAvailableForCall)
            putBoolean("USER_CLOCK_IN", user.isDoctorClockIn)
            putBoolean("USER_DEACTIVATED", user.isDoctorDeactivated)
            putBoolean("USER_HAS_SIGNED_ARTICLE_MOA", user.isDoctorSignedArticleMOA)
            putBoolean("USER_COUNSELOR", user.isDoctorCounselor)
            putBoolean("IS_ACCREDITED", user.isAccredited)

            // DayOfWeek.value numbers Monday as 1 through Sunday as 7, which matches DayOfWeek.of
            // in loadUser. Two identical slots collapse into one set entry.
            putStringSet("APPOINTMENT_SLOT", user.appointmentSlots.map{"${it.dayOfWeek.value}|${it.startTimeInMinutes}|${it.endTimeInMinutes}"}.toSet())

            // commit writes synchronously on the calling thread and finishes before the emission
            // below is launched. Its boolean result is not checked.
            commit()
        }

        // The launch lets this non-suspending method emit. With no replay and no buffer, emit
        // waits for current collectors, and if there are none the event is simply dropped.
        // Separate saves launch separate coroutines, so their emissions are not guaranteed to
        // arrive in call order.
        GlobalScope.launch {
            userEvents.emit(user)
        }
    }

    /**
     * Both tokens share one editor and one commit, so the stored pair is always written together.
     */
    override fun saveTokens(token: String, refreshToken: String) {
        with (prefs.edit()) {
            putString("USER_ACCESS_TOKEN", token)
            putString("USER_REFRESH_TOKEN", refreshToken)
            commit()
        }

        // Only the access token is emitted, after the commit, with the same no-replay delivery as
        // userEvents.
        GlobalScope.launch {
            tokenEvents.emit(token)
        }
    }
}
