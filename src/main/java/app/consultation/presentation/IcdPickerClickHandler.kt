/*
 * Works as a View click listener that opens the ICD picker activity through the fragment's result
 * launcher, so the chosen code returns to that launcher's callback.
 */
package app.consultation.presentation

import android.view.View
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteFragment
import ph.com.bellano.doctor.ui.icd.IcdActivity

/**
 * Opens the ICD-10 picker through the fragment's activity result launcher.
 */
class IcdPickerClickHandler(
    val fragment: ConsultationNoteFragment,
    val variant: Int
) : (View) -> Unit {
    fun onClick(view: View) {
        when (variant) {
            // requireActivity throws if the fragment is not attached, so this must run while the
            // fragment is shown.
            0 -> fragment.activityResultLauncher.launch(IcdActivity.createIntent(fragment.requireActivity()))
            else -> fragment.activityResultLauncher.launch(IcdActivity.createIntent(fragment.requireActivity()))
        }
    }

    override fun invoke(view: View) {
        when (variant) {
            0 -> onClick(view)
            else -> onClick(view)
        }
    }
}
