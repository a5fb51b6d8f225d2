/*
 * Fetches the chat config from the CMS repository and emits it as a ChatConfigViewState.
 */
package app.onboarding.financial

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialViewModel

class ChatConfigStateEmitter(private val viewModel: OnboardingFinancialViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            events.emit(
                ChatConfigViewState(
                    NetworkUtils.runOrDefault({
                        cmsRepository.getChatConfig()
                    }, null)
                )
            )
        }
    }
}
