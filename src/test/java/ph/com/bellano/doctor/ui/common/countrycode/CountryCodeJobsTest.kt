package ph.com.bellano.doctor.ui.common.countrycode

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.landing.login.LoginFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CountryCodeJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun texts(view: View): List<String> = buildList {
        if (view is TextView) add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(texts(view.getChildAt(i)))
    }

    @Test
    fun thePickerListsTheCountriesAndThePickedOnesCodeBecomesTheLoginPrefix() {
        driver.launch()
        assertTrue(driver.runUntil { driver.screen() is LoginFragment })
        val login: Fragment = driver.screen()!!
        login.requireView().findViewById<View>(R.id.mobilePrefixLinearLayout)!!.performClick()
        var picker: CountryCodeDialogFragment? = null
        assertTrue(driver.runUntil {
            picker = login.childFragmentManager.fragments.filterIsInstance<CountryCodeDialogFragment>().firstOrNull { it.view != null }
            picker != null
        })
        val list = picker!!.requireView().findViewById<RecyclerView>(R.id.countryCodeRecyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 100_000)
        assertTrue(driver.runUntil { list.childCount > 1 })
        val japan = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.contains("Japan (JP)") } }
        japan.performClick()
        assertTrue(driver.runUntil { picker!!.view == null })
        assertEquals("+81", login.requireView().findViewById<TextView>(R.id.mobilePrefixTextView)!!.text.toString())
    }
}
