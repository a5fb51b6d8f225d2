package ph.com.bellano.doctor.ui.system

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.landing.login.LoginFragment

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SystemUpdateJobsTest {
    private val driver = AppDriver()
    private val updateScreens = mutableSetOf<SystemUpdateActivity>()

    init {
        driver.app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { (activity as? SystemUpdateActivity)?.let { updateScreens += it } }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @After
    fun tearDown() = driver.close()

    /**
     * The driver never destroys a finished activity; the system would, which ends the update
     * screen's collecting of config events (the app starts the screen once per config event, and a
     * second one finishes at once after "later"). Done here for the update screens the app left.
     */
    private fun runUntil(done: () -> Boolean) = driver.runUntil {
        updateScreens.filter { it.isFinishing }.forEach { it.lifecycleScope.cancel() }
        done()
    }

    private fun openUpdate(): SystemUpdateActivity {
        driver.backend.setOptionalUpdate(true)
        driver.launch()
        assertTrue(runUntil { driver.current is SystemUpdateActivity })
        assertTrue(driver.texts().containsAll(listOf("Update now", "Later")))
        // A person reads first: the buttons drop clicks within 300 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return driver.current as SystemUpdateActivity
    }

    @Test
    fun updateNowOpensTheStoreListing() {
        openUpdate().findViewById<View>(R.id.updateNowButton)!!.performClick()
        val started = generateSequence { shadowOf(driver.app).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.dataString == "market://details?id=ph.com.bellano.doctor" })
    }

    @Test
    fun laterGoesOnToLoginAndAsksAgainADayLater() {
        val update = openUpdate()
        update.findViewById<View>(R.id.updateLaterButton)!!.performClick()
        assertTrue(runUntil { driver.screen() is LoginFragment })
        // A day passes: the postponement the "later" stored runs out, and the next start asks again.
        val prefs = update.featureFlagData.preferences
        val later = prefs.getLong("UPDATE_LATER_TIME", 0L)
        assertEquals(System.currentTimeMillis() + 86_400_000.0, later.toDouble(), 60_000.0)
        prefs.edit { putLong("UPDATE_LATER_TIME", later - 86_400_000 - 60_000) }
        driver.launch()
        assertTrue(runUntil { driver.current is SystemUpdateActivity && !driver.current.isFinishing })
    }
}
