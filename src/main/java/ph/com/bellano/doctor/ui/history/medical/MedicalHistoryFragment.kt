/*
 * Shows a patient's medical history as collapsible sections, each holding a paged list with its
 * own placeholder text. onViewCreated wires each section title to show or hide its content, then
 * gives each adapter its RecyclerView and a load-state watcher that swaps the list for the
 * placeholder. It then collects the view model's history and hands every page stream to its
 * matching adapter. Only after those collectors are launched does it ask the view model to fetch
 * the history for the patient id from the arguments.
 */
package ph.com.bellano.doctor.ui.history.medical

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentMedicalHistoryBinding
import ph.com.bellano.doctor.ui.history.medical.allergy.PatientAllergyAdapter
import ph.com.bellano.doctor.ui.history.medical.family.PatientFamilyAdapter
import ph.com.bellano.doctor.ui.history.medical.immunization.PatientImmunizationAdapter
import ph.com.bellano.doctor.ui.history.medical.medical.PatientMedicalAdapter
import ph.com.bellano.doctor.ui.history.medical.medication.PatientMedicationAdapter
import ph.com.bellano.doctor.ui.history.medical.personalsocial.PatientPersonalSocialAdapter
import ph.com.bellano.doctor.ui.history.medical.surgical.PatientSurgicalAdapter
import app.view.ViewUtils

/**
 * The Hilt-generated base class receives the layout id, so the Fragment inflates the view itself
 * and onViewCreated only needs to bind it.
 */
@AndroidEntryPoint
class MedicalHistoryFragment : Hilt_MedicalHistoryFragment(R.layout.fragment_medical_history) {
    /**
     * The four allergy adapters share one type but each serves one allergy category and its own
     * list. Reading any lateinit adapter before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drugAdapter: PatientAllergyAdapter

    lateinit var foodAdapter: PatientAllergyAdapter

    lateinit var contactAdapter: PatientAllergyAdapter

    lateinit var otherAdapter: PatientAllergyAdapter

    lateinit var familyAdapter: PatientFamilyAdapter

    lateinit var immunizationAdapter: PatientImmunizationAdapter

    lateinit var medicalAdapter: PatientMedicalAdapter

    lateinit var medicationAdapter: PatientMedicationAdapter

    lateinit var personalSocialAdapter: PatientPersonalSocialAdapter

    lateinit var surgicalAdapter: PatientSurgicalAdapter

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    private val viewModel by viewModels<MedicalHistoryViewModel>()

    /**
     * Rebuilt in every onViewCreated, so it always points at the current view hierarchy.
     */
    private lateinit var binding: FragmentMedicalHistoryBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind() wraps the view the Fragment already inflated from the constructor layout rather
        // than inflating a new one.
        binding = FragmentMedicalHistoryBinding.bind(view).apply {
            // Pops the activity-level back stack, not this fragment's child stack.
            toolbar.setNavigationOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

            // The allergy section toggles contentLinearLayout, while the other six sections toggle
            // contentFrameLayout.
            ViewUtils.setClickListener(itemAllergyHistory.subTitleTextView) {
                toggleSectionVisibility(this@MedicalHistoryFragment, itemAllergyHistory.subTitleTextView, itemAllergyHistory.contentLinearLayout)
            }
            ViewUtils.setClickListener(itemMedicalHistory.subTitleTextView) {
                toggleSectionVisibility(this@MedicalHistoryFragment, itemMedicalHistory.subTitleTextView, itemMedicalHistory.contentFrameLayout)
            }
            ViewUtils.setClickListener(itemSurgicalHistory.subTitleTextView) {
                toggleSectionVisibility(this@MedicalHistoryFragment, itemSurgicalHistory.subTitleTextView, itemSurgicalHistory.contentFrameLayout)
            }
            ViewUtils.setClickListener(itemMedicationHistory.subTitleTextView) {
                toggleSectionVisibility(this@MedicalHistoryFragment, itemMedicationHistory.subTitleTextView, itemMedicationHistory.contentFrameLayout)
            }
            ViewUtils.setClickListener(itemImmunizationHistory.subTitleTextView) {
                toggleSectionVisibility(this@MedicalHistoryFragment, itemImmunizationHistory.subTitleTextView, itemImmunizationHistory.contentFrameLayout)
            }
            ViewUtils.setClickListener(itemFamilyHistory.subTitleTextView) {
                toggleSectionVisibility(this@MedicalHistoryFragment, itemFamilyHistory.subTitleTextView, itemFamilyHistory.contentFrameLayout)
            }
            ViewUtils.setClickListener(itemPersonalSocialHistory.subTitleTextView) {
                toggleSectionVisibility(this@MedicalHistoryFragment, itemPersonalSocialHistory.subTitleTextView, itemPersonalSocialHistory.contentFrameLayout)
            }
        }

