/*
 * Shows patient allergies from paged data, one substance name per row, with the allergy comparator
 * deciding which rows changed between pages.
 */
package ph.com.bellano.doctor.ui.history.medical.allergy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.model.PatientHistoryAllergy
import ph.com.bellano.doctor.data.comparator.PatientHistoryAllergyComparator
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryAllergyBinding

class PatientAllergyAdapter : PagingDataAdapter<PatientHistoryAllergy, PatientAllergyViewHolder>(PatientHistoryAllergyComparator()) {
    override fun onBindViewHolder(holder: PatientAllergyViewHolder, position: Int) {
        // getItem is null for a placeholder that is not loaded yet, and the row is then left as it
        // was last bound.
        val item = getItem(position)
        if (item != null) {
            // The layout's root is the text view itself
            holder.binding.root.text = item.substance
        }
    }

    /**
     * Inflated without attaching, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientAllergyViewHolder {
        return PatientAllergyViewHolder(AdapterPatientHistoryAllergyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
