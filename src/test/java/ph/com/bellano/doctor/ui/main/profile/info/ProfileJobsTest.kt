/*
 * Covers the profile dashboard, its legacy version behind a stored flag, pull-to-refresh, and the
 * Doctor Speak article tool opened from the profile's tools. Dashboard tests wait on the earnings
 * and consultation totals, then on the row counts of the tax, referral and leave lists. The
 * refresh test adds a completed appointment to the backend and expects the total to change. The
 * legacy test writes the flag, launches the app again and uses the bottom navigation. The article
 * tests share openDoctorSpeak and compare against string resources.
 */
package ph.com.bellano.doctor.ui.main.profile.info

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.leave.detail.LeaveDetailFragment
import app.common.api.FeatureFlagPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainFragment
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddFragment
import profile.tools.DoctorSpeakTool

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun dashboardShowsStatisticsAndEarnings() {
        val profile = driver.openProfile()
        assertTrue(driver.runUntil {
            // Earnings count as loaded once they start with the peso sign; the consultation total
            // only needs to be non-blank.
            profile.requireView().findViewById<TextView>(R.id.totalEarningsTextView)!!.text.startsWith("₱") &&
                profile.requireView().findViewById<TextView>(R.id.totalConsultationTextView)!!.text.isNotBlank()
        })
        // The tax, referral and leave lists draw the seed's rows when the dashboard opens, each row its own item; a leave row opens its detail.
        val lists = listOf(R.id.taxRecyclerView, R.id.referralRecyclerView, R.id.leaveRecyclerView).map { profile.requireView().findViewById<RecyclerView>(it)!! }
        // The expected counts follow the order of lists: tax 2, referral 1, leave 1.
        assertTrue(driver.runUntil { lists.map { it.childCount } == listOf(2, 1, 1) })
        driver.runUntil(1000) { false }
        assertTrue(driver.runUntil(5_000) { lists.all { driver.rowsShowTheirItems(it) } })
        // Index 2 is the leave list.
        lists[2].getChildAt(0).performClick()
        assertTrue(driver.runUntil { driver.screen() is LeaveDetailFragment })
    }

    @Test
    fun pullingTheDashboardReloadsItFromTheBackend() {
        val profile = driver.openProfile()
        val total = profile.requireView().findViewById<TextView>(R.id.totalConsultationTextView)!!
        assertTrue(driver.runUntil { total.text.isNotBlank() })
        // The text is kept before the backend changes, so any new value proves the dashboard was
        // fetched again.
        val before = total.text.toString()
        // A completed appointment an hour ago, for the first seeded patient, should change the
        // consultation total.
        driver.backend.addAppointment(driver.backend.patientIds().first(), Instant.now().minus(1, ChronoUnit.HOURS), "Completed")
        profile.onRefresh() // what the swipe-refresh layout calls when the doctor pulls
        assertTrue(driver.runUntil { total.text.toString() != before })
    }

    @Test
    fun legacyDashboardShowsWhenItsFlagIsOn() {
        driver.signedIn().launch()
        assertTrue(driver.runUntil { driver.current is MainActivity })
        val first = driver.current as MainActivity
        (first.featureFlagData as FeatureFlagPreferences).preferences.edit().putBoolean("IS_PROFILE_LEGACY_ENABLED", true).commit()
        driver.launch() // the app started again reads the flag
        // The identity check keeps the first activity from satisfying the wait.
        assertTrue(driver.runUntil { driver.current is MainActivity && driver.current !== first })
        val nav = driver.current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        // With the flag on, only the legacy profile item shows in the bottom navigation.
        assertTrue(driver.runUntil { nav.menu.findItem(R.id.profileLegacyFragment).isVisible && !nav.menu.findItem(R.id.profileFragment).isVisible })
        nav.selectedItemId = R.id.profileLegacyFragment
        assertTrue(driver.runUntil { driver.screen() is ProfileLegacyFragment })
        assertTrue(driver.runUntil {
            driver.view<TextView>(R.id.totalEarningsTextView).text.startsWith("₱") && driver.view<TextView>(R.id.totalConsultationTextView).text.isNotBlank()
        })
        val lists = listOf(R.id.taxRecyclerView, R.id.leaveRecyclerView, R.id.referralRecyclerView).map { driver.view<RecyclerView>(it) }
        // Only non-empty lists are required here, so the order of ids does not matter.
        assertTrue(driver.runUntil { lists.all { it.childCount > 0 } })
    }

    private fun openDoctorSpeak(): ArticleMainFragment {
        driver.openProfileTool(DoctorSpeakTool.DOCTOR_SPEAK.titleResId)
        assertTrue(driver.runUntil { driver.screen() is ArticleMainFragment })
        return driver.screen() as ArticleMainFragment
    }

    @Test
    fun doctorSpeakShowsItsTabs() {
        val main = openDoctorSpeak()
        // The tab titles are read from resources, so they match whatever locale the app runs in.
        val tabs = listOf(R.string.article_tab_all, R.string.article_tab_approved, R.string.article_tab_declined).map { main.getString(it) }
        assertTrue(driver.runUntil { driver.texts().containsAll(tabs) })
    }

    @Test
    fun addArticleChecksBannerTitleCategoryAndContent() {
        val main = openDoctorSpeak()
        main.requireView().findViewById<android.view.View>(R.id.doctorSpeakAddImageView)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ArticleAddFragment })
        val add = driver.screen() as ArticleAddFragment
        // Submitting the empty form should raise every required-field message.
        add.requireView().findViewById<android.view.View>(R.id.submitButton)!!.performClick()
        val checks = listOf(R.string.article_add_banner_required, R.string.article_add_article_title_required,
            R.string.article_add_category_required, R.string.article_add_content_required).map { add.getString(it) }
        // The texts of all open dialogs are joined, so the four messages pass whether one dialog
        // shows them or several do.
        assertTrue(driver.runUntil { driver.dialogTexts().joinToString("\n").let { t -> checks.all { t.contains(it) } } })
    }
}
