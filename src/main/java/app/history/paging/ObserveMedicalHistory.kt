/*
 * Watches the view model's shared events and, for each patient detail state, loads every medical
 * history section for that patient concurrently. All other events are ignored.
 */
package app.history.paging

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment

class ObserveMedicalHistory(private val fragment: MedicalHistoryFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest restarts this block for each new event, and the loaders run inside it,
        // so earlier loaders are cancelled when a newer event arrives.
        fragment.viewModel.sharedEvents.asSharedFlow().collectLatest {
            when (it) {
                is PatientDetailViewState -> coroutineScope {
                    // Every loader reads this same patient, taken from the event.
                    val patient = it.patient
                    // Each section gets its own coroutine, so a slow section does not hold up the
                    // others.
                    launch {
                        DrugAllergyLoader(fragment, patient).load()
                    }
                    launch {
                        FoodAllergyLoader(fragment, patient).load()
                    }
                    launch {
                        ContactAllergyLoader(fragment, patient).load()
                    }
                    launch {
                        OtherAllergyLoader(fragment, patient).load()
                    }
                    launch {
                        FamilyHistoryLoader(fragment, patient).load()
                    }
                    launch {
                        ImmunizationLoader(fragment, patient).load()
                    }
                    launch {
                        // The three paging sections load through fragment methods instead of
                        // loader objects.
                        fragment.loadPatientPaging(patient)
                    }
                    launch {
                        fragment.loadMedicationPaging(patient)
                    }
                    launch {
                        fragment.loadPersonalSocialPaging(patient)
                    }

                    launch {
                        SurgicalHistoryLoader(fragment, patient).load()
                    }
                }
                else -> {}
            }
        }
    }

}
