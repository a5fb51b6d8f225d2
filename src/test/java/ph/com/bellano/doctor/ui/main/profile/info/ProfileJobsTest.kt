package ph.com.bellano.doctor.ui.main.profile.info

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment
import ph.com.bellano.doctor.ui.main.profile.myid.MyIdFragment
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import profile.tools.MyIdTool
import ph.com.bellano.doctor.ui.main.profile.info.tools.ProfileToolAdapter
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainFragment
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddFragment
import profile.tools.DoctorSpeakTool

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun screen(): Fragment? =
        ((driver.current as? MainActivity)?.supportFragmentManager?.findFragmentById(R.id.mainFragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun openProfile(): ProfileFragment {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(driver.runUntil { screen() is ProfileFragment })
        return screen() as ProfileFragment
    }

    @Test
    fun dashboardShowsStatisticsAndEarnings() {
        val profile = openProfile()
        assertTrue(driver.runUntil {
            profile.requireView().findViewById<TextView>(R.id.totalEarningsTextView)!!.text.startsWith("₱") &&
                profile.requireView().findViewById<TextView>(R.id.totalConsultationTextView)!!.text.isNotBlank()
        })
    }

    private fun clickTool(profile: ProfileFragment, titleResId: Int) {
        val title = profile.getString(titleResId)
        val list = profile.requireView().findViewById<RecyclerView>(R.id.toolsRecyclerView)!!
        val index = (list.adapter as ProfileToolAdapter).items.indexOfFirst { it.titleResId == titleResId }
        list.scrollToPosition(index)
        assertTrue(driver.runUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.profileToolTextView)?.text == title } })
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.profileToolTextView)?.text == title }.performClick()
    }

    @Test
    fun myIdOpensFromToolsAndLeadsToMyQrWithItsCode() {
        val profile = openProfile()
        clickTool(profile, MyIdTool.MY_ID.titleResId)
        assertTrue(driver.runUntil { screen() is MyIdFragment })
        screen()!!.requireView().findViewById<android.view.View>(R.id.viewMyQrCodeButton)!!.performClick()
        assertTrue(driver.runUntil { screen() is MyQrFragment })
        assertTrue(driver.runUntil { screen()!!.requireView().findViewById<ImageView>(R.id.qrImageView)!!.drawable != null })
    }

    private fun dialogTexts(): List<String> {
        val out = ArrayList<String>()
        fun collect(v: android.view.View) {
            if (v.visibility != android.view.View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { collect(it) }
        return out
    }

    private fun openDoctorSpeak(): ArticleMainFragment {
        val profile = openProfile()
        clickTool(profile, DoctorSpeakTool.DOCTOR_SPEAK.titleResId)
        assertTrue(driver.runUntil { screen() is ArticleMainFragment })
        return screen() as ArticleMainFragment
    }

    @Test
    fun doctorSpeakShowsItsTabs() {
        val main = openDoctorSpeak()
        val tabs = listOf(R.string.article_tab_all, R.string.article_tab_approved, R.string.article_tab_declined).map { main.getString(it) }
        assertTrue(driver.runUntil { driver.texts().containsAll(tabs) })
    }

    @Test
    fun addArticleChecksBannerTitleCategoryAndContent() {
        val main = openDoctorSpeak()
        main.requireView().findViewById<android.view.View>(R.id.doctorSpeakAddImageView)!!.performClick()
        assertTrue(driver.runUntil { screen() is ArticleAddFragment })
        val add = screen() as ArticleAddFragment
        add.requireView().findViewById<android.view.View>(R.id.submitButton)!!.performClick()
        val checks = listOf(R.string.article_add_banner_required, R.string.article_add_article_title_required,
            R.string.article_add_category_required, R.string.article_add_content_required).map { add.getString(it) }
        assertTrue(driver.runUntil { dialogTexts().joinToString("\n").let { t -> checks.all { t.contains(it) } } })
    }
}
