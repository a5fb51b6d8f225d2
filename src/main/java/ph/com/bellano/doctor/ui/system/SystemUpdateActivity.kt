/*
 * Shows a blocking screen for a required update, an optional update or maintenance, based on
 * values read from featureFlagData. onCreate sets up insets, the placeholder image, both buttons
 * and the back callback. It then reruns refreshUpdateState on every emission of
 * featureFlagData.events, and also once directly. onResume asks for a config fetch each time the
 * screen returns to the foreground. Leaving through "later", back or the no-update branch always
 * goes through postponeUpdateAndExit. That method stores a retry time and hands off to
 * LandingActivity.
 */
package ph.com.bellano.doctor.ui.system

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.common.api.FeatureFlagPreferences
import app.common.api.UpdateType
import javax.inject.Inject
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ActivitySystemUpdateBinding
import ph.com.bellano.doctor.ui.landing.LandingActivity
import extensions.setOnSafeClickListener as setClickListener
import extensions.toEpochMillis
import java.time.LocalDateTime

@AndroidEntryPoint
class SystemUpdateActivity : Hilt_SystemUpdateActivity() {

    @Inject
    lateinit var featureFlagData: FeatureFlagPreferences

    private lateinit var viewBinding: ActivitySystemUpdateBinding

    companion object {

        const val DEFAULT_CODE = 0

        /**
         * Stores the current time plus one day, as epoch millis from toEpochMillis, under
         * UPDATE_LATER_TIME, then starts LandingActivity and finishes this screen. For example,
         * postponing at 10:00 stores 10:00 the next day.
         */
        fun postponeUpdateAndExit(activity: SystemUpdateActivity) {
            activity.featureFlagData.preferences.edit {
                val nextTime = LocalDateTime.now().plusDays(1)
                putLong("UPDATE_LATER_TIME", nextTime.toEpochMillis())
            }
            activity.startActivity(LandingActivity.createIntent(activity))
            activity.finish()
        }
    }

    /**
     * Created enabled, so it always intercepts back. While backHandlingEnabled is false, the press
     * is swallowed and the screen stays open.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        var backHandlingEnabled = false

        override fun handleOnBackPressed() {
            if (backHandlingEnabled) {
                postponeUpdateAndExit(this@SystemUpdateActivity)
            }
        }
    }

    /**
     * Branch order matters. MAJOR is checked before maintenance, so a major update with
     * maintenance on still shows the update button. MINOR is reached only when maintenance is off.
     * Only MINOR and the fallthrough let back leave the screen.
     */
    fun refreshUpdateState() {
        when {
            featureFlagData.getUpdateStatus() == UpdateType.MAJOR -> {
                viewBinding.updateLaterButton.visibility = View.GONE
                viewBinding.updateNowButton.visibility = View.VISIBLE
                viewBinding.messageTextView.text = featureFlagData.getSystemUpdateMessage()
                onBackPressedCallback.backHandlingEnabled = false
            }

            featureFlagData.preferences.getBoolean("IS_MAINTENANCE", false) -> {
                viewBinding.updateLaterButton.visibility = View.GONE
                viewBinding.updateNowButton.visibility = View.GONE
                viewBinding.messageTextView.text = featureFlagData.getSystemUpdateMessage()
                onBackPressedCallback.backHandlingEnabled = false
            }

            featureFlagData.getUpdateStatus() == UpdateType.MINOR -> {
                viewBinding.updateLaterButton.visibility = View.VISIBLE
                viewBinding.updateNowButton.visibility = View.VISIBLE
                viewBinding.messageTextView.text = featureFlagData.getSystemUpdateMessage()
                onBackPressedCallback.backHandlingEnabled = true
            }

            else -> {
                // The flag is set before dispatching, so the synthetic back press reaches this
                // callback and runs postponeUpdateAndExit. This writes UPDATE_LATER_TIME even
                // though no update is pending.
                onBackPressedCallback.backHandlingEnabled = true
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivitySystemUpdateBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Pads the root's bottom by the navigation bar inset so the buttons stay clear of it. The
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets ->
            val navigationBarSize = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = navigationBarSize.bottom)
            insets
        }

        Glide.with(this)
            .load(R.drawable.bg_landing_placeholder)
            .into(viewBinding.landingImageView)

        // Tries the market scheme first. If no installed app handles it, ActivityNotFoundException
        // falls back to the web store page for the same package. The fallback startActivity is not
        // caught.
        viewBinding.updateNowButton.setClickListener {
            val appPackageName = packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, ("market://details?id=" + appPackageName).toUri()))
            } catch (_: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, ("https://play.google.com/store/apps/details?id=" + appPackageName).toUri()))
            }
        }

        viewBinding.updateLaterButton.setClickListener {
            postponeUpdateAndExit(this)
        }

        // This must run before the first refreshUpdateState call. Otherwise the fallthrough
        // branch's onBackPressed would not reach this callback.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // The collection is tied to lifecycleScope and ends when the activity is destroyed. Each
        // emitted value is ignored, and only the stored state is re-read.
        lifecycleScope.launch {
            featureFlagData.events.collect {
                refreshUpdateState()
            }
        }

        // Apply the stored state now instead of waiting for events to emit.
        refreshUpdateState()
    }

    /**
     * Runs on every resume, including when the user comes back from the store page.
     */
    override fun onResume() {
        super.onResume()
        featureFlagData.fetchConfig()
    }
}
