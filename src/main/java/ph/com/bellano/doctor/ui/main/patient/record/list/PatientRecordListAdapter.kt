/*
 * Turns paged Appointment items into list rows. Each row shows the doctor's photo, name,
 * specialties and hospitals, plus the completion date. onCreateViewHolder inflates the item layout
 * and checks each needed view before wrapping them in a binding. onBindViewHolder fills those
 * views and stores the appointment on the holder. Clicks are not handled here: the constructor's
 * listener is passed to every holder, and the holder reports its bound appointment back to it.
 */
package ph.com.bellano.doctor.ui.main.patient.record.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.callback.ValueCallback

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterPatientRecordBinding

import extensions.formatDate as toDateString

/**
 * PagingDataAdapter uses the comparator to diff successive pages. The listener is only forwarded
 * to each new view holder.
 */
internal class PatientRecordListAdapter(
    diffCallback: AppointmentComparator,
    private val itemClickListener: ValueCallback<Appointment>
) : PagingDataAdapter<Appointment, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PatientRecordListViewHolder.
        val patientRecordListViewHolder = (holder as PatientRecordListViewHolder)
        // getItem returns null for a position whose page has not loaded yet, and such a row is
        // left unbound.
        getItem(position)?.let {
            patientRecordListViewHolder.apply appointment@{
                // The appointment is stored on the holder so its click handler reports whichever
                // appointment the row shows now. That handler is set once, when the holder is
                // made, so it stays correct after recycling.
                appointment = it
                with(binding) {
                    // The same round placeholder shows while loading and when the request fails,
                    // so a missing or bad picture path still yields an avatar.
                    Glide.with(doctorImageView)
                        .load("https://gw.clinic.example/api/v2/app/clinic/public/files/image/retrieve?container=doctors-onboarding&path=${it.doctor.profilePicturePath}")
                        .placeholder(R.drawable.placeholder_avatar_round)
                        .error(R.drawable.placeholder_avatar_round)
                        .into(doctorImageView)
                    doctorNameTextView.text = it.doctor.getFullName()
                    // Entries are trimmed and joined by a bare comma, so [" Cardiology",
                    // "Pediatrics "] shows "Cardiology,Pediatrics". An empty list gives empty
                    // text, and the next line then hides the view.
                    specialtyTextView.text = it.doctor.specialties.joinToString(separator = ",") { specialty -> specialty.trim() }
                    specialtyTextView.visibility = if (specialtyTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
                    hospitalTextView.text = it.doctor.hospitalAffiliation.joinToString(separator = ",") { hospital -> hospital.trim() }
                    hospitalTextView.visibility = if (hospitalTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
                    // With no completion time the text is set to null, so the row shows no date.
                    completedTextView.text = it.completedAt?.toDateString("MMM dd, yyyy")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_patient_record, parent, false)
        // Look up every view of the item layout, remembering which id is missing
        var missingId = R.id.arrowImageView
        // missingId is advanced before each lookup, so the exception below names the first view
        // not found. The arrow is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = R.id.completedTextView
            val completedTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (completedTextView != null) {
                missingId = R.id.doctorImageView
                val doctorImageView = ViewBindings.findChildViewById<CircleImageView>(view, missingId)
                if (doctorImageView != null) {
                    missingId = R.id.doctorNameTextView
                    val doctorNameTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (doctorNameTextView != null) {
                        missingId = R.id.hospitalTextView
                        val hospitalTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (hospitalTextView != null) {
                            missingId = R.id.specialtyTextView
                            val specialtyTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (specialtyTextView != null) {
                                // The root is cast to ConstraintLayout, so the item layout's root
                                // must be one.
                                val itemBinding = AdapterPatientRecordBinding(
                                    view as ConstraintLayout,
                                    completedTextView,
                                    doctorImageView,
                                    doctorNameTextView,
                                    hospitalTextView,
                                    specialtyTextView
                                )
                                return PatientRecordListViewHolder(itemBinding, itemClickListener)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup above returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
