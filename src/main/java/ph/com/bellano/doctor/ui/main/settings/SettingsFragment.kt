package ph.com.bellano.doctor.ui.main.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnSafeClickListener as clickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mixed.TaggedHolder
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentSettingsBinding

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    @Inject
    lateinit var navigator: TaggedHolder
    private val viewModel: SettingsViewModel by viewModels()
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only after onViewCreated binds the view. Earlier access throws from the !! check.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSettingsBinding.bind(view)
        // navController is nullable, so taps are ignored while it is null.
        binding.toolbar.setNavigationOnClickListener { navigator.navController?.popBackStack() }

        binding.accountConstraintLayout.clickListener {
            navigator.navController?.navigate(R.id.action_settings_to_account)
        }

        binding.termsConstraintLayout.clickListener {
            navigator.navController?.navigate(R.id.action_settings_to_terms)
        }

        binding.advanceConstraintLayout.clickListener {
            navigator.navController?.navigate(R.id.action_settings_to_advance)
        }

        binding.experimentalConstraintLayout.clickListener {
            navigator.navController?.navigate(R.id.action_settings_to_experimental)
        }

        binding.logoutConstraintLayout.clickListener {
            // The logout row only navigates to the settingsToPasswordReq action and does nothing
            // else here.
            navigator.navController?.navigate(R.id.settingsToPasswordReq)
        }

        // Collect events
        lifecycleScope.launch {
            // This runs in the fragment's lifecycleScope, so collection lasts as long as the
            // fragment, not just its view.
            viewModel.events.collect {

            }
        }

        // Experimental settings are shown only in non-production environments
        binding.experimentalConstraintLayout.visibility =
            if (!listOf("dev", "qa", "preProd").contains("prod")) View.GONE else View.VISIBLE
    }
}