        // Each adapter is created and attached to its list before the history collector below
        // launches, so every submitData call has an assigned adapter.
        drugAdapter = PatientAllergyAdapter()
        bindSectionAdapter(adapter = drugAdapter, recyclerView = binding.itemAllergyHistory.drugRecyclerView, statusText = binding.itemAllergyHistory.drugPlaceholderTextView)
        foodAdapter = PatientAllergyAdapter()
        bindSectionAdapter(adapter = foodAdapter, recyclerView = binding.itemAllergyHistory.foodRecyclerView, statusText = binding.itemAllergyHistory.foodPlaceholderTextView)
        contactAdapter = PatientAllergyAdapter()
        bindSectionAdapter(adapter = contactAdapter, recyclerView = binding.itemAllergyHistory.contactRecyclerView, statusText = binding.itemAllergyHistory.contactPlaceholderTextView)
        otherAdapter = PatientAllergyAdapter()
        bindSectionAdapter(adapter = otherAdapter, recyclerView = binding.itemAllergyHistory.otherRecyclerView, statusText = binding.itemAllergyHistory.otherPlaceholderTextView)
        familyAdapter = PatientFamilyAdapter()
        bindSectionAdapter(adapter = familyAdapter, recyclerView = binding.itemFamilyHistory.recyclerView, statusText = binding.itemFamilyHistory.placeholderTextView)
        immunizationAdapter = PatientImmunizationAdapter()
        bindSectionAdapter(adapter = immunizationAdapter, recyclerView = binding.itemImmunizationHistory.recyclerView, statusText = binding.itemImmunizationHistory.placeholderTextView)
        medicalAdapter = PatientMedicalAdapter()
        bindSectionAdapter(adapter = medicalAdapter, recyclerView = binding.itemMedicalHistory.recyclerView, statusText = binding.itemMedicalHistory.placeholderTextView)
        medicationAdapter = PatientMedicationAdapter()
        bindSectionAdapter(adapter = medicationAdapter, recyclerView = binding.itemMedicationHistory.recyclerView, statusText = binding.itemMedicationHistory.placeholderTextView)
        personalSocialAdapter = PatientPersonalSocialAdapter()
        bindSectionAdapter(adapter = personalSocialAdapter, recyclerView = binding.itemPersonalSocialHistory.recyclerView, statusText = binding.itemPersonalSocialHistory.placeholderTextView)
        surgicalAdapter = PatientSurgicalAdapter()
        bindSectionAdapter(adapter = surgicalAdapter, recyclerView = binding.itemSurgicalHistory.recyclerView, statusText = binding.itemSurgicalHistory.placeholderTextView)

        // The collection is tied to the view lifecycle and stops when the view is destroyed.
        // collectLatest drops an unfinished block when a newer history arrives, and the ten
        // submitData calls do not suspend, so each emission is applied in full.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.medicalHistory.collectLatest { history ->
                val lifecycle = viewLifecycleOwner.lifecycle
                drugAdapter.submitData(lifecycle, history.drugAllergies)
                foodAdapter.submitData(lifecycle, history.foodAllergies)
                contactAdapter.submitData(lifecycle, history.contactAllergies)
                otherAdapter.submitData(lifecycle, history.otherAllergies)
                familyAdapter.submitData(lifecycle, history.familyHistory)
                immunizationAdapter.submitData(lifecycle, history.immunizationHistory)
                medicalAdapter.submitData(lifecycle, history.medicalHistory)
                medicationAdapter.submitData(lifecycle, history.medicationHistory)
                personalSocialAdapter.submitData(lifecycle, history.personalSocialHistory)
                surgicalAdapter.submitData(lifecycle, history.surgicalHistory)
            }
        }

        // A missing argument becomes an empty string, so the view model never receives null as the
        // id.
        viewModel.fetchMedicalHistory(arguments?.getString("EXTRA_PATIENT_ID").orEmpty())
    }

    /**
     * Accepts any PagingDataAdapter, so all ten section adapters share one binding path despite
     * their different item types.
     */
    private fun bindSectionAdapter(
        adapter: PagingDataAdapter<*, *>,
        recyclerView: RecyclerView,
        statusText: AppCompatTextView
    ) {
        // Attaching the adapter here, before any data arrives, lets the RecyclerView render pages
        // as soon as submitData delivers them.
        recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Shows the placeholder instead of the list while the section has no items
            adapter.loadStateFlow.collectLatest { loadState ->
                val isEmpty = loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
                statusText.isVisible = isEmpty
                recyclerView.isVisible = !isEmpty
            }
        }
    }

    companion object {
        // Expands or collapses a section and flips the arrow on its title
        private fun toggleSectionVisibility(fragment: MedicalHistoryFragment, view: AppCompatTextView, group: ViewGroup) {
            // The state is read once before changing it, so the visibility and the arrow icon are
            // both derived from the same starting state.
            val isVisible = group.isVisible

            // GONE rather than INVISIBLE, so a collapsed section takes up no layout space.
            group.visibility = if (isVisible) View.GONE else View.VISIBLE

            // compoundDrawables is ordered start, top, end, bottom. This keeps the existing start
            // icon, replaces only the end arrow, and clears top and bottom.
            view.setCompoundDrawablesWithIntrinsicBounds(
                view.compoundDrawables.firstOrNull(),
                null,
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (isVisible) {
                        // A section that was visible is now collapsed, so the arrow returns to its
                        // drop-down state. A section being opened shows the up-state icon instead.
                        R.drawable.ic_drop_down
                    } else {
                        R.drawable.ic_drop_down_up_state
                    }
                ),
                null
            )
        }
    }
}
