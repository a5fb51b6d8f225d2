/*
 * Shows a patient's surgical history entries as a paged RecyclerView list, one row per entry.
 * onCreateViewHolder inflates the row layout and checks that each label and value view is present.
 * It then wraps the five value views in a binding held by PatientSurgicalViewHolder.
 * onBindViewHolder later copies one entry's text fields into those views. The paging base class
 * uses PatientHistorySurgicalComparator as its DiffUtil item callback to work out how rows change
 * between loads.
 */
package ph.com.bellano.doctor.ui.history.medical.surgical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.PatientHistorySurgical
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.PatientHistorySurgicalComparator
import ph.com.bellano.doctor.databinding.AdapterPatientHistorySurgicalBinding

class PatientSurgicalAdapter() :
    PagingDataAdapter<PatientHistorySurgical, RecyclerView.ViewHolder>(
        PatientHistorySurgicalComparator(),
    ) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet. In that case the views
        // are left as they were.
        val item = getItem(position)
        if (item != null) {
            // The cast holds because onCreateViewHolder only ever returns
            // PatientSurgicalViewHolder and no other view type is declared.
            with((holder as PatientSurgicalViewHolder).binding) {
                // Each entry field maps to the value view of the same topic; operationIllness goes
                // to the operation view.
                operationTextView.text = item.operationIllness
                dateTextView.text = item.date
                indicationTextView.text = item.indication
                hospitalTextView.text = item.hospital
                remarksTextView.text = item.remarks
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params are resolved.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_patient_history_surgical, parent, false)
        // Every label and value view must be present; the last id checked is reported when one is missing
        var viewId = R.id.dateLabelTextView
        // Label views are only checked for presence and are not kept, since the binding receives
        // just the root and the five value views.
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) != null) {
            viewId = R.id.dateTextView
            val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
            if (dateTextView != null) {
                viewId = R.id.hospitalLabelTextView
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) != null) {
                    viewId = R.id.hospitalTextView
                    val hospitalTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
                    if (hospitalTextView != null) {
                        viewId = R.id.indicationLabelTextView
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) != null) {
                            viewId = R.id.indicationTextView
                            val indicationTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
                            if (indicationTextView != null) {
                                viewId = R.id.operationLabelTextView
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) != null) {
                                    viewId = R.id.operationTextView
                                    val operationTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
                                    if (operationTextView != null) {
                                        viewId = R.id.remarksLabelTextView
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, viewId) != null) {
                                            viewId = R.id.remarksTextView
                                            val remarksTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, viewId)
                                            if (remarksTextView != null) {
                                                // The arguments follow the binding's constructor
                                                // order: date, hospital, indication, operation,
                                                // remarks. That order differs from the bind order.
                                                // The root cast to ConstraintLayout throws
                                                // ClassCastException if the layout's root is a
                                                // different view type.
                                                return PatientSurgicalViewHolder(
                                                    AdapterPatientHistorySurgicalBinding(
                                                        view as ConstraintLayout,
                                                        dateTextView,
                                                        hospitalTextView,
                                                        indicationTextView,
                                                        operationTextView,
                                                        remarksTextView,
                                                    ),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returns null, and viewId then holds that id. For
        // example, if the hospital value view is absent, the message names hospitalTextView, not
        // any id checked after it.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId),
        )
    }
}
