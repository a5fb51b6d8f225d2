/*
 * Turns the splash view model's events into navigation: login, the main screen, onboarding, or the
 * reactivation dialog. Collection uses collectLatest over a shared flow, so it runs until its
 * coroutine is cancelled and must be launched from a scope tied to the fragment's lifecycle.
 */
package splash

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.ui.landing.splash.SplashFragment
import ph.com.bellano.doctor.ui.landing.splash.SplashFragment.Companion.navigateToLogin
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountDialogFragment
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity

internal suspend fun SplashFragment.observeSplashEvents() {
  viewModel.events.asSharedFlow().collectLatest { event ->
    when (event) {
      is SplashUiEvent.NavigateToLogin -> navigateToLogin()
      is SplashUiEvent.NavigateToHome -> {
        startActivity(MainActivity.newIntent(requireContext()))
        // Finishing the host activity drops the splash screen from the back stack.
        requireActivity().finish()
      }
      SplashUiEvent.Action.NavigateToOnboarding -> {
        startActivity(OnboardingActivity.newIntent(requireContext()))
        requireActivity().finish()
      }
      SplashUiEvent.Action.ShowAccountDeactivatedDialog -> {
        val dialog = ReactivateAccountDialogFragment()
        dialog.setListener { navigateToLogin() }
        dialog.show(childFragmentManager, ReactivateAccountDialogFragment.TAG)
      }
    }
  }
}
