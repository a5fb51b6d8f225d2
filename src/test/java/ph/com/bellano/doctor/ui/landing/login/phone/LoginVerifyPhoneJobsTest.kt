package ph.com.bellano.doctor.ui.landing.login.phone

import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import `in`.aabhasjindal.otptextview.OtpTextView

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.landing.LandingActivity
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginVerifyPhoneJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun screen(): Fragment? = (driver.current as? LandingActivity)?.supportFragmentManager
        ?.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById<T>(id)!!

    private fun dialogTexts(): List<String> = buildList {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return@buildList
        if (dialog.isShowing) collect(dialog.window!!.decorView, this)
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun openLogin() {
        driver.launch()
        assertTrue(driver.runUntil { screen() is LoginFragment })
    }

    private fun openEmailLogin() {
        openLogin()
        view<View>(R.id.emailTextView).performClick()
        assertTrue(driver.runUntil { screen() is LoginEmailFragment })
    }

    private fun logInWithEmail(password: String) {
        view<EditText>(R.id.emailEditText).setText(StubBackend.DOCTOR_EMAIL)
        view<EditText>(R.id.passwordEditText).setText(password)
        view<View>(R.id.continueButton).performClick()
    }

    /** Opens the country picker from the prefix and taps the row of [country]. */
    private fun pickCountry(country: String) {
        view<View>(R.id.mobilePrefixLinearLayout).performClick()
        var picker: DialogFragment? = null
        assertTrue(driver.runUntil {
            picker = screen()!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.view != null }
            picker != null
        })
        val list = picker!!.requireView().findViewById<RecyclerView>(R.id.countryCodeRecyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 100_000)
        driver.runUntil(2_000) { false }
        var row: View? = null
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            if (buildList { collect(child, this) }.any { it.contains(country) }) { row = child; break }
        }
        row!!.performClick()
        assertTrue(driver.runUntil { picker!!.view == null })
    }

    private fun openVerify(number: String = StubBackend.DOCTOR_PHONE) {
        openLogin()
        pickCountry("Philippines")
        view<EditText>(R.id.mobileNumberEditText).setText(number)
        driver.runUntil(1_000) { false }
        view<View>(R.id.continueButton).performClick()
        assertTrue(driver.runUntil { screen() is LoginVerifyPhoneFragment })
    }

    @Test
    fun theRightCodeReachesTheMainScreen() {
        openVerify()
        view<OtpTextView>(R.id.codeTextView).setOTP(driver.backend.lastCode())
        view<View>(R.id.continueButton).performClick()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        assertTrue(driver.backend.requests("sign/verify-otp").isNotEmpty())
    }

    @Test
    fun aWrongCodeStaysOnTheVerifyScreen() {
        openVerify()
        view<OtpTextView>(R.id.codeTextView).setOTP("000000")
        view<View>(R.id.continueButton).performClick()
        assertTrue(driver.runUntil { driver.backend.requests("sign/verify-otp").isNotEmpty() })
        driver.runUntil(2_000) { false }
        assertTrue(driver.current !is MainActivity && screen() is LoginVerifyPhoneFragment)
    }

    @Test
    fun theCountdownEndsAndResendSendsANewCode() {
        openVerify()
        assertTrue(driver.runUntil { view<TextView>(R.id.countDownTextView).run { isShown && text.toString().toLong() > 50 } })
        assertTrue(!view<View>(R.id.resendCodeTextView).isEnabled)
        assertTrue(driver.runUntil(60_000) { view<View>(R.id.resendCodeTextView).isEnabled })
        view<View>(R.id.resendCodeTextView).performClick()
        assertTrue(driver.runUntil { driver.backend.requests("sign/mobile-number").size == 2 })
        assertTrue(driver.runUntil { !view<View>(R.id.resendCodeTextView).isEnabled && view<TextView>(R.id.countDownTextView).isShown })
    }

    @Test
    fun aNewNumbersCodeGoesToOnboarding() {
        openVerify("9181112222")
        view<OtpTextView>(R.id.codeTextView).setOTP(driver.backend.lastCode())
        view<View>(R.id.continueButton).performClick()
        assertTrue(driver.runUntil { driver.current is OnboardingActivity })
    }
}
