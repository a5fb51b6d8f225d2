/*
 * Turns a numeric action code into the behaviour of one control on the appointment detail screen,
 * and is passed around as a plain (Any) -> Unit callback. Codes 0 to 13 expect the clicked View
 * and then open an activity, navigate, show the cancel dialog or download a document. Any other
 * code expects an Appointment and hands it back to the fragment. Branches read appointment state
 * from the fragment when the callback fires, not when the handler is built, so the fragment must
 * still be attached at that moment.
 */
package appointmentdetail

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ph.com.bellano.doctor.NavGraphMainDirections
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileActivity
import ph.com.bellano.doctor.ui.main.appointment.cancel.CancelConsultationDialogFragment
import ph.com.bellano.doctor.ui.main.appointment.detail.AppointmentDetailFragment
import ph.com.bellano.doctor.ui.main.getstream.chat.ChatActivity
import app.util.hasStoragePermission

/**
 * The action code is fixed at construction, and the same class serves both the click listeners and
 * the cancel dialog's confirm callback.
 */
class AppointmentDetailClickHandler(
    private val fragment: AppointmentDetailFragment,
    private val action: Int
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        // The code alone decides the cast: 0..13 casts the argument to View and anything else to
        // Appointment, so a caller that pairs a code with the wrong item type gets a
        // ClassCastException.
        when (action) {
            in (0..13) -> onClick(item as View)
            else -> fragment.bindAppointment(item as Appointment)
        }
    }

    /**
     * The View is never read, and only the action code picks the branch; since invoke routes just
     * 0..13 here, code 13 is the only one that reaches the final else.
     */
    private fun onClick(v: View) {
        when (action) {
            0 -> fragment.startActivity(
                ClinicalNoteActivity.createIntent(
                    fragment.requireContext(),
                    fragment.appointmentId,
                    redirectAction = "EXTRA_REDIRECT_TO_ORDER"
                )
            )
            // A download runs only with storage permission, and otherwise a launcher requests it.
            // Each document type has its own launcher: third for prescription, first for clinical
            // notes, second for medical certificate and fourth for order.
            1 -> {
                if (fragment.requireContext().hasStoragePermission) {
                    fragment.viewModel.downloadFile(fragment.appointmentId, "prescription")
                } else {
                    fragment.thirdPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            2 -> fragment.startActivity(
                ClinicalNoteActivity.createIntent(
                    fragment.requireContext(),
                    fragment.appointmentId,
                    redirectAction = "EXTRA_REDIRECT_TO_PRESCRIPTION"
                )
            )
            // Codes 3 and 10 build the same intent, opening the clinical note with no redirect
            // action.
            3 -> fragment.startActivity(
                ClinicalNoteActivity.createIntent(
                    fragment.requireContext(),
                    fragment.appointmentId
                )
            )
            4 -> {
                val context = fragment.requireContext()
                val appointmentId = fragment.appointmentId
                // Passes the appointment id under the key EXTRA_APPOINTMENT_ID.
                val intent = Intent(context, OnCallPatientFileActivity::class.java)
                intent.putExtra("EXTRA_APPOINTMENT_ID", appointmentId)
                fragment.startActivity(intent)
            }
            5 -> fragment.findNavController().navigate(
                NavGraphMainDirections.navigateToConsultationChatHistoryFragment(
                    fragment.appointmentId
                )
            )
            // Code 6 opens chat without the checks that code 7 applies first.
            6 -> fragment.startActivity(ChatActivity.createChatIntent(fragment.requireActivity(),
                                                                     fragment.appointmentId,
                                                                     fragment.appointmentUserId.toString(),
                                                                     fragment.isOngoing,
                                                                     false))
            7 -> {
                // Nothing happens if the appointment type is empty. A "chat" type also needs
                // non-empty group and channel ids before chat opens, and any other non-empty type
                // opens the call screen.
                if (fragment.appointmentType.toString().isNotEmpty()) {
                    when (fragment.appointmentType) {
                        "chat" -> {
                            if (fragment.appointmentGroupId.toString().isNotEmpty() && fragment.appointmentChannelId.toString().isNotEmpty()) {
                                fragment.startActivity(ChatActivity.createChatIntent(fragment.requireActivity(),
                                                                                     fragment.appointmentId,
                                                                                     fragment.appointmentUserId.toString(),
                                                                                     fragment.isOngoing,
                                                                                     false))
                            }
                        }
                        else -> fragment.startActivity(ConsultationCallActivity.createCallIntent(fragment.requireActivity(), fragment.appointmentId))
                    }
                }
            }
            8 -> with(CancelConsultationDialogFragment()) {
                arguments = bundleOf("EXTRA_APPOINTMENT_ID" to fragment.appointmentId)
                // Code 14 falls outside 0..13, so confirming the dialog makes invoke pass its item
                // to fragment.bindAppointment as an Appointment.
                onConfirm = AppointmentDetailClickHandler(fragment, 14)
                // Shown in the child fragment manager under the dialog's TAG.
                show(fragment.childFragmentManager, CancelConsultationDialogFragment.TAG)
            }
            9 -> {
                if (fragment.requireContext().hasStoragePermission) {
                    fragment.viewModel.downloadFile(fragment.appointmentId, "clinical-notes")
                } else {
                    fragment.firstPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            10 -> fragment.startActivity(
                ClinicalNoteActivity.createIntent(
                    fragment.requireContext(),
                    fragment.appointmentId
                )
            )
            11 -> {
                if (fragment.requireContext().hasStoragePermission) {
                    fragment.viewModel.downloadFile(fragment.appointmentId, "medical-certificate")
                } else {
                    fragment.secondPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            12 -> fragment.startActivity(
                ClinicalNoteActivity.createIntent(
                    fragment.requireContext(),
                    fragment.appointmentId,
                    redirectAction = "EXTRA_REDIRECT_TO_CERTIFICATE"
                )
            )
            else -> {
                // This branch handles code 13 and downloads the order document.
                if (fragment.requireContext().hasStoragePermission) {
                    fragment.viewModel.downloadFile(fragment.appointmentId, "order")
                } else {
                    fragment.fourthPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }
}
