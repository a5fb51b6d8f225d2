/*
 * Builds the deactivate-account screen: onViewCreated checks that every expected child view
 * exists, throwing a named NullPointerException for the first one missing, then keeps only the
 * header, proceed button and toolbar in the binding. It wires toolbar navigation and the proceed
 * button to their listeners, each given the fragment and an index, and launches a
 * DeactivateStateCollector in the view's lifecycle scope. The binding lives only between
 * onViewCreated and onDestroyView.
 */
package ph.com.bellano.doctor.ui.main.settings.account.deactivate

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.navigation.NavigationClickListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentSettingsDeactivateAccountBinding
import app.deactivate.DeactivateAccountClickListener
import app.deactivate.DeactivateStateCollector
import app.view.ViewUtils
import app.mixed.UiHelper

@AndroidEntryPoint
class DeactivateAccountFragment :
    Hilt_DeactivateAccountFragment(R.layout.fragment_settings_deactivate_account) {

    /**
     * Both names share this one Lazy, so the ViewModel is created on first access and then reused;
     * it is scoped to the fragment, not to its view.
     */
    val viewModelLazy = viewModels<DeactivateAccountViewModel>()
    private val viewModel: DeactivateAccountViewModel by viewModelLazy

    private var binding: FragmentSettingsDeactivateAccountBinding? = null

    /**
     * Set by Hilt when the fragment attaches; as lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uiHelper: UiHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout must be present; the bullets and lines are only checked
        ViewBindings.findChildViewById<ImageView>(view, R.id.bullet1ImageView)
            ?: throw missingView(view, R.id.bullet1ImageView)
        ViewBindings.findChildViewById<ImageView>(view, R.id.bullet2ImageView)
            ?: throw missingView(view, R.id.bullet2ImageView)
        ViewBindings.findChildViewById<ImageView>(view, R.id.bullet3ImageView)
            ?: throw missingView(view, R.id.bullet3ImageView)
        ViewBindings.findChildViewById<ImageView>(view, R.id.bullet4ImageView)
            ?: throw missingView(view, R.id.bullet4ImageView)
        val headerTextView = ViewBindings.findChildViewById<TextView>(view, R.id.headerTextView)
            ?: throw missingView(view, R.id.headerTextView)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.line1TextView)
            ?: throw missingView(view, R.id.line1TextView)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.line2TextView)
            ?: throw missingView(view, R.id.line2TextView)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.line3TextView)
            ?: throw missingView(view, R.id.line3TextView)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.line4TextView)
            ?: throw missingView(view, R.id.line4TextView)
        val proceedButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.proceedButton)
            ?: throw missingView(view, R.id.proceedButton)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(view, R.id.toolbar)

        // The bullet and line views are checked above but left out of the binding, so nothing here
        // can reach them through it.
        val b = FragmentSettingsDeactivateAccountBinding(
            view as LinearLayout, headerTextView, proceedButton, toolbar
        ).also { binding = it }

        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 5))
        // The proceed button gets a DeactivateAccountClickListener built with the fragment and the
        // index 1.
        ViewUtils.click(b.proceedButton, DeactivateAccountClickListener(this, 1))

        // Launched in the view's lifecycleScope: it ends with the view, and a new
        // collector starts on each onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { DeactivateStateCollector(this@DeactivateAccountFragment) }
    }

    /**
     * Clears the binding before super so the fragment, which can outlive its view on the back
     * stack, holds no references to the destroyed views.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Same helper as in AccountFragment: returns the exception so callers throw it after the elvis
     * operator.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}
