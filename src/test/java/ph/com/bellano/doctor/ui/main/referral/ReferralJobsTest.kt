/*
 * Opens the profile dashboard, waits for the referral card and taps its view-all link to reach the
 * referral history. The history must hold one seeded row naming the receiving doctor; tapping it
 * opens the detail, which must show the doctor, specialty and the referral's text.
 */
package ph.com.bellano.doctor.ui.main.referral

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.referral.detail.ReferralDetailFragment
import ph.com.bellano.doctor.ui.main.referral.history.ReferralHistoryFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReferralJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Seeded: the doctor referred Juan Dela Cruz to Dr. Jose Reyes (Cardiology). */
    @Test
    fun referralHistoryAndAReferralsDetail() {
        driver.openProfile()
        assertTrue(driver.runUntil { driver.view<View>(R.id.itemProfileReferral).isShown })
        driver.runUntil(1000) { false }
        // The view-all id is looked up inside the referral card, since the leave card uses the
        // same id.
        driver.view<View>(R.id.itemProfileReferral).findViewById<View>(R.id.viewAllTextView)!!.performClick()
        assertTrue(driver.runUntil { driver.screen() is ReferralHistoryFragment })
        val list = driver.view<RecyclerView>(R.id.historyRecyclerView)
        // The history must hold exactly one row, and it must name the doctor referred to.
        assertTrue(driver.runUntil { list.childCount == 1 && driver.texts(list.getChildAt(0)).contains("Referred to Dr. Jose Reyes") })
        driver.runUntil(1000) { false }
        list.getChildAt(0).performClick()
        assertTrue(driver.runUntil { driver.screen() is ReferralDetailFragment })
        assertTrue(driver.runUntil { driver.texts().containsAll(listOf("Dr. Jose Reyes", "Cardiology", "Hypertension work-up", "BP 150/95 on two visits")) })
    }
}
