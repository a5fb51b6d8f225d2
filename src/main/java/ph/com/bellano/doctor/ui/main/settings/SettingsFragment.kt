package ph.com.bellano.doctor.ui.main.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import extensions.setOnSafeClickListener
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentSettingsBinding
import os.SettingsClickListener
import os.SettingsEventCollector

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    val viewModel: SettingsViewModel by viewModels()

    /** The sign-in helper Hilt_SettingsFragment injects. */
    lateinit var navigator: app.mixed.UiHelper
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only after onViewCreated binds the view. Earlier access throws from the !! check.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSettingsBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        binding.accountConstraintLayout.setOnSafeClickListener(SettingsClickListener(this, 0))

        binding.termsConstraintLayout.setOnSafeClickListener(SettingsClickListener(this, 1))

        binding.advanceConstraintLayout.setOnSafeClickListener(SettingsClickListener(this, 2))

        binding.experimentalConstraintLayout.setOnSafeClickListener(SettingsClickListener(this, 3))

        // The logout row asks for confirmation before logging out.
        binding.logoutConstraintLayout.setOnSafeClickListener(SettingsClickListener(this, 4))

        // Collect events
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs in the view's lifecycleScope, so collection lasts as long as the
            // view, not the whole fragment.
            SettingsEventCollector(this@SettingsFragment).collect()
        }

        // Experimental settings are shown only in non-production environments
        binding.experimentalConstraintLayout.visibility =
            if (!listOf("dev", "qa", "preProd").contains("prod")) View.GONE else View.VISIBLE
    }
}
