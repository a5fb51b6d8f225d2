/*
 * Sends the signed-in user's profile to the Smartech SDK. trackUserProfile first calls login with
 * the user id, then fills a map of profile attributes and passes it to updateUserProfile. Two
 * fields are derived: the mobile number gets the dialing code of the current network's country,
 * and the birthdate in epoch seconds becomes a yyyy-MM-dd DOB and an age in years.
 */
package app.analytics

import android.app.Application
import android.telephony.TelephonyManager
import app.hilt.store.CountryCodeRepository
import com.pritanor.android.Smartech
import com.pritanor.android.smartechpush.SmartPush
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import ph.com.bellano.doctor.data.model.User

class SmartechUserTracker(val application: Application, val countryInfoDataHelper: CountryCodeRepository) {
    /**
     * Both SDK instances are fetched once per tracker with a weak reference to the application,
     * and are reused on every call.
     */
    val smartech: Smartech = Smartech.getInstance(WeakReference(application))
    val smartPush: SmartPush = SmartPush.getInstance(WeakReference(application))

    fun trackUserProfile(user: User) {
        val userId = user.id
        smartech.login(userId)
        val map = HashMap<String, Any?>()
        map.put("USER_ID", userId)
        map.put("FIRST_NAME", user.firstName)
        map.put("MIDDLE_NAME", user.middleName)
        map.put("LAST_NAME", user.lastName)
        map.put("GENDER", user.gender)
        map.put("EMAIL", user.email)
        var phoneNumber = user.phoneNumber
        val context = application
        val helper = countryInfoDataHelper
        // Prefix the number with the dialing code of the current network's country
        phoneNumber = try {
            // countryCode stays null when there is no TelephonyManager, the network ISO is null or
            // empty, or the repository finds no matching country; the prefix is then empty and the
            // number is left unchanged.
            var countryCode: String? = null
            val systemService = context.getSystemService("phone")
            val manager = if (systemService is TelephonyManager) systemService else null
            if (manager != null) {
                var networkCountryIso: String? = manager.getNetworkCountryIso()
                if (networkCountryIso != null) {
                    if (networkCountryIso.length <= 0) {
                        networkCountryIso = null
                    }
                    if (networkCountryIso != null) {
                        val country = helper.findCountryByIsoAlpha(networkCountryIso)
                        if (country != null) {
                            countryCode = country.countryCode
                        }
                    }
                }
            }
            // The plus sign is dropped before prefixing, so a country code of "+1" and a number
            // "5550100" give "15550100".
            val prefix = if (countryCode != null) countryCode.replace("+", "") else ""
            prefix + phoneNumber
        } catch (e: Exception) {
            // Any exception during the lookup sends the number unprefixed.
            phoneNumber
        }
        map.put("MOBILE", phoneNumber)
        val birthdate = user.birthdate
        if (birthdate != null) {
            // The birthdate is read as seconds, so it is multiplied by 1000 to get the
            // milliseconds Date expects.
            val longValue = birthdate.toLong()
            var format: String? = ""
            try {
                format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(1000 * longValue))
            } catch (e: Exception) {
            }
            // If formatting throws, DOB is sent with its initial value.
            map.put("DOB", format)
            // Age is sent as "0" if the calculation throws.
            var age = "0"
            try {
                val birthCalendar = Calendar.getInstance()
                birthCalendar.time = Date(1000 * longValue)
                val today = Calendar.getInstance()
                val years = today.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
                // One year is subtracted while this year's birthday is still ahead. For example,
                // born on day 200 of 1990 and today is day 150 of 2024: 34 - 1 = 33.
                age = if (years > 0 && today.get(Calendar.DAY_OF_YEAR) < birthCalendar.get(Calendar.DAY_OF_YEAR)) java.lang.String.valueOf(years - 1) else java.lang.String.valueOf(years)
            } catch (e: Exception) {
            }
            map.put("AGE", age)
        }
        smartech.updateUserProfile(map)
    }
}
