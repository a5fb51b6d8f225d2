/*
 * Shows an editable list of MedicalPrescription rows with medication, quantity, brand name and
 * notes fields, and reports the prescriptions that have a medication to inputChangeListener. Each
 * holder gets a callback that sends getFilledPrescriptions() to the adapter's listener. On bind,
 * every field's watcher, kept in that field's tag, is replaced by one tied to the row's current
 * prescription, and then the field's text is set. The list grows through addEmptyPrescription, the
 * only place in this class that notifies RecyclerView of a change.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MedicalPrescription
import ph.com.bellano.doctor.databinding.AdapterPrescriptionBinding
import app.prescription.entry.PrescriptionTextWatcher

class PrescriptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val prescriptions = mutableListOf<MedicalPrescription>()

    lateinit var inputChangeListener: (List<MedicalPrescription>) -> Unit

    /**
     * Appends a blank row and notifies only its position; for example, a list of 2 becomes 3 and
     * position 2 is inserted.
     */
    fun addEmptyPrescription() {
        prescriptions.add(
            MedicalPrescription("", "", null, "", "")
        )

        // notify adapter
        notifyItemInserted(prescriptions.count() - 1)
    }

    /**
     * A row with only a quantity or notes but no medication is left out, e.g. ["Amoxicillin", ""]
     * gives one prescription.
     */
    fun getFilledPrescriptions(): List<MedicalPrescription> {
        return prescriptions.filter { it.medication.isNotEmpty() }
    }

    override fun getItemCount(): Int = prescriptions.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AdapterPrescriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            // The callback reads the adapter's listener when it runs, not when the holder is
            // created.
            val holder = PrescriptionViewHolder(
                binding = this,
                inputChangeListener = {
                    inputChangeListener(getFilledPrescriptions())
                }
            )
            holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val prescription = prescriptions[position]
        (holder as PrescriptionViewHolder).run {

            // Each field gets its own watcher index, 0 to 3 here; the order row uses 4. A rebound row
            // first drops the watchers of the prescription it showed before.
            (binding.medicationEditText.tag as? PrescriptionTextWatcher)?.let { binding.medicationEditText.removeTextChangedListener(it) }
            // The watcher is stored in the tag so the next bind of this view can find and remove
            // it.
            binding.medicationEditText.addTextChangedListener(
                PrescriptionTextWatcher(0, this, prescription).also { binding.medicationEditText.tag = it }
            )
            binding.medicationEditText.setText(prescription.medication)

            (binding.quantityEditText.tag as? PrescriptionTextWatcher)?.let { binding.quantityEditText.removeTextChangedListener(it) }
            binding.quantityEditText.addTextChangedListener(
                PrescriptionTextWatcher(1, this, prescription).also { binding.quantityEditText.tag = it }
            )
            // A null quantity is shown as an empty field rather than as "null".
            binding.quantityEditText.setText(prescription.number?.toString() ?: "")

            (binding.brandNameEditText.tag as? PrescriptionTextWatcher)?.let { binding.brandNameEditText.removeTextChangedListener(it) }
            binding.brandNameEditText.addTextChangedListener(
                PrescriptionTextWatcher(2, this, prescription).also { binding.brandNameEditText.tag = it }
            )
            binding.brandNameEditText.setText(prescription.brandName)

            (binding.detailEditText.tag as? PrescriptionTextWatcher)?.let { binding.detailEditText.removeTextChangedListener(it) }
            binding.detailEditText.addTextChangedListener(
                PrescriptionTextWatcher(3, this, prescription).also { binding.detailEditText.tag = it }
            )
            binding.detailEditText.setText(prescription.notes)
        }
    }
}
