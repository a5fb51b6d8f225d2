/*
 * Checks the country code picker from the login screen. The driver opens login and picks Japan
 * (JP) from the list, and the mobile prefix must then read +81, that country's dialing code.
 */
package ph.com.bellano.doctor.ui.common.countrycode

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CountryCodeJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun thePickerListsTheCountriesAndThePickedOnesCodeBecomesTheLoginPrefix() {
        driver.openLogin()
        driver.pickCountry("Japan (JP)")
        assertEquals("+81", driver.view<TextView>(R.id.mobilePrefixTextView).text.toString())
    }
}
