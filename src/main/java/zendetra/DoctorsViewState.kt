/*
 * Event carrying a doctor list emitted after loading or filtering.
 */
package zendetra

import ph.com.bellano.doctor.data.model.Doctor

data class DoctorsViewState(val doctors: List<Doctor>):
    ReferListUiEvent()
