/*
 * Holds the address being edited during onboarding and seeds it once from the signed-in user,
 * exposing flows the form listens on.
 */
package ph.com.bellano.doctor.ui.onboarding.address

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import account.AuthRepository
import app.onboarding3.OnboardingAddress

@HiltViewModel
class OnboardingAddressViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Stays null until the first requireOnboardingAddress call; the fragment also replaces it on
     * save.
     */
    var onboardingAddress: OnboardingAddress? = null

    fun requireOnboardingAddress(): OnboardingAddress {
        // Seeding only happens once, so later calls return the edited object instead of reloading
        // the user's stored values.
        if (onboardingAddress == null) {
            val user = authRepository.getCurrentUser()

            onboardingAddress = OnboardingAddress("", "", "", "", "", "", "").apply {
                // Generic Address
                floorNumber = user.floorNumber
                houseNumber = user.houseNumber
                streetName = user.streetName
                barangay = user.barangay
                city = user.city
                state = user.state
                postalCode = user.postalCode
            }
        }

        // Never null here, since the branch above fills it whenever it was empty.
        return onboardingAddress!!
    }

    // Carries the stored address back to the form
    val events = MutableSharedFlow<OnboardingAddress>()

    // The address states of app/onboarding3's pieces (AddressStateEmitter, AddressFlowCollector)
    val editAddressEvents = MutableSharedFlow<Any>()

}
