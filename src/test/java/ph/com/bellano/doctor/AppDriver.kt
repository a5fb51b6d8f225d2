package ph.com.bellano.doctor

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.network.BackendUrl
import app.network.auth.UserPreferences
import appointment.AppointmentTabType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import java.io.Closeable
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.receiver.OnCallReceiveReceiver
import ph.com.bellano.doctor.ui.common.countrycode.CountryCodeDialogFragment
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.appointment.detail.AppointmentDetailFragment
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.profile.info.tools.ProfileToolAdapter
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment
import ph.com.bellano.doctor.ui.main.settings.account.AccountFragment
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
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "ph.com.bellano.doctor.androidx-startup")
        // The app's process name (Robolectric leaves it null when the manifest holds the Play services
        // version meta-data); without it WorkManager takes this for a secondary process and runs no work.
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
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
    private val controllers = HashMap<Activity, org.robolectric.android.controller.ActivityController<out Activity>>()

    private fun start(intent: Intent) {
        if (this::current.isInitialized) started.addLast(current to current.intent)
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        current = controller.get()
        controllers[current] = controller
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

    /** The texts a person sees on the current screen (or in [root]). */
    fun texts(root: View = current.window.decorView): List<String> = buildList { collect(root, this) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Whether each row [list] draws shows what its adapter binds at that row's position (a row the list was not told of keeps a stale item). */
    @Suppress("UNCHECKED_CAST")
    fun rowsShowTheirItems(list: RecyclerView): Boolean {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until list.childCount).map { list.getChildAt(it) }.all { row ->
            val position = list.getChildAdapterPosition(row)
            position == RecyclerView.NO_POSITION || texts(row) ==
                texts(adapter.onCreateViewHolder(list, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView)
        }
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
        // WorkManager keeps its instance in statics, which outlive this test's application: stop its work
        // and drop it, so that the next test's application starts its own, as a new process would. Its
        // database is left open: closing it here, while its own start-up task opens it, deadlocked.
        if (WorkManagerImpl.isInitialized()) {
            WorkManager.getInstance(app).cancelAllWork()
            listOf("sDefaultInstance", "sDelegatedInstance").forEach {
                WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
            }
        }
        // FileProvider keeps the folders of each authority in a static cache; the next test's application has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The view [id] of the current screen. */
    fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById<T>(id)!!

    fun click(id: Int) = view<View>(id).performClick()

    /** Taps the date field [id] of the current screen and returns the date picker it opens. */
    fun openDatePicker(id: Int): DatePickerDialog {
        view<View>(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        return ShadowDialog.getLatestDialog() as DatePickerDialog
    }

    /** Picks [date] in the date picker of the field [id]. */
    fun pickDate(id: Int, date: LocalDate) {
        val picker = openDatePicker(id)
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runUntil { !picker.isShowing })
    }

    /** Starts the app signed out, on the login screen (by e-mail when [byEmail]). */
    fun openLogin(byEmail: Boolean = false) {
        launch()
        assertTrue(runUntil { screen() is LoginFragment })
        if (!byEmail) return
        click(R.id.emailTextView)
        assertTrue(runUntil { screen() is LoginEmailFragment })
    }

    /** Opens the country picker from the screen's mobile prefix and taps the row of [country]. */
    fun pickCountry(country: String) {
        val screen = screen()!!
        click(R.id.mobilePrefixLinearLayout)
        var picker: CountryCodeDialogFragment? = null
        assertTrue(runUntil {
            picker = screen.childFragmentManager.fragments.filterIsInstance<CountryCodeDialogFragment>().firstOrNull { it.view != null }
            picker != null
        })
        val list = picker!!.requireView().findViewById<RecyclerView>(R.id.countryCodeRecyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 100_000)
        var row: View? = null
        assertTrue(runUntil {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(country) } }
            row != null
        })
        row!!.performClick()
        assertTrue(runUntil { picker!!.view == null })
    }

    /** Signs in, starts the app and opens the profile tab. */
    fun openProfile(): ProfileFragment {
        signedIn().launch()
        assertTrue(runUntil { current is MainActivity })
        current.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.profileFragment
        assertTrue(runUntil { screen() is ProfileFragment })
        return screen() as ProfileFragment
    }

    /** From the profile tab, taps the tool titled [titleResId]. */
    fun openProfileTool(titleResId: Int) {
        val profile = openProfile()
        val title = profile.getString(titleResId)
        val list = view<RecyclerView>(R.id.toolsRecyclerView)
        list.scrollToPosition((list.adapter as ProfileToolAdapter).items.indexOfFirst { it.titleResId == titleResId })
        assertTrue(runUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.profileToolTextView)?.text == title } })
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.profileToolTextView)?.text == title }.performClick()
    }

    /** From the profile tab, the settings. */
    fun openSettings() {
        openProfile()
        click(R.id.settingsImageView)
        assertTrue(runUntil { screen() is SettingsFragment })
    }

    /** From the settings, the account screen. */
    fun openAccount() {
        openSettings()
        click(R.id.accountConstraintLayout)
        assertTrue(runUntil { screen() is AccountFragment })
    }

    /** Signs in, waits for the appointment sync and opens the note of the next booked appointment as the app's callers do. */
    fun openNote(redirect: String? = null, isOngoingCall: Boolean = false): ClinicalNoteActivity {
        openAppointments()
        // The note's callers open it for an appointment the sync has stored: the seed's next booked one.
        val appointmentId = backend.appointmentIds(StubBackend.DOCTOR_EMAIL).first { "\"status\":\"Booked\"" in backend.appointmentJson(it) }
        current.startActivity(ClinicalNoteActivity.createIntent(current, appointmentId, redirect, isOngoingCall))
        assertTrue(runUntil { (current as? ClinicalNoteActivity)?.getNoteFragment() != null })
        // The consultation step shows the stored note (its "Updated" line) before a person types into it.
        if (redirect == null) assertTrue(runUntil { current.findViewById<TextView>(R.id.updatedAtTextView)?.text?.isNotBlank() == true })
        return current as ClinicalNoteActivity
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

    /** The list the appointments home shows under [tab], once that tab's page is up. */
    fun appointmentList(tab: AppointmentTabType): RecyclerView? = (screen() as? AppointmentMainFragment)?.childFragmentManager?.fragments
        ?.filterIsInstance<AppointmentFragment>()?.firstOrNull { it.isResumed && it.adapterLazy.value == tab }?.binding?.appointmentRecyclerView

    /** Signs in, starts the app on the appointments home and waits for the sync to list the seed's 8 appointments. */
    fun openAppointments() {
        signedIn().launch()
        assertTrue("at $current", runUntil { screen() is AppointmentMainFragment })
        assertTrue(runUntil { networkUp(); appointmentList(AppointmentTabType.ALL)?.adapter?.itemCount == 8 })
    }

    /** From the home, opens the detail of the first appointment [tab] lists whose row shows [text]. */
    fun openAppointmentDetail(tab: AppointmentTabType, text: String) {
        openAppointments()
        current.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tab.ordinal)!!.select()
        var row: View? = null
        assertTrue(runUntil {
            row = appointmentList(tab)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { v -> texts(v).any { t -> text in t } } }
            row != null
        })
        row!!.performClick()
        assertTrue(runUntil { screen() is AppointmentDetailFragment })
    }

    /** Answers the app's last permission request as the person would, through the system's reply (which ends the pending request). */
    fun answerPermission(granted: Boolean) {
        val request = shadowOf(current).lastRequestedPermission!!
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                IntArray(request.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        shadowOf(current).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
    }

    /**
     * Signs in, reaches the main screen and hands the patient's request for [appointmentId] to the receiver as
     * OnCallWorker's broadcast does; returns the incoming dialog once it offers to accept.
     */
    fun ringIn(appointmentId: String): IncomingCallDialogFragment {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) } // the ringtone the ringing work plays
        signedIn().launch()
        assertTrue(runUntil { current is MainActivity })
        backend.setOnCall(appointmentId)
        OnCallReceiveReceiver().onReceive(app, OnCallReceiveReceiver.createIntent(app, appointmentId))
        assertTrue(runUntil { (current as? MainActivity)?.incomingCallDialogFragment?.binding?.acceptButton?.isShown == true })
        return (current as MainActivity).incomingCallDialogFragment!!
    }

    /** The person leaves the app (home): its screens pause and stop, and the app is in the background. */
    fun leaveApp() {
        controllers.values.forEach { it.pause().stop() }
        controllers.clear()
    }

    /** Signs in with the seeded doctor whose profile is a saved draft: onboarding opens on the profile step, all steps filled in. */
    fun openOnboardingDraft() {
        backend.setDraft(StubBackend.DOCTOR_EMAIL)
        signedIn().launch()
        assertTrue(runUntil { screen() is ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoFragment })
    }

    /** Taps the onboarding host's [button] (after its debounce) and waits for [step], or fails with the texts shown. */
    fun onboardingTap(step: Class<*>, button: Int = R.id.continueButton) {
        runUntil(1_500) { false }
        current.findViewById<View>(button)!!.performClick()
        assertTrue(dialogTexts().toString() + texts(), runUntil(20_000) { step.isInstance(screen()) })
    }

    /** Adds a consultation that started five minutes ago (of [type] when given), refreshes the home and shows its upcoming tab. */
    fun happeningNow(type: String? = null): String {
        val appointmentId = backend.addAppointment(backend.patientIds().first(), Instant.now().minus(5, ChronoUnit.MINUTES), "Booked")
        if (type != null) backend.setConsultationType(appointmentId, type)
        (screen() as AppointmentMainFragment).onRefresh()
        current.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(AppointmentTabType.UPCOMING.ordinal)!!.select()
        return appointmentId
    }

    /** The enter button of the consultation happening now (it comes first; the list keeps its place, so it is scrolled up to). */
    fun enterButton(): View? = appointmentList(AppointmentTabType.UPCOMING)?.let { rows ->
        rows.scrollToPosition(0); (0 until rows.childCount).firstNotNullOfOrNull { rows.getChildAt(it).findViewById<View>(R.id.enterButton) }
    }
}
