package ph.com.bellano.doctor.ui.refer.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import app.data.sync.DataRepository
import app.model.Specialization
import cms.CmsRepository
import cyvelio.updateState

/**
 * The referral form: the picked specialization and doctor, submitted with the form's texts.
 */
@HiltViewModel
class ZendeTraDetailViewModel @Inject constructor(
    val cmsRepository: CmsRepository,
    val doctorRepository: DataRepository,
) : ViewModel() {

    /**
     * No replay or buffer: events sent while nothing collects are dropped.
     */
    val events = MutableSharedFlow<Any>()

    // The specialization picked, null until one is chosen
    var state: Specialization? = null

    // The doctor picked from the list
    var name: String = ""
    var email: String = ""

    fun submitDoctorDetail(name: String, email: String) {
        viewModelScope.launch {
            updateState(name, email)
        }
    }
}
