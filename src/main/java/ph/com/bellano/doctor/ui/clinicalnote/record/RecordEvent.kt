package ph.com.bellano.doctor.ui.clinicalnote.record

import androidx.paging.PagingData
import ph.com.bellano.doctor.data.model.Appointment

/**
 * What the record step passes through its view model: a page of earlier consultations, or a
 * request to reload them.
 */
sealed class RecordEvent {
    data class HistoryLoaded(val pagingData: PagingData<Appointment>) : RecordEvent()
    object HistoryRefreshed : RecordEvent()
}
