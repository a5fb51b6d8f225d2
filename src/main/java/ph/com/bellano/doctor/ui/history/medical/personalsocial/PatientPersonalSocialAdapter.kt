/*
 * Shows paged personal and social history entries in a RecyclerView; each bind turns the smoker
 * flag into one of two string resources and copies the alcohol, drugs, diet, physical activity and
 * remarks text into the row.
 */
package ph.com.bellano.doctor.ui.history.medical.personalsocial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.PatientHistoryPersonalSocial
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.PatientHistoryPersonalSocialComparator
import ph.com.bellano.doctor.databinding.AdapterPatientHistoryPersonalSocialBinding

class PatientPersonalSocialAdapter :
    PagingDataAdapter<PatientHistoryPersonalSocial, RecyclerView.ViewHolder>(PatientHistoryPersonalSocialComparator()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and only creates
        // PatientPersonalSocialViewHolder.
        val patientHistoryPersonalSocialHolder = holder as PatientPersonalSocialViewHolder
        val patientHistoryPersonalSocial = getItem(position)
        // Null from getItem marks a placeholder that has not loaded yet; the row is then left
        // unchanged.
        patientHistoryPersonalSocial?.let {
            // The boolean is mapped to a localized label through the row's own context, so true
            // shows the smoker string and false shows the non-smoker string.
            patientHistoryPersonalSocialHolder.binding.smokerTextView.text = holder.binding.root.context.getString(
                if(it.isSmoker)
                    R.string.history_personal_social_smoking_smoker
                else
                    R.string.history_personal_social_smoking_none_smoker
            )
            patientHistoryPersonalSocialHolder.binding.alcoholTextView.text = it.alcohol
            patientHistoryPersonalSocialHolder.binding.drugTextView.text = it.drugs
            patientHistoryPersonalSocialHolder.binding.dietTextView.text = it.diet
            patientHistoryPersonalSocialHolder.binding.activityTextView.text = it.physicalActivity
            patientHistoryPersonalSocialHolder.binding.remarksTextView.text = it.remarks
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row itself; parent is still passed so
     * its layout params are applied to the inflated root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PatientPersonalSocialViewHolder(
            AdapterPatientHistoryPersonalSocialBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
}
