package ph.com.bellano.doctor.ui.main.profile.myqr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import account.AuthRepository

@HiltViewModel
class MyQrViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {

    val eventFlow = MutableSharedFlow<Any>()

    init {
        viewModelScope.launch {
            // For each emitted doctor, look it up again by its uid. Collection lasts until the
            // ViewModel is cleared.
            authRepository.registeredDoctorFlow.collect {
                authRepository.getRegisteredDoctor(it.uid)
            }
        }
    }



    fun getHitList() {
        viewModelScope.launch {
        }
    }
}
