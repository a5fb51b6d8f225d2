/*
 * Decides at startup whether the app may continue on this device. onViewCreated shows the logo and
 * background, tests Build fields for an emulator and, only when none matches, runs a chain of root
 * checks that stops at the first hit. Either kind of hit starts RootedActivity with a message and
 * finishes the host activity, so splash initialisation never begins. Otherwise the fragment
 * collects splash events for the view's lifetime and starts the view model's init, and
 * navigateToLogin later moves on only while the splash destination is current.
 */
package ph.com.bellano.doctor.ui.landing.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics.core.RootDetector
import app.analytics.core.RootPaths
import app.image.DispatchLambda
import app.mixed.UiHelper
import app.util.logError
import app.util.logVerbose
import com.bumptech.glide.Glide
import com.scottyab.rootbeer.RootBeerNative
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentSplashBinding
import ph.com.bellano.doctor.ui.root.RootedActivity
import splash.observeSplashEvents
import splash.runSplashInit
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {

    /**
     * Scoped to this fragment by viewModels, so the same instance and its viewModelScope survive
     * view recreation.
     */
    val viewModel: SplashViewModel by viewModels()

    /**
     * Set in onViewCreated and cleared in onDestroyView so a destroyed view hierarchy is not kept
     * alive; the !! uses below rely on the assignment coming first.
     */
    private var binding: FragmentSplashBinding? = null

    lateinit var helper: UiHelper

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSplashBinding.bind(view)

        Glide.with(this).load(R.drawable.ic_bellano_logo).centerInside()
            .into(binding!!.logoImageView)
        Glide.with(this).load(R.drawable.bg_landing).centerCrop()
            .into(binding!!.landingImageView)

        // True if any single comparison matches; most are case-sensitive, and only the FINGERPRINT
        // vbox and test-keys checks lowercase first, so a MODEL of "emulator" would not match
        // "Emulator".
        val isEmulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.lowercase().contains("vbox")
                || Build.FINGERPRINT.lowercase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT
                || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("goldfish")
                || Build.MANUFACTURER.contains("BlueStacks")
                || Build.MODEL.contains("BlueStacks")

        // Root checks only run on a device that is not an emulator
        val hasRoot = !isEmulator && run {
            // Each check leaves this run block with true at its first match and skips the rest; if
            // none matches, the block's value is the final magisk binary check.
            val detector = RootDetector(requireContext())
            if (detector.hasRootManagementApp(ArrayList(RootPaths.rootManagementApps.asList()))
                || detector.hasRootManagementApp(ArrayList(RootPaths.rootManagementAppsExtra.asList()))
                || RootDetector.hasRootBinary("su")
            ) return@run true

            // System properties whose values indicate a debuggable or insecure build
            val dangerousProps = HashMap<String, String>()
            // getprop prints lines such as "[ro.secure]: [0]", so a line counts when it contains
            // both the key and its bracketed value, [1] for ro.debuggable or [0] for ro.secure.
            dangerousProps["ro.debuggable"] = "1"
            dangerousProps["ro.secure"] = "0"
            var propProcess: Process? = null
            val props: Array<String>? = try {
                propProcess = Runtime.getRuntime().exec("getprop")
                val inputStream = propProcess.inputStream
                if (inputStream != null) {
                    // The \A delimiter makes next() return the whole output as one token; empty
                    // output throws NoSuchElementException, caught below as no result, and
                    // trailing empty lines are dropped after the split.
                    Scanner(inputStream).useDelimiter("\\A").use { it.next() }
                        .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                } else {
                    null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            } finally {
                propProcess?.destroy()
            }
            if (props != null) {
                var hasDangerousProp = false
                for (line in props) {
                    for (key in dangerousProps.keys) {
                        if (line.contains(key)) {
                            val badValue = "[" + dangerousProps[key] + "]"
                            if (line.contains(badValue)) {
                                logVerbose("$key = $badValue detected!")
                                hasDangerousProp = true
                            }
                        }
                    }
                }
                if (hasDangerousProp) return@run true
            }

            // System paths that should never be mounted read-write
            var mountProcess: Process? = null
            val mounts: Array<String>? = try {
                mountProcess = Runtime.getRuntime().exec("mount")
                val inputStream = mountProcess.inputStream
                if (inputStream != null) {
                    Scanner(inputStream).useDelimiter("\\A").use { it.next() }
                        .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
                } else {
                    null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            } finally {
                mountProcess?.destroy()
            }
            if (mounts != null) {
                var hasRwPath = false
                for (line in mounts) {
                    // mount lines read like "dev on /system type ext4 (ro,seclabel)", which puts
                    // the mount point at index 2 and the options at index 5; lines with fewer than
                    // six fields are logged and skipped.
                    val args = line.split(" ").dropLastWhile { it.isEmpty() }
                    if (args.size < 6) {
                        logError("Error formatting mount line: $line")
                    } else {
                        val mountPoint = args[2]
                        var mountOptions = args[5]
                        for (path in RootPaths.readOnlyPaths) {
                            if (mountPoint.equals(path, ignoreCase = true)) {
                                // "(rw,seclabel)" becomes "rw,seclabel" and each option is
                                // compared whole, so "rw" matches but an option that merely
                                // contains rw does not.
                                mountOptions = mountOptions.replace("(", "").replace(")", "")
                                for (option in mountOptions.split(",")) {
                                    if (option.equals("rw", ignoreCase = true)) {
                                        logVerbose("$path path is mounted with rw permissions! $line")
                                        hasRwPath = true
                                        // Leaves only the options loop; remaining read-only paths
                                        // and mount lines are still checked.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                if (hasRwPath) return@run true
            }

            val tags = Build.TAGS
            // Build.TAGS can be null, hence the guard; a test-keys build counts as rooted.
            if (tags != null && tags.contains("test-keys")) return@run true

            var process: Process? = null
            val suFound = try {
                process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                // su counts as found when which prints at least one line; any Throwable, including
                // failure to start the process, yields false.
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (e: Throwable) {
                false
            } finally {
                process?.destroy()
            }
            if (suFound) return@run true

            val rootBeerNative = RootBeerNative()
            if (!rootBeerNative.wasNativeLibraryLoaded()) {
                logError("We could not load the native library to test for root")
            } else {
                val paths = RootPaths.getBinaryPaths()
                // Each binary path gets "su" appended with no separator added.
                val suPaths = Array(paths.size) { paths[it] + "su" }
                try {
                    rootBeerNative.setLogDebugMessages(true)
                    // Any positive result counts as root; without the native library, or on
                    // UnsatisfiedLinkError, the chain falls through to the magisk check.
                    if (rootBeerNative.checkForRoot(suPaths) > 0) return@run true
                } catch (e: UnsatisfiedLinkError) {
                    // native check unavailable, treated as not rooted
                }
            }

            RootDetector.hasRootBinary("magisk")
        }

        // Emulator takes precedence, and hasRoot is false on an emulator anyway because of the
        // short-circuit above.
        val message = when {
            isEmulator -> getString(R.string.emulator_detected)
            hasRoot -> getString(R.string.root_detected)
            else -> null
        }

        message?.let {
            Intent(requireContext(), RootedActivity::class.java).apply {
                putExtra("message", message)
                // NEW_TASK with CLEAR_TASK starts RootedActivity in a fresh task and drops
                // existing activities; the return below keeps splash init from starting.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }.let {
                startActivity(it)
                requireActivity().finish()
            }

            return
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeSplashEvents() }

        val checkInternetCallback = DispatchLambda(this, 14)
        // Launched in viewModelScope rather than the view's scope, so init is not cancelled with
        // the view; the callback's result is cast to Boolean for runSplashInit.
        viewModel.viewModelScope.launch { viewModel.runSplashInit { checkInternetCallback() as Boolean } }
    }

    companion object {
        const val DEFAULT_MODE = 0

        fun SplashFragment.navigateToLogin() {
            // Navigating only while added and on the splash destination stops a repeated or late
            // call from firing the action from another destination.
            if (isAdded && findNavController().currentDestination?.id == R.id.splashFragment)
                findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToLoginFragment))
        }
    }
}
