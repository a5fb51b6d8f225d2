/*
 * Lists a patient's prescriptions from the public items list, binding medication, quantity, brand
 * and notes into each row. Callers must notify the adapter after changing items.
 */
package ph.com.bellano.doctor.ui.main.patient.record.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.AdapterPatientPrescriptionBinding
import app.model.MedicalPrescription

class PatientPrescriptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<MedicalPrescription>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This holds because onCreateViewHolder only builds PatientPrescriptionViewHolder.
        holder as PatientPrescriptionViewHolder

        val item = items[position]

        with(holder.binding) {
            prescriptionNameTextView.text = item.medication
            // A null number shows as empty text rather than "null"; a number of 3 shows as "3".
            quantityTextView.text = "${item.number ?: ""}"
            brandTextView.text = item.brandName
        }

        with(holder.binding.notesTextView) {
            text = item.notes
            // Visibility is set both ways because holders are recycled: a row that hid empty notes
            // must show them again when it is rebound to an item that has notes.
            visibility = if (item.notes.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = AdapterPatientPrescriptionBinding.bind(
            layoutInflater.inflate(
                R.layout.adapter_patient_prescription,
                parent,
                false
            )
        )

        return PatientPrescriptionViewHolder(binding)
    }

}
