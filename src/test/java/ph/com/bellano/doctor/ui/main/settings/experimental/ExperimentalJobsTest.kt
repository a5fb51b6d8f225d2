/*
 * Checks the experimental settings screen's two restore buttons by flipping the My ID visibility
 * switch and watching both the switch and its stored feature flag. The test first restores the
 * local defaults, then flips the switch again and restores from remote, and expects the switch
 * back at its starting value each time.
 */
package ph.com.bellano.doctor.ui.main.settings.experimental

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.widget.InputSwitch

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExperimentalJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** The Experimental row is hidden by the given "prod" check; its click listener is set all the same. */
    @Test
    fun switchesRestoreDefaultsAndRestoreFromRemote() {
        driver.openSettings()
        driver.click(R.id.experimentalConstraintLayout)
        assertTrue(driver.runUntil { driver.screen() is ExperimentalFragment })
        val experimental = driver.screen() as ExperimentalFragment
        val prefs = experimental.featureFlagDataManager.preferences
        val myId = experimental.requireView().findViewById<InputSwitch>(R.id.myIdVisibilitySwitch)!!
        val was = myId.isChecked

        myId.performClick()
        // The default passed is was, so this passes only when a value is stored and that value is
        // the flipped one.
        assertTrue(prefs.getBoolean("IS_PROFILE_MY_ID_ENABLED", was) != was)
        driver.click(R.id.restoreDefaultButton)
        assertTrue(driver.runUntil { driver.dialogTexts().contains("Configuration Restored") })
        // Here the default is the flipped value, so passing shows a stored value equal to the
        // starting one, and the switch agrees.
        assertTrue(prefs.getBoolean("IS_PROFILE_MY_ID_ENABLED", !was) == was && myId.isChecked == was)

        myId.performClick()
        assertFalse(myId.isChecked == was)
        driver.click(R.id.restoreRemoteDefaultButton)
        assertTrue(driver.runUntil { driver.dialogTexts().contains("Remote Configuration Restored") })
        // Restoring from remote also brings the switch back to where it started.
        assertTrue(myId.isChecked == was)
    }
}
