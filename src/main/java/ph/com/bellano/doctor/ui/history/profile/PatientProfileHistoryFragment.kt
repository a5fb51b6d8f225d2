/*
 * Shows a patient's profile: it asks the view model for the profile using the id passed in the
 * fragment arguments, then fills the detail, contact and address views once the profile state is a
 * success. Each success also starts three paged streams, keyed by the patient's id, that feed the
 * occupation, identifier and emergency-contact adapters. Each adapter's load state drives its own
 * placeholder row. All collectors run in the view lifecycle scope, so they stop when the view is
 * destroyed.
 */
package ph.com.bellano.doctor.ui.history.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.patient.history.ItemClickHandler
import app.model.PatientProfileEmergencyContact
import app.model.PatientProfileIdentifier
import app.model.PatientProfileOccupation
import kotlinx.coroutines.flow.collectLatest
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import extensions.formatDate
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentPatientProfileHistoryBinding
import ph.com.bellano.doctor.ui.history.profile.emergency.PatientEmergencyContactAdapter
import ph.com.bellano.doctor.ui.history.profile.identifier.PatientIdentifierAdapter
import ph.com.bellano.doctor.ui.history.profile.occupation.PatientOccupationAdapter

@AndroidEntryPoint
class PatientProfileHistoryFragment : Hilt_PatientProfileHistoryFragment(R.layout.fragment_patient_profile_history) {

    /**
     * Scoped to this fragment by viewModels(), so it outlives the view and is kept across
     * configuration changes.
     */
    private val viewModel: PatientProfileHistoryViewModel by viewModels()

    /**
     * Holds the binding created in onViewCreated; it is null before the view exists.
     */
    private var binding: FragmentPatientProfileHistoryBinding? = null

    /**
     * The lateinit adapters are assigned in onViewCreated, and reading them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var occupationAdapter: PatientOccupationAdapter

    private lateinit var identifierAdapter: PatientIdentifierAdapter

    private lateinit var emergencyContactAdapter: PatientEmergencyContactAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply makes the binding the receiver, so later lines name child views directly and
        // this@PatientProfileHistoryFragment is needed to reach the fragment.
        FragmentPatientProfileHistoryBinding.bind(view).apply {
            binding = this
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            occupationAdapter = PatientOccupationAdapter()
            itemPatientOccupation.recyclerView.adapter = occupationAdapter

            // Shows the placeholder row while the list is empty
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs on every load-state change: with refresh NotLoading and 0 items the
                // placeholder shows; while refresh is Loading it stays hidden even for an empty
                // list.
                occupationAdapter.loadStateFlow.collect {
                    itemPatientOccupation.itemPlaceholder.root.isVisible =
                        it.refresh is LoadState.NotLoading && occupationAdapter.itemCount == DEFAULT_INDEX
                }
            }

            // A tapped identifier opens its document in the web dialog.
            identifierAdapter = PatientIdentifierAdapter(ItemClickHandler(this@PatientProfileHistoryFragment, 0))
            itemPatientIdentifier.recyclerView.adapter = identifierAdapter

            viewLifecycleOwner.lifecycleScope.launch {
                identifierAdapter.loadStateFlow.collect {
                    itemPatientIdentifier.itemPlaceholder.root.isVisible =
                        it.refresh is LoadState.NotLoading && identifierAdapter.itemCount == DEFAULT_INDEX
                }
            }

            emergencyContactAdapter = PatientEmergencyContactAdapter()
            itemPatientEmergencyContact.recyclerView.adapter = emergencyContactAdapter

            viewLifecycleOwner.lifecycleScope.launch {
                emergencyContactAdapter.loadStateFlow.collect {
                    itemPatientEmergencyContact.itemPlaceholder.root.isVisible =
                        it.refresh is LoadState.NotLoading && emergencyContactAdapter.itemCount == DEFAULT_INDEX
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Only UiState.Success updates the views; any other state leaves what is already
                // shown unchanged.
                viewModel.patientProfileUiState.collect {
                    if (it is UiState.Success) {
                        itemPatientDetails.fullNameTextView.text = it.data.fullName
                        // A null birth date gives null text, so the view shows nothing.
                        itemPatientDetails.birthdayTextView.text = it.data.birthDate?.formatDate("MM/dd/yyyy")
                        itemPatientDetails.ageTextView.text = it.data.age.toString()
                        // Capitalizes only the first character, so "male" becomes "Male" and a
                        // null gender leaves the text null.
                        itemPatientDetails.genderTextView.text = it.data.gender?.replaceFirstChar { c -> c.titlecase() }
                        itemPatientDetails.nationalityTextView.text = it.data.nationality
                        itemPatientDetails.religionTextView.text = it.data.religion
                        itemPatientDetails.civilStatusTextView.text = it.data.civilStatus
                        // Only the suffix shows a dash when empty; the other nullable fields set
                        // null text directly.
                        itemPatientDetails.suffixTextView.text = it.data.suffix?.takeIf { s -> s.isNotEmpty() } ?: "-"
                        // firstOrNull takes the first contact with the matching type code; with
                        // none, the text is set to null.
                        itemPatientContact.emailTextView.text = it.data.contacts.firstOrNull { c -> c.typeCode == "E" }?.contactDetails
                        itemPatientContact.phoneTextView.text = it.data.contacts.firstOrNull { c -> c.typeCode == "M" }?.contactDetails
                        // Addresses are matched by exact type code, so a code in any other case or
                        // spelling matches nothing.
                        itemPatientAddress.permanentAddressTextView.text = it.data.addresses.firstOrNull { a -> a.typeCode == "permanent" }?.formatAddress()
                        itemPatientAddress.presentAddressTextView.text = it.data.addresses.firstOrNull { a -> a.typeCode == "present" }?.formatAddress()

                        // Glide binds the request to the image view, so loading stops when that
                        // view goes away.
                        Glide.with(itemPatientDetails.profileImageView).load(it.data.profilePictureUrl).into(itemPatientDetails.profileImageView)

                        // The three lists page the patient's stored occupations, identifiers and
                        // emergency contacts.
                        val patientId = it.data.id
                        // The cast is unchecked because of type erasure: if section 9 yields pages
                        // of another element type, the error appears only when the adapter reads
                        // an item, not here.
                        @Suppress("UNCHECKED_CAST")
                        viewLifecycleOwner.lifecycleScope.launch {
                            // collectLatest cancels an older submitData call when a newer page
                            // arrives, so only the latest paging data is shown.
                            viewModel.profileSection(patientId, 9).collectLatest { page ->
                                occupationAdapter.submitData(page as PagingData<PatientProfileOccupation>)
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.profileSection(patientId, 5).collectLatest { page ->
                                identifierAdapter.submitData(page as PagingData<PatientProfileIdentifier>)
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewModel.profileSection(patientId, 2).collectLatest { page ->
                                emergencyContactAdapter.submitData(page as PagingData<PatientProfileEmergencyContact>)
                            }
                        }
                    }
                }
            }

            // Called after the collectors are launched; a missing argument gives an empty id
            // because of the "" default and orEmpty.
            viewModel.getPatientProfile(
                appointmentId = arguments?.getString("EXTRA_PATIENT_ID", "").orEmpty()
            )
        }
    }

    companion object {
        /**
         * Compared with itemCount, so an adapter with zero items counts as empty.
         */
        private const val DEFAULT_INDEX = 0
    }
}
