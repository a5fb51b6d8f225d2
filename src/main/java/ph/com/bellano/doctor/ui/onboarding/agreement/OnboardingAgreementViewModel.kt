/*
 * Keeps the onboarding agreement state, seeded from the current user, plus a shared event flow.
 */
package ph.com.bellano.doctor.ui.onboarding.agreement

import account.AuthRepository
import app.onboarding.agreement.OnboardingAgreement
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import app.data.sync.DataRepository

@HiltViewModel
class OnboardingAgreementViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    val doctorRepository: DataRepository
) : ViewModel() {

    /**
     * It has no replay or buffer. An emit with no collector is dropped, and with collectors it
     * suspends until all of them receive it.
     */
    val eventFlow = MutableSharedFlow<Event>()

    lateinit var onboardingAgreement: OnboardingAgreement

    fun getOrCreateOnboardingAgreement(): OnboardingAgreement {
        // Built once; later calls return the same object even if the current user changes.
        if (!::onboardingAgreement.isInitialized) {
            val user = authRepository.getCurrentUser()
            onboardingAgreement = OnboardingAgreement("", "", false).apply {
                signedMoa = user.signedMoaPath
            }
        }
        return onboardingAgreement
    }
}

interface Event
