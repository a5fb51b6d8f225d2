/*
 * Lists a patient's immunizations from paged data, binding six fields per row: vaccine, brand,
 * series, site, route and next dose. The immunization comparator decides which rows changed when
 * new pages arrive.
 */
package ph.com.bellano.doctor.ui.history.medical.immunization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.model.PatientHistoryImmunization
import ph.com.bellano.doctor.data.comparator.PatientHistoryImmunizationComparator
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryImmunizationBinding

class PatientImmunizationAdapter
    : PagingDataAdapter<PatientHistoryImmunization, PatientImmunizationViewHolder>(PatientHistoryImmunizationComparator()) {
    override fun onBindViewHolder(holder: PatientImmunizationViewHolder, position: Int) {
        // A placeholder position yields null, and then none of the six views is updated.
        val item = getItem(position)
        if (item != null) {
            holder.binding.vaccineTextView.text = item.vaccine
            holder.binding.brandNameTextView.text = item.brandName
            holder.binding.seriesTextView.text = item.series
            holder.binding.siteTextView.text = item.siteGiven
            holder.binding.routeTextView.text = item.route
            // The next dose value is shown as given, with no date formatting here.
            holder.binding.nextDoseOnTextView.text = item.nextDoseOn
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientImmunizationViewHolder {
        // Inflated unattached, since RecyclerView adds rows itself.
        return PatientImmunizationViewHolder(AdapterPatientHistoryImmunizationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
