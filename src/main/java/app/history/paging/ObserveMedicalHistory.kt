package app.history.paging

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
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
        // collectLatest restarts this block for each new event, and the loaders run inside it,
        // so earlier loaders are cancelled when a newer event arrives.
        fragment.viewModel.sharedEvents.asSharedFlow().collectLatest {
            when (it) {
                is PatientDetailViewState -> coroutineScope {
                    val patient = it.patient
                    // Each loader gets its own coroutine so the loaders run side by side and a
                    // slow loader never delays the others.
                    launch {
                        DrugAllergyLoader(fragment, patient)(this)
                    }
                    launch {
                        FoodAllergyLoader(fragment, patient)(this)
                    }
                    launch {
                        ContactAllergyLoader(fragment, patient)(this)
                    }
                    launch {
                        OtherAllergyLoader(fragment, patient)(this)
                    }
                    launch {
                        FamilyHistoryLoader(fragment, patient)(this)
                    }
                    launch {
                        ImmunizationLoader(fragment, patient)(this)
                    }
                    launch {
                        PatientPagingLoader(fragment, patient)(this)
                    }
                    launch {
                        MedicationPagingLoader(fragment, patient)(this)
                    }
                    launch {
                        PersonalSocialPagingLoader(fragment, patient)(this)
                    }

                    launch {
                        SurgicalHistoryLoader(fragment, patient)(this)
                    }
                }
                else -> {}
            }
        }
    }

}
