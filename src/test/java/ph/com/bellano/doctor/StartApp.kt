package ph.com.bellano.doctor

import appointment.AppointmentTabType
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The README's start: the stub backend and the app from its launcher activity; prints the screen
 * it reaches and writes a picture of it. Not a test (its name keeps it out of `mvn test`): run it
 * with `mvn test -Dtest=StartApp`. `-Dstart.signedIn=true` starts with the seeded doctor signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        AppDriver().use { driver ->
            val signedIn = System.getProperty("start.signedIn") == "true"
            if (signedIn) driver.signedIn()
            println("Stub backend at ${driver.backend.baseUrl()}")
            driver.launch()
            // Signed in, the home lists the doctor's appointments once the sync has run: it waits for a validated network, which the device gives.
            if (signedIn) driver.runUntil { driver.networkUp(); (driver.appointmentList(AppointmentTabType.ALL)?.adapter?.itemCount ?: 0) > 0 }
            var screen = ""
            var settled = 0
            // The screen has settled when the same activity shows the same texts for a while.
            driver.runUntil(30_000) {
                val now = driver.current.javaClass.name + driver.texts()
                settled = if (now == screen) settled + 1 else 0
                screen = now
                settled >= 20
            }
            val picture = File("target/start.png")
            driver.screenshot(picture)
            println("Screen reached: ${driver.current.javaClass.simpleName}")
            driver.texts().forEach { println("  $it") }
            println("Picture: ${picture.absolutePath}")
        }
    }
}
