/*
 * The doctor list screen receives two kinds of update: a title, which may be null, and a list of
 * doctors.
 */
package ph.com.bellano.doctor.ui.refer.doctor

import ph.com.bellano.doctor.data.model.Doctor

/**
 * Events of the referral doctor list.
 */
sealed class ZendeTraListUiEvent {
    data class OnTitleChanged(val title: String?) : ZendeTraListUiEvent()
    data class OnDoctorListChanged(val doctors: List<Doctor>) : ZendeTraListUiEvent()
}
