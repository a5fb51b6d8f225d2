/*
 * Reacts to the fragment view model's events by mapping each handled type to a UI step. These
 * steps show or hide loading, navigate, finish the activity, relaunch the clinical note load, or
 * rebuild the order and prescription lists from a medical note. collectLatest cancels the
 * still-running handler of an older event when a newer one arrives. A shared flow never completes,
 * so this call suspends until its coroutine is cancelled and must run in a lifecycle-bound
 * coroutine.
 */
package app.prescription.entry

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.appointment.detail.ClinicalNoteLoadCoroutine
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import medical.DoctorOrder
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionFragment
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionFragmentDirections
import app.view.ViewUtils

suspend fun PrescriptionFragment.prescriptionFlowCollector() {
    viewModel.value.eventFlow
        .asSharedFlow()
        .collectLatest { viewEffect ->
            when (viewEffect) {
                is SaveCompletedEvent -> {
                    hideLoading()
                }
                is PrescriptionLoadedState -> findNavController().navigate(
                    PrescriptionFragmentDirections.navigateToConsultationNoteFragment(appointmentId)
                )
                is ManualSaveEvent ->
                    (requireActivity() as ClinicalNoteActivity).run {
                        // Launching in that view model's scope keeps the load running even if
                        // collectLatest cancels this handler for a newer event.
                        viewModel.value.let { clinicalNoteViewModel ->
                            clinicalNoteViewModel.viewModelScope.launch(
                                block = ClinicalNoteLoadCoroutine(clinicalNoteViewModel, appointmentId, null)
                            )
                        }
                    }

                is SaveConfirmEvent ->
                    showLoading(getString(R.string.loading_wait))

                is SaveRetryEvent ->
                    findNavController().navigate(PrescriptionFragmentDirections.navigateToCertificateFragment(appointmentId))

                is SaveSucceededEvent ->
                    (requireActivity() as ClinicalNoteActivity).finish()

                is PrescriptionIdleState ->
                    (requireActivity() as ClinicalNoteActivity).run {
                        viewModel.value.let { clinicalNoteViewModel ->
                            clinicalNoteViewModel.viewModelScope.launch(
                                block = ClinicalNoteLoadCoroutine(clinicalNoteViewModel, appointmentId, null)
                            )
                        }
                    }

                is ShowMedicalNoteViewState -> {
                    val medicalNote = viewEffect.medicalNote
                    val orders = medicalNote.orders

                    orderAdapter.run {
                        // The size is captured before clearing so that the removal notice covers
                        // every old row.
                        val pos = this.orders.size
                        this.orders.clear()

                        notifyItemRangeRemoved(0, pos)

                        // Plain orders here is the note's local list, which shadows the adapter's;
                        // this.orders is the adapter's list. A note with no orders still gets one
                        // blank order row to edit.
                        if (orders.isEmpty()) {
                            this.orders.add(DoctorOrder(""))
                            notifyItemInserted(this.orders.size - 1)
                        } else {
                            this.orders.addAll(orders)
                            // For example, 3 old rows and 2 new orders give remove(0, 3) followed
                            // by insert(0, 2).
                            notifyItemRangeInserted(0, orders.size)
                        }
                    }

                    setIssueOrderState(medicalNote.hasOrders(), medicalNote.isIssueOrder)

                    binding!!.rbIssuePrescription.isChecked = medicalNote.isIssuePrescription

                    setIssuePrescriptionState(medicalNote.hasPrescriptions(), medicalNote.isIssuePrescription)

                    val prescriptions = medicalNote.prescriptions
                    prescriptionAdapter.run {
                        val pos = this.prescriptions.size

                        this.prescriptions.clear()
                        notifyItemRangeRemoved(0, pos)

                        // The same shadowing applies as with orders: prescriptions is the note's
                        // list, and a note with none falls back to one empty prescription row.
                        if (prescriptions.isEmpty()) {
                            addEmptyPrescription()
                        } else {
                            this.prescriptions.addAll(prescriptions)
                            notifyItemRangeInserted(0, prescriptions.size)
                        }
                    }

                    val dateTime = medicalNote.updatedAtDateTime
                    // Edits made today show only the time, uppercased; for example, the pattern
                    // hh:mm a gives 09:05 PM. Older edits show the month name, day and year. With
                    // no timestamp, the format argument is null.
                    val formattedDateTime = if (dateTime != null) {
                        val date = dateTime.toLocalDate()
                        if (ViewUtils.isToday(date))
                            ViewUtils.formatDateTime(
                                dateTime,
                                "hh:mm a"
                            ).uppercase()
                        else
                            ViewUtils.formatDateTime(
                                dateTime,
                                "MMMM dd, yyyy"
                            )
                    } else {
                        null
                    }
                    binding!!.tvUpdatedAt.text =
                        getString(R.string.clinical_notes_prescription_updated_at, formattedDateTime)
                }
            }
        }
}
