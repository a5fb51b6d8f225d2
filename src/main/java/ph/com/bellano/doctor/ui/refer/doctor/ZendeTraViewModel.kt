/*
 * Loads the doctors for one specialization and referral type, keeps them as the unfiltered list,
 * and sends UI events through a shared flow that the list fragment collects. loadSpecialization
 * looks up the specialization label for the title, then emits the title event followed by the full
 * list. filterList emits subsets of the stored list, so it has something to filter only after a
 * load has finished.
 */
package ph.com.bellano.doctor.ui.refer.doctor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import app.data.sync.DataRepository
import app.model.Specialization
import cms.CmsRepository

import ph.com.bellano.doctor.data.model.Doctor

@HiltViewModel
class ZendeTraViewModel @Inject constructor(
    val cmsRepository: CmsRepository,
    val doctorRepository: DataRepository,
) : ViewModel() {

    var doctors = listOf<Doctor>()

    /**
     * Typed as Any with no replay or buffer, so emit waits until every collector takes the event,
     * and events sent with no collector are dropped.
     */
    val eventFlow = MutableSharedFlow<Any>()

    /**
     * Holds the matched Specialization, or null if no entry in the CMS list has the id.
     */
    var searchJob: Specialization? = null

    fun loadSpecialization(
        specializationId: String,
        referralType: String
    ) {
        viewModelScope.launch {
            searchJob = cmsRepository.getSpecialtyList().firstOrNull {
                it.id == specializationId
            }
            // Runs only after the specialty lookup returns, because both calls suspend in order
            // within one coroutine.
            doctors = doctorRepository.getDoctors(
                specializationId = specializationId,
                consultationType = referralType
            )
            eventFlow.emit(
                ZendeTraListUiEvent.OnTitleChanged(
                    title = searchJob?.label
                )
            )
            eventFlow.emit(
                ZendeTraListUiEvent.OnDoctorListChanged(
                    doctors = doctors
                )
            )
        }
    }

     fun filterList(search: String) {
         viewModelScope.launch {
             eventFlow.emit(
                 ZendeTraListUiEvent.OnDoctorListChanged(
                     (if (search.isEmpty()) doctors
                     else doctors.filter {
                         // Matching is a case-insensitive substring test, so "MAR" keeps any full
                         // name containing "mar". An empty search re-emits the whole list.
                         it.getFullName().contains(search, ignoreCase = true)
                     })
                 )
             )
         }
    }
}
