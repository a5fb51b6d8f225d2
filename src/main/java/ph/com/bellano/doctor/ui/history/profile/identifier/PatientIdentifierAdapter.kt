/*
 * Shows a paged list of a patient's identifier files, one row per file name, and passes a tapped
 * row's item to the given ValueCallback. The click listener is attached once per holder in
 * onCreateViewHolder. It looks up the current item at tap time rather than at bind time, so
 * recycled rows report the item they now show.
 */
package ph.com.bellano.doctor.ui.history.profile.identifier

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import app.model.PatientProfileIdentifier
import extensions.setOnSafeClickListener as setClickListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.PatientProfileIdentifierComparator
import ph.com.bellano.doctor.databinding.AdapterPatientProfileIdentifierBinding

class PatientIdentifierAdapter(itemClickListener: ValueCallback<PatientProfileIdentifier>)
    : PagingDataAdapter<PatientProfileIdentifier, RecyclerView.ViewHolder>(PatientProfileIdentifierComparator()) {

    /**
     * Held as a public property; the same callback serves every row.
     */
    val itemClickListener: ValueCallback<PatientProfileIdentifier> = itemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = PatientIdentifierViewHolder(AdapterPatientProfileIdentifierBinding.bind(inflater.inflate(R.layout.adapter_patient_profile_identifier, parent, false)))
        viewHolder.itemView.setClickListener {
            // NO_POSITION comes up while a row is being removed or the list is updating; such
            // taps, and taps on a null placeholder, deliver nothing.
            viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { item ->
                itemClickListener.deliver(item)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PatientIdentifierViewHolder is ever created, so the cast holds.
        val viewHolder = holder as PatientIdentifierViewHolder
        // A null placeholder sets nothing, leaving a recycled row's old file name in place.
        getItem(position)?.run {
            viewHolder.binding.also {
                it.filenameTextView.text = fileName
            }
        }
    }

}
