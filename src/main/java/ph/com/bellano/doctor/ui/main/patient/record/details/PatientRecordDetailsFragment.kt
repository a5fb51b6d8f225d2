/*
 * Shows one patient record for the appointment id passed in the navigation arguments, with three
 * collapsible sections and pull-to-refresh. onRefresh asks the view model to load the record, and
 * every event the view model emits stops the refresh spinner. A second collector built from this
 * fragment runs alongside. The binding exists only between onViewCreated and onDestroyView.
 */
package ph.com.bellano.doctor.ui.main.patient.record.details

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import recorddetails.DropdownAnimatorListener
import recorddetails.EventFlowCollectionCoroutine
import recorddetails.VisibilityAnimatorListener
import extensions.setOnSafeClickListener as setOnClickAction
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentPatientRecordDetailsBinding

@AndroidEntryPoint
class PatientRecordDetailsFragment : Hilt_PatientRecordDetailsFragment(R.layout.fragment_patient_record_details),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val DEFAULT_INDEX = 0

        // Expands or collapses a section by animating its height between zero and its measured height.
        fun toggleCollapse(fragment: PatientRecordDetailsFragment, headerTextView: AppCompatTextView, container: ConstraintLayout) {
            // The current visibility picks the direction, so repeated taps alternate between
            // collapsing and expanding, and any state other than VISIBLE counts as collapsed.
            val isExpanded = container.visibility == ConstraintLayout.VISIBLE

            // Both specs of 0 mean an unspecified size, so the container reports its full natural
            // height, say 400 px, even while its layout height is currently zero.
            container.measure(0, 0)
            val measuredHeight = container.measuredHeight

            // With a measured height of 400, an expanded section animates from 400 down to 0 and a
            // collapsed one from 0 up to 400.
            val valueAnimator = if (isExpanded) {
                ValueAnimator.ofInt(measuredHeight, 0)
            } else {
                ValueAnimator.ofInt(0, measuredHeight)
            }
            valueAnimator.addUpdateListener { animation ->
                val layoutParams = container.layoutParams
                // Each frame writes the animated value into the layout height and reassigns the
                // params, so the container lays itself out again at that height.
                layoutParams.height = animation.animatedValue as Int
                container.layoutParams = layoutParams
            }
            valueAnimator.addListener(VisibilityAnimatorListener(container, isExpanded))
            valueAnimator.addListener(DropdownAnimatorListener(
                isExpanded,
                container,
                headerTextView,
                fragment
            ))
            valueAnimator.duration = 250L
            valueAnimator.start()
        }
    }

    private var _binding: FragmentPatientRecordDetailsBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it.
     */
    val binding get() = _binding!!
    val viewModel: PatientRecordDetailsViewModel by viewModels()
    private val navArgs: PatientRecordDetailsFragmentArgs by navArgs()

    private lateinit var medicalOrderAdapter: PatientOrderAdapter
    private lateinit var medicalPrescriptionAdapter: PatientPrescriptionAdapter

    /**
     * onViewCreated also calls this at its end, so the first load and every pull-to-refresh take
     * the same path.
     */
    override fun onRefresh() {
        viewModel.loadRecord(navArgs.appointmentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentPatientRecordDetailsBinding.bind(view)

        binding.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            swipeRefreshLayout.setOnRefreshListener(this@PatientRecordDetailsFragment)

            consultationNotesTextView.setOnClickAction {
                toggleCollapse(
                    this@PatientRecordDetailsFragment,
                    consultationNotesTextView,
                    consultationNotesBinding.root
                )
            }

            orderPrescriptionTextView.setOnClickAction {
                toggleCollapse(
                    this@PatientRecordDetailsFragment,
                    orderPrescriptionTextView,
                    orderPrescriptionBinding.root
                )
            }

            medicalCertificateTextView.setOnClickAction {
                toggleCollapse(
                    this@PatientRecordDetailsFragment,
                    medicalCertificateTextView,
                    medicalCertificateBinding.root
                )
            }

            medicalOrderAdapter = PatientOrderAdapter()
            orderPrescriptionBinding.orderRecyclerView.adapter = medicalOrderAdapter

            medicalPrescriptionAdapter = PatientPrescriptionAdapter()
            orderPrescriptionBinding.prescriptionRecyclerView.adapter = medicalPrescriptionAdapter
        }

        // Running in the view-lifecycle scope stops collection when the view is destroyed, so it
        // never reads a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                // Any emission stops the spinner, including null, and the emitted value is not
                // read here.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // The record is shown through the screen-event dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            EventFlowCollectionCoroutine(this@PatientRecordDetailsFragment).run()
        }

        // Runs after both collectors are launched because events keeps no replay, so a result
        // emitted with nobody collecting would be lost.
        onRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment instance itself may live on.
        _binding = null
    }
}
