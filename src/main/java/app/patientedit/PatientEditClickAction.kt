/*
 * Handles the edit screen's callbacks, with the branch chosen by type. Type 0 and every type other
 * than 1 close the activity. Type 1 checks four input fields and either shows a warning dialog or
 * reads the form and launches SavePatientAction in viewModelScope. The save reports back only
 * through the view model's events, not to this handler.
 */
package app.patientedit

import android.view.View
import androidx.lifecycle.viewModelScope
import app.appointment.ChatHelpers
import app.util2.DialogAndQueryHelper
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.widget.InputFieldLayout
import ph.com.bellano.doctor.ui.patient.edit.PatientEditActivity

internal class PatientEditClickAction(
  private val activity: PatientEditActivity,
  private val type: Int,
) : (Any?) -> Unit {
  override fun invoke(param: Any?) {
    when (type) {
      // Used as a Boolean callback; the value itself is ignored
      0 -> {
        // The cast throws ClassCastException for a non-Boolean, so finish is reached only for a
        // Boolean.
        param as Boolean
        activity.finish()
      }
      1 -> activity.apply {
        param as View
        // Run validation
        viewBinding.firstNameInputFieldLayout.updateError(false)
        viewBinding.middleNameInputFieldLayout.updateError(false)
        viewBinding.lastNameInputFieldLayout.updateError(false)
        viewBinding.birthdateInputFieldLayout.updateError(false)

        // Stops at the first field that reports an error
        val hasInputError = InputFieldLayout.hasError(viewBinding.firstNameInputFieldLayout) ||
          InputFieldLayout.hasError(viewBinding.middleNameInputFieldLayout) ||
          InputFieldLayout.hasError(viewBinding.lastNameInputFieldLayout) ||
          InputFieldLayout.hasError(viewBinding.birthdateInputFieldLayout)

        when {
          // Any field error blocks the save, and the user sees only a warning dialog with the
          // input-error message.
          hasInputError -> {
            DialogAndQueryHelper.createAlertDialog(this, this).apply {
              showWarning()
              setMessage(activity.getString(R.string.patient_edit_save_input_error))
              show()
            }
          }
          else -> {
            // A missing extra becomes an empty id, which is still passed on to SavePatientAction.
            val patientId = intent.getStringExtra("EXTRA_PATIENT_ID").orEmpty()
            // Names are trimmed, so " Ana " is saved as "Ana".
            val firstName = viewBinding.firstNameEditText.text.toString().trim()
            val middleName = viewBinding.middleNameEditText.text.toString().trim()
            val lastName = viewBinding.lastNameEditText.text.toString().trim()
            // Gender is the checked button's label in lower case, so a label "Male" gives "male";
            // with no button checked it is an empty string.
            val gender = when (viewBinding.genderRadioGroup.checkedRadioButtonId) {
              R.id.genderMaleRadioButton -> viewBinding.genderMaleRadioButton.text.toString().lowercase()
              R.id.genderFemaleRadioButton -> viewBinding.genderFemaleRadioButton.text.toString().lowercase()
              else -> ""
            }
            // Birthdate is null when the picker has no selected date, and that null is passed to
            // the save unchanged.
            val birthdate = ChatHelpers.getDatePicker(viewBinding.birthdateTextView).getSelectedDateTime()?.toLocalDate()
            // All view values are read before the launch, so the coroutine works only with plain
            // strings and a date.
            viewModel.viewModelScope.launch {
              SavePatientAction(
                viewModel = viewModel,
                patientId = patientId,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                gender = gender,
                birthdate = birthdate,
              ).execute()
            }
          }
        }

      }
      else -> {
        // Any other type expects a View; a different argument fails the cast before finish.
        param as View
        activity.finish()
      }
    }
  }
}
