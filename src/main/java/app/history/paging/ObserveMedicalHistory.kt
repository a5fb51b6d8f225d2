package app.history.paging

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment

/**
 * Fans each PatientDetailViewState out to every history section loader, so all sections load for
 * the same patient.
 */
class ObserveMedicalHistory(private val fragment: MedicalHistoryFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest restarts this block for each new event, but the loaders run on
        // lifecycleScope, so earlier loaders keep running until the fragment's lifecycle ends.
        fragment.viewModel.sharedEvents.asSharedFlow().collectLatest {
            when (it) {
                is PatientDetailViewState -> {
                    val patient = it.patient
                    // Each loader gets its own coroutine so the loaders run side by side and a
                    // slow loader never delays the others.
                    fragment.lifecycleScope.launch {
                        DrugAllergyLoader(fragment, patient)(this)
                    }
                    fragment.lifecycleScope.launch {
                        FoodAllergyLoader(fragment, patient)(this)
                    }
                    fragment.lifecycleScope.launch {
                        ContactAllergyLoader(fragment, patient)(this)
                    }
                    fragment.lifecycleScope.launch {
                        OtherAllergyLoader(fragment, patient)(this)
                    }
                    fragment.lifecycleScope.launch {
                        FamilyHistoryLoader(fragment, patient)(this)
                    }
                    fragment.lifecycleScope.launch {
                        ImmunizationLoader(fragment, patient)(this)
                    }
                    fragment.lifecycleScope.launch {
                        PatientPagingLoader(fragment, patient)(this)
                    }
                    fragment.lifecycleScope.launch {
                        MedicationPagingLoader(fragment, patient)(this)
                    }
                    fragment.lifecycleScope.launch {
                        PersonalSocialPagingLoader(fragment, patient)(this)
                    }

                    fragment.lifecycleScope.launch {
                        SurgicalHistoryLoader(fragment, patient)(this)
                    }
                }
                else -> {}
            }
        }
    }

}
