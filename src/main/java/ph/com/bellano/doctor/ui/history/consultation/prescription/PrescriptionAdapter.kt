/*
 * Shows a consultation's prescriptions as rows, formatting each item's medication, count, brand
 * name and notes through string resources into the row's three text views.
 */
package ph.com.bellano.doctor.ui.history.consultation.prescription

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MedicalPrescription
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.AdapterHistoryPrescriptionBinding

class PrescriptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<MedicalPrescription>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns PrescriptionViewHolder.
        val viewHolder = holder as PrescriptionViewHolder
        val prescription = items[position]

        prescription.apply {
            viewHolder.binding.apply {
                // A null count becomes an empty string before formatting, and the formatted string
                // is parsed as HTML so markup in the resource shows as styling.
                nameCountTextView.text = Html.fromHtml(root.context.getString(R.string.history_prescription_brand_and_count, medication, number?.toString() ?: ""), Html.FROM_HTML_MODE_COMPACT)

                brandNameTextView.text = root.context.getString(R.string.history_prescription_brand_name, brandName)

                // Brand name and notes are passed straight into their resource formats with no
                // empty-value handling.
                descriptionTextView.text = root.context.getString(R.string.history_prescription_description, notes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterHistoryPrescriptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PrescriptionViewHolder(binding)
    }
}
