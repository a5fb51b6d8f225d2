/*
 * Shows one patient's name and a paged list of their records, and opens a record's details when a
 * row is tapped. onViewCreated finds the layout's views and builds the binding and adapter. It
 * then starts collecting view model events in the view's scope and starts loading the patient in
 * the view model's scope. showPatientInfo sets the name and starts paging the records, and deliver
 * is the adapter's click callback. The binding is held only between onViewCreated and
 * onDestroyView.
 */
package ph.com.bellano.doctor.ui.main.patient.record.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.callback.ValueCallback

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import patientrecord.list.flows.PatientLoader
import patientrecord.list.flows.PatientPagingLoader
import patientrecord.list.flows.ViewModelEventCollector
import ph.com.bellano.doctor.data.model.Patient

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.FragmentPatientRecordListBinding

@AndroidEntryPoint
class PatientRecordListFragment : Hilt_PatientRecordListFragment(R.layout.fragment_patient_record_list), ValueCallback<Appointment> {

    /**
     * Supplies the patientId that PatientLoader receives in onViewCreated.
     */
    private val navArgs by navArgs<PatientRecordListFragmentArgs>()
    /**
     * The view model is scoped to the fragment, so the same instance and its scope outlive a
     * recreation of the view.
     */
    val viewModel by viewModels<PatientRecordListViewModel>()

    /**
     * The binding is nullable so the views can be dropped in onDestroyView. showPatientInfo reads
     * it with safe calls and skips setting the name once it is null.
     */
    private var binding: FragmentPatientRecordListBinding? = null
    /**
     * The adapter is replaced each time the view is created. It is lateinit, so reading it before
     * onViewCreated throws.
     */
    internal lateinit var adapter: PatientRecordListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Look up every view of the layout, remembering which id is missing
        var missingId = R.id.patientImageView
        val patientImageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (patientImageView != null) {
            missingId = R.id.patientNameTextView
            val patientNameTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (patientNameTextView != null) {
                missingId = R.id.profilePictureCardView
                // The card is only checked for presence; the binding does not keep it.
                if (ViewBindings.findChildViewById<CardView>(view, missingId) != null) {
                    missingId = R.id.recordRecyclerView
                    val recordRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                    if (recordRecyclerView != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                        if (toolbar != null) {
                            // The root cast requires the layout's root to be a LinearLayout.
                            binding = FragmentPatientRecordListBinding(
                                view as LinearLayout,
                                patientImageView,
                                patientNameTextView,
                                recordRecyclerView,
                                toolbar
                            )
                            binding!!.apply {
                                // The toolbar's navigation button hands off to the activity's back
                                // handling.
                                toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
                                // The fragment itself is the click callback, so row taps land in
                                // deliver.
                                adapter = PatientRecordListAdapter(AppointmentComparator(), this@PatientRecordListFragment)
                                recordRecyclerView.adapter = adapter

                                // The collector lives in the view's lifecycleScope and is cancelled
                                // with the view. It shows the loaded patient and then their records.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    ViewModelEventCollector(this@PatientRecordListFragment)
                                }

                                val patientId = navArgs.patientId
                                // viewModelScope is tied to the view model rather than the view,
                                // unlike the collector above. This load therefore keeps running
                                // across a view recreation, and it can finish after the view is
                                // gone.
                                viewModel.viewModelScope.launch {
                                    PatientLoader(viewModel, patientId)
                                }
                            }
                            // This is the success path; falling through means a lookup failed.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Shows the patient's name and pages the patient's completed consultations into the list.
     */
    fun showPatientInfo(patient: Patient) {
        // Blank parts are dropped before joining, so "First", " ", "Last" becomes "First Last"
        // with no double space.
        binding?.patientNameTextView?.text = listOf(patient.firstName, patient.middleName, patient.lastName).filter { it.isNotBlank() }.joinToString(" ")
        // Launched in the view's lifecycleScope, so paging stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            PatientPagingLoader(this@PatientRecordListFragment, patient)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them while it has no view.
        binding = null
    }

    /**
     * Called from a row's click handler with that row's appointment. Only its id is passed to the
     * details screen.
     */
    override fun deliver(item: Appointment) {
        findNavController().navigate(PatientRecordListFragmentDirections.navigateToPatientRecordDetailsFragment(item.id))
    }
}
