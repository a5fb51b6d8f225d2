/*
 * Keeps B2C page state for B2CWebActivity: trackPage records the chosen policy name in currentType
 * and starts a URL check in viewModelScope. loginB2C runs the login step for a returned code, and
 * eventFlow carries B2cViewState events out to observers.
 */
package ph.com.bellano.doctor.ui.adb2c

import account.AuthRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.SmartechUserTracker
import app.b2c.B2cLoginCoroutine
import app.b2c.B2cViewState
import app.b2c.B2cUrlCheckCoroutine
import app.network.client.SdkLauncher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class B2CWebViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val netCoreHelper: SmartechUserTracker,
    val oneSignalHelper: SdkLauncher,
) :
    ViewModel() {

    companion object {
        val LOGIN_ANDROID = "B2C_1_Login_Doctors_AND"
        val REGISTER_ANDROID = "B2C_1_Registration_Doctors_AND"
        val PASSWORD_CHANGE = "B2C_1_ForgotPassword"
    }

    /**
     * Created with no replay or buffer, so events emitted while nothing is collecting are lost.
     */
    val eventFlow = MutableSharedFlow<B2cViewState>()

    var currentType = ""

    /**
     * Exchanges the authorization code the B2C page hands back and signs the doctor in.
     */
    suspend fun loginB2C(code: String) {
        B2cLoginCoroutine(this, code).run()
    }

    fun trackPage(page: String) {
        currentType = page
        viewModelScope.launch {
            // Each call starts a new check, and checks already running are not cancelled.
            B2cUrlCheckCoroutine(this@B2CWebViewModel, page).run()
        }
    }

}
