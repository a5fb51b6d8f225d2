/*
 * Events reach the fragment in the order the view model emits them, through one collect that runs
 * on the caller's coroutine. Each branch changes the adapter's list first and then sends the
 * matching notify call, so the RecyclerView stays in step with the list.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription

import androidx.navigation.fragment.findNavController
import app.appointment.detail.SaveMode
import app.model.MedicalOrder
import app.model.MedicalPrescription
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity

/**
 * Renders the prescription view model's events on the screen: blank rows added, the loaded note's
 * rows and issue boxes, and the step the save mode asks for once saved. Suspends until the calling
 * scope is cancelled.
 */
suspend fun PrescriptionViewModel.prescriptionFlowCollector(fragment: PrescriptionFragment) {
    eventFlow.collect { event ->
        when (event) {
            PrescriptionEvent.AddOrder -> fragment.orderAdapter.run {
                // A blank order is appended at the end. With two rows present, it lands at index
                // 2, which is orders.size - 1 after the add.
                orders.add(MedicalOrder(""))
                notifyItemInserted(orders.size - 1)
            }
            PrescriptionEvent.AddPrescription -> fragment.prescriptionAdapter.addEmptyPrescription()
            is PrescriptionEvent.NoteLoaded -> {
                val note = event.medicalNote
                fragment.orderAdapter.run {
                    val size = orders.size
                    orders.clear()
                    // The removal is reported with the old size taken before clear. With three old
                    // rows, positions 0 to 2 are announced removed before any new row is inserted.
                    notifyItemRangeRemoved(0, size)
                    // An empty list still gets one blank row to edit.
                    orders.addAll(note.orders.filterIsInstance<MedicalOrder>().ifEmpty { listOf(MedicalOrder("")) })
                    notifyItemRangeInserted(0, orders.size)
                }
                fragment.prescriptionAdapter.run {
                    val size = prescriptions.size
                    prescriptions.clear()
                    notifyItemRangeRemoved(0, size)
                    val loaded = note.prescriptions.filterIsInstance<MedicalPrescription>()
                    // When there are no prescriptions, the one blank row comes from
                    // addEmptyPrescription, the same call the AddPrescription event uses, so no
                    // insert is announced here.
                    if (loaded.isEmpty()) addEmptyPrescription()
                    else {
                        prescriptions.addAll(loaded)
                        notifyItemRangeInserted(0, loaded.size)
                    }
                }
                // The issue switches are set only after both lists are filled.
                fragment.setIssueOrderState(note.hasOrders(), note.isIssueOrder)
                fragment.setIssuePrescriptionState(note.hasPrescriptions(), note.isIssuePrescription)
            }
            is PrescriptionEvent.Saved -> when (event.action) {
                // BACK and NEXT both pass the fragment's appointmentId on to the next destination.
                SaveMode.BACK -> fragment.findNavController().navigate(
                    PrescriptionFragmentDirections.navigateToConsultationNoteFragment(fragment.appointmentId)
                )
                SaveMode.NEXT -> fragment.findNavController().navigate(
                    PrescriptionFragmentDirections.navigateToCertificateFragment(fragment.appointmentId)
                )
                SaveMode.EXIT -> fragment.requireActivity().finish()
                // The cast requires the host activity to be ClinicalNoteActivity, or it throws
                // ClassCastException. Any other save mode does nothing.
                SaveMode.FINALIZE -> (fragment.requireActivity() as ClinicalNoteActivity).finalizeNote()
                else -> Unit
            }
        }
    }
}
