/*
 * Builds the account settings screen from its inflated layout: onViewCreated finds each required
 * child view, failing with a named NullPointerException when one is absent, then wraps them in the
 * binding and stores it. It then wires the toolbar navigation and the four option rows, each row
 * getting its own AccountActionHandler index, applies the feature flags through refreshOptions and
 * starts an AccountStateObserver in the view's lifecycle scope. refreshOptions reads the stored
 * binding, so it can only run once onViewCreated has assigned it.
 */
package ph.com.bellano.doctor.ui.main.settings.account

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.common.api.FeatureFlagPreferences
import app.ui.navigation.NavigationClickListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentSettingsAccountBinding
import app.hilt.account.AccountActionHandler
import app.hilt.account.AccountStateObserver
import config.FeatureFlagDefaults
import app.view.ViewUtils

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(R.layout.fragment_settings_account) {

    /**
     * Null until onViewCreated assigns it; refreshOptions reads it with !!, so it must
     * only run after that assignment.
     */
    private var binding: FragmentSettingsAccountBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout must be present; the image views are only checked
        val changePasswordConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(
            view, R.id.changePasswordConstraintLayout
        ) ?: throw missingView(view, R.id.changePasswordConstraintLayout)
        val changePasswordHintTextView = ViewBindings.findChildViewById<TextView>(
            view, R.id.changePasswordHintTextView
        ) ?: throw missingView(view, R.id.changePasswordHintTextView)
        // The result is dropped; the lookup only makes a missing image fail here, before the
        // binding is built or any listener is attached.
        ViewBindings.findChildViewById<ImageView>(view, R.id.changePasswordImageView)
            ?: throw missingView(view, R.id.changePasswordImageView)
        val changePasswordTextView = ViewBindings.findChildViewById<TextView>(
            view, R.id.changePasswordTextView
        ) ?: throw missingView(view, R.id.changePasswordTextView)
        val deactivateConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(
            view, R.id.deactivateConstraintLayout
        ) ?: throw missingView(view, R.id.deactivateConstraintLayout)
        val deactivateHintTextView = ViewBindings.findChildViewById<TextView>(
            view, R.id.deactivateHintTextView
        ) ?: throw missingView(view, R.id.deactivateHintTextView)
        ViewBindings.findChildViewById<ImageView>(view, R.id.deactivateImageView)
            ?: throw missingView(view, R.id.deactivateImageView)
        val deactivateTextView = ViewBindings.findChildViewById<TextView>(
            view, R.id.deactivateTextView
        ) ?: throw missingView(view, R.id.deactivateTextView)
        val deleteConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(
            view, R.id.deleteConstraintLayout
        ) ?: throw missingView(view, R.id.deleteConstraintLayout)
        val deleteHintTextView = ViewBindings.findChildViewById<TextView>(
            view, R.id.deleteHintTextView
        ) ?: throw missingView(view, R.id.deleteHintTextView)
        ViewBindings.findChildViewById<ImageView>(view, R.id.deleteImageView)
            ?: throw missingView(view, R.id.deleteImageView)
        val deleteTextView = ViewBindings.findChildViewById<TextView>(
            view, R.id.deleteTextView
        ) ?: throw missingView(view, R.id.deleteTextView)
        val editAccountConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(
            view, R.id.editAccountConstraintLayout
        ) ?: throw missingView(view, R.id.editAccountConstraintLayout)
        val editAccountHintTextView = ViewBindings.findChildViewById<TextView>(
            view, R.id.editAccountHintTextView
        ) ?: throw missingView(view, R.id.editAccountHintTextView)
        ViewBindings.findChildViewById<ImageView>(view, R.id.editAccountImageView)
            ?: throw missingView(view, R.id.editAccountImageView)
        val editAccountTextView = ViewBindings.findChildViewById<TextView>(
            view, R.id.editAccountTextView
        ) ?: throw missingView(view, R.id.editAccountTextView)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)

        // The root is cast to LinearLayout, so a layout whose root is another view type fails here
        // with a ClassCastException. The local b lets the wiring below skip the !! that
        // refreshOptions needs.
        val b = FragmentSettingsAccountBinding(
            view as LinearLayout,
            changePasswordConstraintLayout, changePasswordHintTextView, changePasswordTextView,
            deactivateConstraintLayout, deactivateHintTextView, deactivateTextView,
            deleteConstraintLayout, deleteHintTextView, deleteTextView,
            editAccountConstraintLayout, editAccountHintTextView, editAccountTextView,
            toolbar
        ).also { binding = it }

        // The navigation listener receives the fragment and the index 4; what happens on a tap is
        // up to NavigationClickListener.
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 4))

        // The four rows share one handler type and differ only in the index passed with the
        // fragment: edit 0, change password 1, delete 2, deactivate 3.
        ViewUtils.click(b.editAccountConstraintLayout, AccountActionHandler(this, 0))
        ViewUtils.click(b.changePasswordConstraintLayout, AccountActionHandler(this, 1))
        ViewUtils.click(b.deleteConstraintLayout, AccountActionHandler(this, 2))
        ViewUtils.click(b.deactivateConstraintLayout, AccountActionHandler(this, 3))

        // Applies the flags on every new view, since a freshly inflated view comes back with the
        // layout's own visibility for both rows.
        refreshOptions()

        // Tied to the view's lifecycleScope: cancelled when the view is destroyed, and started
        // again on every onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { AccountStateObserver(this@AccountFragment).observe() }
    }

    /**
     * Public, so it can be called again later to reapply the flags to the current view. Each flag
     * passes its FeatureFlagDefaults constant as the fallback argument of getBoolean. Example:
     * IS_DELETE_ACCOUNT_ENABLED false and IS_ACTIVATE_DEACTIVATE_ENABLED true set the delete row
     * to GONE, so it takes no space, and leave the deactivate row visible.
     */
    fun refreshOptions() {
        // Throws ClassCastException if featureFlagData is not a FeatureFlagPreferences.
        val isDeleteAccountEnabled = (featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
            "IS_DELETE_ACCOUNT_ENABLED",
            FeatureFlagDefaults.DEFAULT_FLAG_IS_DELETE_ACCOUNT_ENABLED
        )
        val isDeactivateEnabled = (featureFlagData as FeatureFlagPreferences).preferences.getBoolean(
            "IS_ACTIVATE_DEACTIVATE_ENABLED",
            FeatureFlagDefaults.DEFAULT_FLAG_IS_ACTIVATE_DEACTIVATE_ENABLED
        )
        binding!!.deleteConstraintLayout.isVisible = isDeleteAccountEnabled
        binding!!.deactivateConstraintLayout.isVisible = isDeactivateEnabled
    }

    /**
     * Returns the exception rather than throwing it so each lookup reads as ?: throw; the message
     * carries the full resource name, in the package:type/entry form, to show which view the
     * layout lacks.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}
