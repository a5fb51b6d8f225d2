package ph.com.bellano.doctor.ui.root

import android.os.Build
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import ph.com.bellano.doctor.AppDriver

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RootedJobsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aRootedDeviceGetsTheMessage() {
        // A device whose build is signed with test keys counts as rooted.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "release-keys,test-keys")
        driver.launch()
        assertTrue(driver.runUntil { driver.current is RootedActivity })
        assertTrue(driver.texts().contains("This app cannot run on a rooted device."))
        // The app then closes itself 5 s later with exitProcess(0), which would end the test JVM: not run here.
    }
}
