/*
 * Shows a paged list of a patient's occupations, one row each with job, industry and employer.
 * Rows are diffed with PatientProfileOccupationComparator.
 */
package ph.com.bellano.doctor.ui.history.profile.occupation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.PatientProfileOccupation
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.PatientProfileOccupationComparator
import ph.com.bellano.doctor.databinding.AdapterPatientProfileOccupationBinding

class PatientOccupationAdapter : PagingDataAdapter<PatientProfileOccupation, RecyclerView.ViewHolder>(PatientProfileOccupationComparator()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated without attaching to parent; RecyclerView attaches it.
        return PatientOccupationViewHolder(AdapterPatientProfileOccupationBinding
            .bind(inflater.inflate(R.layout.adapter_patient_profile_occupation, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PatientOccupationViewHolder is created above, so the cast holds.
        val viewHolder = holder as PatientOccupationViewHolder
        // For a null placeholder nothing is set and a recycled row keeps its previous texts.
        getItem(position)?.run {
            viewHolder.binding.also {
                it.presentJobTextView.text = occupation
                it.industryTextView.text = industry
                it.employerTextView.text = employer
            }
        }
    }

}
