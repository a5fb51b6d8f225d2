/*
 * Shows paged medication history entries in a RecyclerView, inflating one row layout per holder
 * and filling its generic name, date, dosage, brand, quantity and signa text on each bind.
 */
package ph.com.bellano.doctor.ui.history.medical.medication

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.PatientHistoryMedication
import ph.com.bellano.doctor.data.comparator.PatientHistoryMedicationComparator
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryMedicationBinding

class PatientMedicationAdapter :
    PagingDataAdapter<PatientHistoryMedication, RecyclerView.ViewHolder>(PatientHistoryMedicationComparator()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds since onCreateViewHolder ignores viewType and only creates
        // PatientMedicationViewHolder.
        val patientHistoryMedicationHolder = holder as PatientMedicationViewHolder
        val patientHistoryMedication = getItem(position)
        // A null item, which getItem gives for an unloaded placeholder, leaves the row unchanged.
        patientHistoryMedication?.let {
            patientHistoryMedicationHolder.binding.genericNameTextView.text = it.genericName
            patientHistoryMedicationHolder.binding.dateTextView.text = it.datePrescribed
            patientHistoryMedicationHolder.binding.dosageTextView.text = it.dosage
            patientHistoryMedicationHolder.binding.brandNameTextView.text = it.brandName
            // The string template turns quantity into its string form before it is assigned to the
            // text view.
            patientHistoryMedicationHolder.binding.quantityTextView.text = "${it.quantity}"
            patientHistoryMedicationHolder.binding.signaTextView.text = it.signa
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PatientMedicationViewHolder(
            AdapterPatientHistoryMedicationBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
}
