/*
 * Holds the address edited in a profile form, taken from the repository's current user unless the
 * form supplies one first. The getter fills the backing field on first use. loadAddress pushes the
 * getter's result into a replaying flow, so a view that collects later, or is created again, still
 * receives the last address.
 */
package ph.com.bellano.doctor.ui.profile.edit.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import app.onboarding3.OnboardingAddress
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import account.AuthRepository

@HiltViewModel
class EditProfileAddressViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Set either by the setter or by the first call to the getter; reading it directly before
     * either would throw.
     */
    private lateinit var onboardingAddressInfo: OnboardingAddress
    /**
     * Has no replay or buffer, so anything emitted while nothing collects is dropped.
     */
    val eventFlow = MutableSharedFlow<Any>()

    /**
     * The address the form shows; the latest one is replayed to a view created again.
     */
    val addressInfoFlow = MutableSharedFlow<OnboardingAddress>(replay = 1)

    fun loadAddress() {
        // Runs in viewModelScope, so the emission still completes if the view goes away first.
        viewModelScope.launch { addressInfoFlow.emit(getOnboardingAddressInfo()) }
    }

    fun setOnboardingAddressInfo(info: OnboardingAddress) {
        // Once this is set, the getter returns this object and no longer reads the current user.
        onboardingAddressInfo = info
    }

    fun getOnboardingAddressInfo(): OnboardingAddress {
        // Filled from the current user only on first access
        if (!::onboardingAddressInfo.isInitialized) {
            val currentUser = authRepository.getCurrentUser()
            onboardingAddressInfo = OnboardingAddress(
                floorNumber = "",
                houseNumber = "",
                streetName = "",
                barangay = "",
                city = "",
                state = "",
                postalCode = ""
            )
            // Every field passed empty above is overwritten here with the current user's value.
            onboardingAddressInfo.floorNumber = currentUser.floorNumber
            onboardingAddressInfo.houseNumber = currentUser.houseNumber
            onboardingAddressInfo.streetName = currentUser.streetName
            onboardingAddressInfo.barangay = currentUser.barangay
            onboardingAddressInfo.city = currentUser.city
            onboardingAddressInfo.state = currentUser.state
            onboardingAddressInfo.postalCode = currentUser.postalCode
        }

        return onboardingAddressInfo
    }
}
