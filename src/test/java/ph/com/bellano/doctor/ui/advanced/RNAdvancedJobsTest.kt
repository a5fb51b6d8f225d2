/*
 * Checks that the Advanced row in Settings opens the React Native screen. The driver opens
 * Settings and clicks the row, then waits until RNAdvancedActivity is current. The test then reads
 * the name of the JS module that the activity's root view mounts.
 */
package ph.com.bellano.doctor.ui.advanced

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ph.com.bellano.doctor.AppDriver
import ph.com.bellano.doctor.R

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RNAdvancedJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun advancedFromSettingsMountsTheReactNativeScreen() {
        driver.openSettings()
        driver.click(R.id.advanceConstraintLayout)
        assertTrue(driver.runUntil { driver.current is RNAdvancedActivity })
        assertEquals("bellaNoAdvanced", (driver.current as RNAdvancedActivity).reactDelegate.reactRootView.jsModuleName)
    }
}
