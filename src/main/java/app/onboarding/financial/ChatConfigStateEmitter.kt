package app.onboarding.financial

import app.coroutine.NetworkUtils
import flags.FetchFirstFlag
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialViewModel

class ChatConfigStateEmitter(private val viewModel: OnboardingFinancialViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            events.emit(
                ChatConfigViewState(
                    NetworkUtils.runOrDefault({
                        FetchFirstFlag(cmsRepository)()
                    }, null)
                )
            )
        }
    }
}
