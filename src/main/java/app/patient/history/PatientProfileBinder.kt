/*
 * Fills a patient profile history screen from a view state. On a PatientDetailViewState it writes
 * the header, address and contact fields straight into the fragment's binding. It then starts
 * three paging streams that feed the occupation, identifier and emergency-contact adapters. Each
 * stream builds a Pager from a PatientProfilePagingSourceFactory keyed by the patient id, wraps
 * and caches its flow, and submits each emission to its adapter. The launched collectors are kept
 * so that the next bind can cancel them before starting new ones.
 */
package app.patient.history

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.flow.TransformedFlow
import app.article.flow.IndexedFlow
import app.article.flow.PatientProfilePagingSourceFactory
import app.util.formatDate
import com.bumptech.glide.Glide
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment

/**
 * Keeps no view state of its own and reaches every view and adapter through the fragment. The
 * fragment's binding and adapters must therefore exist before bind runs.
 */
class PatientProfileBinder(
    private val fragment: PatientProfileHistoryFragment
) {
    /**
     * Collector jobs from the latest bind. The list is emptied and refilled on each
     * PatientDetailViewState, so no more than three are live.
     */
    private val pagingJobs = mutableListOf<Job>()

    suspend fun bind(state: PatientProfileHistoryViewState) {
        when (state) {
            is PatientDetailViewState -> {
                val patient = state.patient

                // The same drawable serves as placeholder and error image, so a null or failing
                // URL still shows a picture.
                Glide.with(fragment.binding.patientInfo.patientImage)
                    .load(patient.profilePictureUrl)
                    .placeholder(R.drawable.ic_patient_image_placeholder)
                    .error(R.drawable.ic_patient_image_placeholder)
                    .into(fragment.binding.patientInfo.patientImage)

                fragment.binding.patientInfo.patientName.text = patient.fullName
                fragment.binding.patientInfo.patientSuffix.text = patient.suffix
                fragment.binding.patientInfo.patientNationality.text = patient.nationality
                fragment.binding.patientInfo.patientReligion.text = patient.religion
                fragment.binding.patientInfo.patientCivilStatus.text = patient.civilStatus
                // Only the first character is capitalised, so "male" becomes "Male". A null gender
                // clears the text.
                fragment.binding.patientInfo.patientGender.text = patient.gender?.replaceFirstChar { it.titlecase() }
                fragment.binding.patientInfo.patientBirthDate.text = patient.birthDate?.let {
                    it.formatDate("MM/dd/yyyy")
                }
                fragment.binding.patientInfo.patientAge.text = patient.age?.toString();
                // When several addresses share a type code, only the first is shown. When none
                // matches, the field is cleared.
                fragment.binding.addressInfo.presentAddress.text =
                    patient.addresses.firstOrNull { it.typeCode == "present" }?.formatAddress();
                fragment.binding.addressInfo.permanentAddress.text =
                    patient.addresses.firstOrNull { it.typeCode == "permanent" }?.formatAddress();

                fragment.binding.contactInfo.primaryContact.text =
                    patient.contacts.firstOrNull { it.typeCode == "M" }?.contactDetails;

                fragment.binding.contactInfo.secondaryContact.text =
                    patient.contacts.firstOrNull { it.typeCode == "E" }?.contactDetails;


                // Cancelling first stops the previous patient's collectors from pushing their
                // pages into these same adapters.
                pagingJobs.forEach { it.cancel() }
                pagingJobs.clear()

                pagingJobs += fragment.lifecycleScope.launch {
                    val viewModel = fragment.viewModel
                    val patientId = patient.patientId
                    // Each stream loads 20 items per page. The streams differ only in the
                    // factory's third argument, the wrapper and its number, and the target
                    // adapter.
                    val config = PagingConfig(pageSize = 20)
                    val dataSource = viewModel.repository.dataSource
                    val flow = Pager(config, null, PatientProfilePagingSourceFactory(dataSource, patientId, 9)).flow
                    // cachedIn ties the cached pages to the view model scope. collectLatest drops
                    // work on an older PagingData once a newer one arrives.
                    IndexedFlow(flow, 5).cachedIn(viewModel.viewModelScope)
                        .collectLatest { fragment.occupationAdapter.submitData(it) }
                }

                pagingJobs += fragment.lifecycleScope.launch {
                    val viewModel = fragment.viewModel
                    val patientId = patient.patientId
                    val config = PagingConfig(pageSize = 20)
                    val dataSource = viewModel.repository.dataSource
                    val flow = Pager(config, null, PatientProfilePagingSourceFactory(dataSource, patientId, 5)).flow
                    IndexedFlow(flow, 1).cachedIn(viewModel.viewModelScope)
                        .collectLatest { fragment.identifierAdapter.submitData(it) }
                }


                pagingJobs += fragment.lifecycleScope.launch {
                    val viewModel = fragment.viewModel
                    val patientId = patient.patientId
                    val config = PagingConfig(pageSize = 20)
                    val dataSource = viewModel.repository.dataSource
                    val flow = Pager(config, null, PatientProfilePagingSourceFactory(dataSource, patientId, 2)).flow
                    // This stream alone is wrapped in TransformedFlow rather than IndexedFlow.
                    TransformedFlow(flow, 29).cachedIn(viewModel.viewModelScope)
                        .collectLatest { fragment.emergencyContactAdapter.submitData(it) }
                }

            }
        }
    }
}
