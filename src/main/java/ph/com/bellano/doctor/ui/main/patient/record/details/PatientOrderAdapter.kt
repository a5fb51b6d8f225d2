/*
 * Lists a patient's medical orders, showing one text row per order name, drawn from the public
 * items list.
 */
package ph.com.bellano.doctor.ui.main.patient.record.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.AdapterPatientOrderBinding
import app.model.MedicalOrder

class PatientOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly, and nothing here calls a notify method, so they must notify
     * the adapter after changing it.
     */
    val items = ArrayList<MedicalOrder>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only ever returns PatientOrderViewHolder, so this cast holds for
        // every position.
        holder as PatientOrderViewHolder

        val item = items[position]

        with(holder.binding) {
            rootTextView.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = AdapterPatientOrderBinding.bind(
            layoutInflater.inflate(
                R.layout.adapter_patient_order,
                parent,
                false
            )
        )

        return PatientOrderViewHolder(binding)
    }

}
