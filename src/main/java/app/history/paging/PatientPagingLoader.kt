/*
 * Pages a patient's records, 20 items each, through an IndexedFlow cached in the view model's
 * scope and hands each emission to a MedicalHistoryCollector.
 */
package app.history.paging

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.article.flow.IndexedFlow
import app.article.flow.PatientProfilePagingSourceFactory
import kotlinx.coroutines.flow.collectLatest
import ph.com.bellano.doctor.data.model.Patient
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment

suspend fun MedicalHistoryFragment.loadPatientPaging(patient: Patient) {
    val model = viewModel
    val patientId = patient.patientId
    val config = PagingConfig(pageSize = 20)
    val dataSource = model.repository.dataSource
    // The source factory and the flow wrapper choose their variant by index.
    val flow = Pager(config, null, PatientProfilePagingSourceFactory(dataSource, patientId, 7)).flow
    IndexedFlow(flow, 3)
        .cachedIn(model.viewModelScope)
        .collectLatest { MedicalHistoryCollector<Any>(this).collect(it) }
}
