/*
 * Checks that the system and custom config loaders store the backend's maintenance and update
 * flags in FeatureFlagPreferences. The preferences read through an AuthGraph repository over a
 * fresh StubBackend. Every load goes through load(), which waits for a listener on flags.events,
 * runs the loader, and returns the preferences once one event has arrived. tearDown closes the
 * graph before stopping the backend.
 */
package app.common.api

import account.AuthGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/**
 * The backend's configuration stored where BaseActivity's ObserveUpdateState reads it
 * (FeatureFlagPreferences, built as DependencyFactory's provider 22 builds it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class FeatureFlagPreferencesTest {
    private lateinit var backend: StubBackend
    private lateinit var flags: FeatureFlagPreferences
    private lateinit var graph: AuthGraph

    @Before
    fun setUp() {
        backend = StubBackend.start()
        graph = AuthGraph(backend)
        flags = FeatureFlagPreferences(RuntimeEnvironment.getApplication(), graph.repository)
    }

    @After
    fun tearDown() {
        graph.close()
        backend.stop()
    }

    /**
     * The first event is collected on Dispatchers.Default, and the loop sleeps until that
     * collector has subscribed, so the event the loader emits is not missed. The loader's callback
     * must run before the loader returns, or completed stays false and the assertion fails.
     */
    private fun load(loader: (() -> Unit) -> Unit): FeatureFlagPreferences = runBlocking {
        val event = async(Dispatchers.Default) { flags.events.first() }
        while (flags.events.subscriptionCount.value == 0) Thread.sleep(10)
        var completed = false
        loader { completed = true }
        assertTrue(completed)
        event.await()
    }

    @Test
    fun maintenanceAndUpdates() {
        // The backend's defaults: no update is offered and maintenance is off.
        assertEquals(UpdateType.NONE, load { runBlocking { SystemConfigLoader(flags, it).load() } }.getUpdateStatus())
        assertFalse(flags.preferences.getBoolean("IS_MAINTENANCE", true))

        // Maintenance with its message and an optional update are both set on the stub before the
        // second load, which reports the optional update as MINOR.
        backend.setMaintenance(true, "Back soon.")
        backend.setOptionalUpdate(true)
        load { runBlocking { SystemConfigLoader(flags, it).load() } }
        assertTrue(flags.preferences.getBoolean("IS_MAINTENANCE", false))
        assertEquals("Back soon.", flags.getSystemUpdateMessage())
        assertEquals(UpdateType.MINOR, flags.getUpdateStatus())

        // A forced update, read through CustomConfigLoader, raises the status to MAJOR.
        backend.setForceUpdate(true)
        load { runBlocking { CustomConfigLoader(flags, it).load() } }
        assertEquals(UpdateType.MAJOR, flags.getUpdateStatus())
    }
}
