package ph.com.bellano.doctor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.network.BackendUrl
import app.network.auth.UserPreferences
import com.google.firebase.provider.FirebaseInitProvider
import java.io.Closeable
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import stubs.keystore.AndroidKeyStoreProvider

/**
 * Runs the app as a person would: the stub backend on this machine, the launcher activity from
 * the manifest, and every activity the app starts, one after another, with time passing.
 */
class AppDriver : Closeable {
    val backend: StubBackend = StubBackend.start()

    init {
        // Set before the app is created (tests run with a lazily created application): its
        // dependency graph reads the backend's address once, in Application.onCreate.
        System.setProperty(BackendUrl.PROPERTY, backend.baseUrl())
    }

    val app: android.app.Application = RuntimeEnvironment.getApplication()
    lateinit var current: Activity

    init {
        // What the device gives every app before it starts: the Android keystore, and the
        // content providers of the manifest (Firebase's initializer).
        AndroidKeyStoreProvider.install()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ph.com.bellano.doctor.firebaseinitprovider")
    }

    /** Stores the tokens a sign-in with the seeded account gives, as an earlier session would. */
    fun signedIn(email: String = StubBackend.DOCTOR_EMAIL): AppDriver {
        val tokens = backend.issueTokens(email)
        UserPreferences(app).saveTokens(tokens[0], tokens[1])
        return this
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER. */
    fun launch(): AppDriver {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        start(Intent(main).setClassName(app, info.name))
        return this
    }

    private val started = ArrayDeque<Pair<Activity, Intent>>()

    private fun start(intent: Intent) {
        if (this::current.isInitialized) started.addLast(current to current.intent)
        current = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** When the current activity finishes, the one below it comes back, with the result it was started for. */
    private fun back() {
        val finished = current
        while (started.isNotEmpty()) {
            val below = started.removeLast().first
            if (below.isFinishing) continue
            current = below
            val request = finished.intent
            runCatching { shadowOf(below).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent) }
            return
        }
    }

    /** Lets the app run (its main looper, its background work, the activities it starts) until [done]. */
    fun runUntil(timeoutMillis: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { if (it.component != null) start(it) }
            if (started.isNotEmpty() && current.isFinishing) back()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts a person sees on the current screen. */
    fun texts(): List<String> = buildList { collect(current.window.decorView, this) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** The texts of the dialogs on screen. */
    fun dialogTexts(): List<String> = buildList {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { collect(it.window!!.decorView, this) }
    }

    /** The screen the current activity's navigation host shows. */
    fun screen(): Fragment? = (current as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.firstNotNullOfOrNull { (it as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment }

    /** Draws the current screen into a PNG file. */
    fun screenshot(file: File) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Opens a link as a person would from an e-mail: the activity the manifest names for VIEW of [uri]. */
    fun open(uri: String): AppDriver {
        val view = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(view, 0).first().activityInfo
        start(Intent(view).setClassName(app, info.name))
        return this
    }

    override fun close() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /** A validated network is up, and the app's network callbacks hear of it, as the system tells them on a device. */
    fun networkUp() {
        val manager = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val network = manager.activeNetwork ?: return
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        listOf(12, 13, 14, 15, 16).forEach { shadowOf(capabilities).addCapability(it) } // internet, not restricted, trusted, not vpn, validated
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    /**
     * Names the app's process in its application info as a device does (its package name), so
     * WorkManager takes it for the main process and runs work here; call before [launch].
     * Work that needs a network waits for [networkUp].
     */
    fun inMainProcess(): AppDriver {
        app.applicationInfo.processName = app.packageName
        return this
    }
}
