/*
 * Keeps the QR screen's coroutines in viewModelScope so they outlive configuration changes;
 * getHitList starts myQrInit again on each call.
 */
package ph.com.bellano.doctor.ui.main.profile.myqr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import account.AuthRepository
import myqr.myQrInit
import myqr.myQrStateCollector

@HiltViewModel
class MyQrViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {

    /**
     * With default settings the flow keeps no replay, so values emitted while nothing collects are
     * dropped.
     */
    val eventFlow = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch {
            // Each signed-in user is handed to the screen. Collection lasts until the
            // ViewModel is cleared.
            myQrStateCollector(this@MyQrViewModel)
        }
    }



    fun getHitList() {
        viewModelScope.launch {
            myQrInit(this@MyQrViewModel)
        }
    }
}
