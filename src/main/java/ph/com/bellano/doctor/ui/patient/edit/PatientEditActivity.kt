/*
 * Builds the patient edit screen. It inflates the binding and attaches validation rules, with
 * string-resource messages, to the name and birthdate fields. It stops the birthdate picker at
 * today and routes the save and cancel buttons through throttled click handlers. It then starts
 * collecting screen events and launches the patient load.
 */
package ph.com.bellano.doctor.ui.patient.edit

import app.appointment.ChatHelpers
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseActivity
import ph.com.bellano.doctor.databinding.ActivityPatientEditBinding
import extensions.setOnSafeClickListener as onThrottleClick
import app.hilt.store.DateFieldBinder
import app.patientedit.LoadPatientAction
import app.patientedit.PatientEditClickAction
import app.patientedit.PatientEditEventCollector

class PatientEditActivity : BaseActivity() {

    /**
     * Assigned first in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityPatientEditBinding

    /**
     * The viewModels delegate resolves this lazily on first access. The same instance outlives
     * configuration changes.
     */
    val viewModel: PatientEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView, because every later step reads its
        // views.
        viewBinding = ActivityPatientEditBinding.inflate(layoutInflater)
        viewBinding.run {
            setContentView(root)
            applySystemBarInsets(root)
            toolbar.setNavigationOnClickListener { finish() }

            // Name Rules
            firstNameInputFieldLayout.let { tiled ->
                val nameRuleMessage =
                    getString(R.string.patient_edit_first_name_error_required)
                // The first and last names each get a required rule and a format rule.
                tiled.addRule(nameRuleMessage, null)
                val nameFormatRuleMessage = getString(R.string.patient_edit_first_name_error_format)
                tiled.addTextRule(nameFormatRuleMessage)
            }
            // The middle name gets only a format rule, with no required rule.
            middleNameInputFieldLayout.let { tiled ->
                val nameFormatRuleMessage = getString(R.string.patient_edit_middle_name_error_format)
                tiled.addTextRule(nameFormatRuleMessage)
            }
            lastNameInputFieldLayout.let { tiled ->
                val nameRuleMessage =
                    getString(R.string.patient_edit_last_name_error_required)
                tiled.addRule(nameRuleMessage, null)
                val nameFormatRuleMessage = getString(R.string.patient_edit_last_name_error_format)
                tiled.addTextRule(nameFormatRuleMessage)
            }

            // Birthdate Rules
            birthdateInputFieldLayout.let { tiled ->
                val physicianRuleMessage =
                    getString(R.string.patient_edit_birthdate_error_required)
                // The birthdate gets only a required rule here.
                tiled.addRule(physicianRuleMessage, null)
            }
            // A birthdate can't be later than today.
            DateFieldBinder.setRangeEndToToday(ChatHelpers.getDatePicker(birthdateTextView))

            // Listener
            saveButton.onThrottleClick(PatientEditClickAction(this@PatientEditActivity, 1))
            // Cancel closes the screen the same way as the toolbar's navigation button.
            cancelButton.onThrottleClick { finish() }

            // Flow Observers
            lifecycleScope.launch { PatientEditEventCollector(this@PatientEditActivity).collect() }

            // A missing extra becomes an empty string, so the load always receives a non-null id.
            // The load runs in viewModelScope, so rotation doesn't cancel it. Each onCreate still
            // starts another one.
            intent.getStringExtra("EXTRA_PATIENT_ID").orEmpty()
                .let { viewModel.viewModelScope.launch { LoadPatientAction(viewModel, it).execute() } }
        }
    }
}
