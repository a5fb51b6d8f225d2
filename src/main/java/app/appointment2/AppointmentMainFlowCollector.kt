/*
 * Applies the appointment screen's view-model events to the fragment's views. It collects them
 * with collectLatest and picks the branch by event type or ProgressState value. The events fill in
 * the welcome text and the clock-in panel, set each tab's badge count, and toggle the loading
 * indicator and modal. They also refill the banner carousel and, once a chat token arrives, store
 * the user's chat details and connect the chat client. The fragment holds all the state; this
 * class only reads the fragment's view model, binding, preferences and flags.
 */
package app.appointment2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.chat.ChatClientBuilder
import config.FeatureFlagDefaults
import app.view.ViewUtils
import app.util.logDebug
import app.util2.DialogAndQueryHelper
import appointment.AppointmentTabType
import app.common.api.FeatureFlagPreferences
import app.model.Banner
import com.launchdarkly.sdk.android.LDClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainFragment

class AppointmentMainFlowCollector(
    private val fragment: AppointmentMainFragment,
) {
    /**
     * Collecting a SharedFlow never completes normally, so this call suspends until its coroutine
     * is cancelled and must be launched from a scope that outlives it no longer than the
     * fragment's views.
     */
    suspend fun collect() {
        // collectLatest cancels a still-running branch when a newer event arrives, but only at a
        // suspension point, and none of the branches below suspend.
        fragment.viewModel.events.asSharedFlow().collectLatest { event ->
            when (event) {
                is UserInfoLoadedViewState -> {
                    val user = event.user
                    fragment.binding.welcomeTextView.text =
                        fragment.getString(R.string.appointment_main_welcome, user.prefix, user.firstName)
                    // Only these two user kinds can see the clock panel, whatever the flag says.
                    val isClockInVisible = user.isDoctorsBellanoPlus || user.isDoctorCounselor
                    // the clock in/out flag is only read for users who may clock in
                    val isFeatureVisible = isClockInVisible &&
                        (fragment.featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
                            "IS_CLOCK_IN_OUT_ENABLED",
                            FeatureFlagDefaults.DEFAULT_FLAG_IS_CLOCK_IN_OUT_ENABLED,
                        )
                    // For example, a counselor with IS_CLOCK_IN_OUT_ENABLED stored as false gets a
                    // hidden panel, while a user who is neither kind gets a hidden panel without
                    // the flag being read.
                    fragment.binding.clockLinearLayout.isVisible = isFeatureVisible
                }

                is VisibilityState -> fragment.setTabBadgeCount(
                    AppointmentTabType.ALL,
                    event.count
                )

                is DefaultCountState -> fragment.setTabBadgeCount(
                    AppointmentTabType.UPCOMING,
                    event.count
                )

                is AppointmentDateState -> fragment.setTabBadgeCount(
                    AppointmentTabType.MISSED,
                    event.count
                )

                is AppointmentListState -> fragment.setTabBadgeCount(
                    AppointmentTabType.PENDING_RESULT,
                    event.count
                )

                is CancelledCountState -> fragment.setTabBadgeCount(
                    AppointmentTabType.COMPLETED,
                    event.count
                )

                is AppointmentCountState -> fragment.setTabBadgeCount(
                    AppointmentTabType.CANCELLED,
                    event.count
                )

                // ProgressState values are matched by equality, so these branches need no is
                // check.
                ProgressState.SHOW_LOADING -> fragment.showLoading()
                ProgressState.HIDE_LOADING -> fragment.hideLoading()
                is ClockInOutErrorViewState -> {
                    // A new dialog is built for every error event, so two quick errors open two
                    // dialogs.
                    val dialog = DialogAndQueryHelper.createAlertDialogForFragment(fragment)
                    dialog.showWarning()
                    dialog.setMessage(event.message)
                    dialog.show()
                }

                is ClockInLoadingViewState -> {
                    // The clock-in time is passed with the 12-hour hh:mm a pattern into the label,
                    // and the button switches to its clock-out text and background.
                    fragment.binding.clockDescriptionTextView.text =
                        fragment.getString(
                            R.string.appointment_main_clock_in_label,
                            ViewUtils.formatDateTime(event.timeIn, "hh:mm a"),
                        )
                    fragment.binding.clockDescriptionTextView.visibility = View.VISIBLE
                    fragment.binding.clockButton.text =
                        fragment.getString(R.string.appointment_main_clock_out)
                    fragment.binding.clockButton.visibility = View.VISIBLE
                    fragment.binding.clockButton.background =
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.bg_clock_out
                        )
                }

                ProgressState.CLOCKED_IN -> {
                    fragment.binding.clockDescriptionTextView.text =
                        fragment.getString(R.string.appointment_main_clock_out_label)
                    fragment.binding.clockDescriptionTextView.visibility = View.VISIBLE
                    fragment.binding.clockButton.text =
                        fragment.getString(R.string.appointment_main_clock_in)
                    fragment.binding.clockButton.visibility = View.VISIBLE
                    fragment.binding.clockButton.background =
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.bg_clock_in
                        )
                }

                is AdvanceModalState -> {
                    // The modal's visibility follows the event directly, so a false value hides a
                    // modal that is already showing.
                    fragment.binding.modalMainConstraintLayout.isVisible = event.visible
                }

                is ShowBannerViewState -> {
                    // the feature manager must be set up before the "show-md-carousel" flag is read
                    fragment.eventTracker
                    // Any exception while reading the flag, such as an uninitialized LaunchDarkly
                    // client, falls back to false and hides the carousel.
                    val isCarouselEnabled = try {
                        LDClient.get().boolVariation("show-md-carousel", false)
                    } catch (e: Exception) {
                        false
                    }
                    // Both the flag and at least one banner are needed, so an enabled flag with
                    // zero banners still hides the view.
                    fragment.binding.bannerView.isVisible = isCarouselEnabled && event.banners.isNotEmpty()

                    val onBannerClick = AppointmentMainClickListener(fragment, 0)
                    val onImageViewBind: (Banner) -> String = { banner -> banner.imageUrl }
                    with(fragment.binding.bannerView) {
                        // The carousel items and dot count are replaced even when the view is
                        // hidden, so they always match the latest banner list.
                        items.clear()
                        items.addAll(event.banners)
                        binding.pageIndicatorView.setDotCount(event.banners.size)
                        val imageUrls = event.banners.map { banner ->
                            logDebug("Banner Image: $banner")
                            onImageViewBind(banner)
                        }
                        val adapterImageUrls = adapter.imageUrls
                        // The old size is read before clear(), which would set it to zero; with 3
                        // old and 2 new URLs the adapter gets a removal of 0..3 and then an
                        // insertion of 0..2.
                        val removedCount = adapterImageUrls.size
                        adapterImageUrls.clear()
                        adapter.notifyItemRangeRemoved(0, removedCount)
                        adapterImageUrls.addAll(imageUrls)
                        adapter.notifyItemRangeInserted(0, imageUrls.size)
                        // The clicked position indexes event.banners directly, which works because
                        // map keeps the banner order in imageUrls.
                        adapter.bannerClickListener = { position: Int -> onBannerClick(event.banners[position]) }
                    }
                }

                is GetStreamTokenLoadedViewState -> {
                    val userData = event.user
                    val token = event.getStreamToken
                    // An empty token or an earlier permission request skips the whole chat setup,
                    // including the stored preferences.
                    if (token.isNotEmpty() && !fragment.permissionRequested) {
                        with(userData) {
                            // Each edit is applied on its own, so the id, name, image and token
                            // are written as four separate asynchronous commits.
                            fragment.preferences.edit()
                                .putString("user_id", id.toString()).apply()
                            fragment.preferences.edit()
                                .putString("full_name", "Dr. $firstName $middleName $lastName")
                                .apply()
                            fragment.preferences.edit()
                                .putString("user_image", profilePictureUrl()).apply()
                        }
                        fragment.preferences.edit().putString("getstream_token", token).apply()

                        // The client and its offline and state plugins are given the application
                        // context rather than the fragment's, and chat logging is turned off.
                        val client = ChatClientBuilder(fragment.requireContext().applicationContext)
                            .withPlugins(
                                StreamOfflinePluginFactory(fragment.requireContext().applicationContext),
                                StreamStatePluginFactory(
                                    StatePluginConfig(),
                                    fragment.requireContext().applicationContext
                                )
                            )
                            .logLevel(ChatLogLevel.NOTHING)
                            .build()
                        // build() has made this client the shared instance before it connects, so
                        // other callers of ChatClient.instance() see it.
                        client.connectUser(
                            user = User(
                                id = userData.id,
                                name = "Dr. ${userData.firstName} ${userData.middleName} ${userData.lastName}",
                                image = userData.profilePictureUrl(),
                            ),
                            token = token,
                        )
                            .enqueue { }
                    }
                }
            }
        }
    }
}
