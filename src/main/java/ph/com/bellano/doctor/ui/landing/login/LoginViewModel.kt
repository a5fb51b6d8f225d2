/*
 * Keeps the login work that must outlive the fragment. Phone submission runs
 * phoneValidationCoroutine in viewModelScope, so it is cancelled only when the view model is
 * cleared.
 */
package ph.com.bellano.doctor.ui.landing.login

import analytics.AdjustHelper
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AuthRepository
import app.hilt.store.CountryCodeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import login.LoginViewState
import login.phoneValidationCoroutine
import ph.com.bellano.doctor.data.model.CountryInfo

@HiltViewModel
class LoginViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val countryInfoDataHelper: CountryCodeRepository,
    val adjustHelper: AdjustHelper
) : ViewModel() {

    val events = MutableSharedFlow<LoginViewState>()

    fun submitPhoneNumber(isoAlpha: String, number: String) {
        viewModelScope.launch { phoneValidationCoroutine(isoAlpha, number) }
    }

    /**
     * Both checks must pass. With minPhoneLength 10 and maxPhoneLength 11, a 9-character number
     * fails even when the prefixed string matches Patterns.PHONE. The length counts only the
     * characters of phoneNumber, not the country code.
     */
    fun isValidPhoneNumber(countryInfo: CountryInfo, phoneNumber: String): Boolean {
        return Patterns.PHONE.matcher(countryInfo.countryCode + phoneNumber)
            .matches() && phoneNumber.length >= countryInfo.minPhoneLength && phoneNumber.length <= countryInfo.maxPhoneLength
    }

}
