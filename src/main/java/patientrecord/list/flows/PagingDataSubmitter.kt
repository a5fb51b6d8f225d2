/*
 * Hands one page stream of appointments to the record list fragment's adapter for display.
 */
package patientrecord.list.flows

import androidx.paging.PagingData
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment

suspend fun PagingDataSubmitter(
    pagingData: PagingData<Appointment>,
    fragment: PatientRecordListFragment
) {
    // submitData suspends while this stream is being shown, so callers should cancel it when a
    // newer stream arrives.
    fragment.adapter.submitData(pagingData)
}
