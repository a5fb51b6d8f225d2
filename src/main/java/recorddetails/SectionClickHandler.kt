/*
 * Click handler that toggles one collapsible section of the record details screen, chosen by
 * index.
 */
package recorddetails

import android.view.View
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsFragment

class SectionClickHandler(
    private val fragment: PatientRecordDetailsFragment,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Each index toggles one collapsible section: its header text view and its content root
        when (index) {
            // binding!! throws if the binding is null, so clicks must arrive while it is set.
            0 -> PatientRecordDetailsFragment.toggleCollapse(fragment, fragment.binding!!.consultationNotesTextView, fragment.binding!!.consultationNotesBinding.root)
            // Any index other than 0 or 1, including negatives, toggles the medical certificate
            // section.
            1 -> PatientRecordDetailsFragment.toggleCollapse(fragment, fragment.binding!!.orderPrescriptionTextView, fragment.binding!!.orderPrescriptionBinding.root)
            else -> PatientRecordDetailsFragment.toggleCollapse(fragment, fragment.binding!!.medicalCertificateTextView, fragment.binding!!.medicalCertificateBinding.root)
        }
    }
}
