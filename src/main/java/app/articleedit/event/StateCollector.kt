/*
 * StateCollector is one FlowCollector that many screens share. Each instance is built with a
 * target object and a kind number. emit casts the target to the class that kind names and turns
 * each emitted value into view updates, dialogs, navigation or a further emission. Kinds 17 and 19
 * wrap a loaded model into a view state and emit it into a view model's flow, and kinds 16 and 18
 * render those states. Kinds with no branch, and values that a branch does not match, are ignored.
 * The target must be the class its kind expects, or the cast throws ClassCastException.
 */
package app.articleedit.event

import app.deactivate.DeactivateAccountClickListener
import app.deactivate.DeactivateFailedState
import app.deactivate.LoadingCompleteEvent
import app.deactivate.LoadingStartEvent
import app.deactivate.ReloadEvent
import app.util2.DialogAndQueryHelper
import app.model.AppointmentCancel
import deleteaccount.AccountDeletedFailedViewState
import deleteaccount.AccountDeletedViewState
import deleteaccount.AccountHasAppointmentViewState
import deleteaccount.AppointmentsCancelledViewState
import deleteaccount.CancelAppointmentFailedViewState
import deleteaccount.DateTitleFormatter
import deleteaccount.DeleteAccountActionHandler
import deleteaccount.DeleteAccountWarningDialog
import deleteaccount.HideLoadingViewState
import deleteaccount.ShowLoadingViewState
import kotlinx.coroutines.flow.FlowCollector
import app.model.Leave
import app.model.Referral
import app.referral.state.ReferralInfoViewState
import ph.com.bellano.doctor.ui.main.referral.detail.ReferralDetailFragment
import ph.com.bellano.doctor.ui.main.referral.detail.ReferralDetailViewModel
import ph.com.bellano.doctor.ui.main.leave.detail.LeaveDetailFragment
import android.view.View
import app.model.MedicalOrder
import app.model.MedicalPrescription
import extensions.formatDate
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientOrderAdapter
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientPrescriptionAdapter
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsFragment
import recorddetails.RecordErrorState
import recorddetails.RecordLoadingState
import recorddetails.ShowAppointmentDetailsViewState
import androidx.navigation.fragment.findNavController
import app.leave.create.FailedLeaveRequestViewState
import app.leave.create.LeaveSubmittedEvent
import app.leave.create.NavigateBackEvent
import app.leave.create.ShowLoadingEvent
import app.schedule.ui.NoSlotsViewState
import app.schedule.ui.ScheduleLoadingViewState
import app.schedule.ui.UpdateFailedViewState
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment
import ph.com.bellano.doctor.ui.main.schedule.ScheduleFragment
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountDialogFragment
import ph.com.bellano.doctor.ui.main.settings.account.deactivate.DeactivateAccountFragment
import myqr.UserInfoLoadedState
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrFragment
import os.SettingsEvent
import ph.com.bellano.doctor.ui.landing.LandingActivity
import ph.com.bellano.doctor.ui.main.settings.SettingsFragment
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrViewModel
import app.profile.coroutines.ProfileDataLoader
import app.profile.coroutines.ProfileInfoLoader
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment
import ph.com.bellano.doctor.ui.main.profile.info.ProfileOneTimeEvent

/**
 * Collects a screen's events and shows each one on [target]; [kind] says which screen it is.
 */
class StateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    /**
     * emit is a suspend function because kinds 17 and 19 emit into other flows from inside it.
     * Values may be null, and only kind 10 gives null a meaning of its own.
     */
    override suspend fun emit(value: Any?) {
        // This when has no else branch, so a kind with no branch accepts every value and does
        // nothing with it.
        when (kind) {
            // 2: AppointmentFragment: appointment/CollectEventsFlow.kt (mainscreen)

            // 4: ArticleEditFragment: app/articleedit/ArticleEditFlowCollector.kt (profile)

            // 5: ArticleMoaDialogFragment: app/article/moa/ArticleMoaCollector.kt (profile)

            // 6: CreateLeaveFragment: app/leave/create/LeaveEventCollector.kt (mainscreen)
            6 -> {
                // The cast runs for every value, so a wrong target fails even on a value that the
                // inner when would ignore.
                val fragment = target as CreateLeaveFragment
                // There is no else branch, so any other event type is dropped without an error.
                when (value) {
                    is ShowLoadingEvent -> fragment.showLoading()
                    is LeaveSubmittedEvent -> fragment.hideLoading()
                    // The leave is requested: back to where the screen was opened from.
                    is NavigateBackEvent -> fragment.findNavController().navigateUp()
                    is FailedLeaveRequestViewState -> DialogAndQueryHelper.createAlertDialogForFragment(fragment).apply {
                        // A new dialog is built for each failure event, and it shows the message
                        // carried by that event.
                        setMessage(value.message)
                    }.show()
                }
            }

            // 7: LeaveDetailFragment: leave/detail/support/LeaveDetailCollector.kt (mainscreen)
            7 -> if (value is Leave) {
                // Only Leave values are rendered, so anything else sent to kind 7 leaves the
                // screen as it was.
                val fragment = target as LeaveDetailFragment
                val binding = fragment.binding
                binding.leaveTypeTextView.text = value.getTypeLabel()
                // The requester is the signed-in doctor when the leave does not name one.
                binding.requesterTextView.text = value.requester.ifEmpty { fragment.viewModel.authRepository.currentUser.displayName() }
                // Only the first character is upper-cased and the rest is kept as it is, so a
                // status of "pending" shows as "Pending".
                binding.statusTextView.text = value.status.replaceFirstChar { it.uppercase() }
                // Both ends of the range use the same pattern and are joined by " - " with spaces
                // around the dash.
                binding.dateTextView.text = "${value.startDate.formatDate("MMM d, yyyy")} - ${value.endDate.formatDate("MMM d, yyyy")}"
                binding.durationTextView.text = value.duration
                binding.reasonTextView.text = value.reason
                // An empty decline reason shows a dash instead of a blank field.
                binding.declineReasonTextView.text = value.declineReason.ifEmpty { "-" }
                // Each attachment takes one line and uses its original filename, falling back to
                // its stored filename when the original is empty. For example, originals "a.pdf"
                // and "" with stored name "x1" give "a.pdf", a newline, then "x1". A leave with no
                // attachments shows "-".
                binding.attachmentTextView.text = value.attachments.joinToString("\n") { it.originalFilename.ifEmpty { it.filename } }.ifEmpty { "-" }
            }

            // 8: LeaveDetailViewModel: leave/detail/support/LeaveDetailLoader.kt (mainscreen)

            // 9: PatientPermissionFragment: patient/permission/support/PermissionFlowCollector.kt (mainscreen)

            // 10: PatientRecordDetailsFragment: recorddetails/EventFlowCollectionCoroutine.kt (mainscreen)
            10 -> {
                // Kind 10 handles loading, error and detail values on one screen, and every value
                // updates the refresh and empty-state views before anything else.
                val fragment = target as PatientRecordDetailsFragment
                val binding = fragment.binding
                // The refresh spinner stays on only while the current value is a loading state,
                // and any other value turns it off.
                binding.swipeRefreshLayout.isRefreshing = value is RecordLoadingState
                // The empty text shows for an error state or for null; a loaded appointment or any
                // other value hides it.
                binding.emptyTextView.visibility = if (value is RecordErrorState || (value == null)) View.VISIBLE else View.GONE
                // The appointment can arrive wrapped in a view state or as a bare Appointment. Any
                // other value gives null, and the detail fields keep what they showed before.
                val appointment = (value as? ShowAppointmentDetailsViewState)?.appointment ?: value as? Appointment
                if (appointment != null) {
                    val patient = appointment.patient
                    // Blank name parts are dropped before joining, so a blank middle name leaves
                    // exactly one space between the first and last names.
                    binding.nameTextView.text = listOf(patient.firstName, patient.middleName, patient.lastName).filter { it.isNotBlank() }.joinToString(" ")
                    // A null age shows as an empty field, not as "null".
                    binding.ageTextView.text = patient.age?.toString().orEmpty()
                    binding.genderTextView.text = patient.gender.orEmpty()
                    binding.dateTextView.text = appointment.getScheduleStartAt().formatDate("MMM d, yyyy")
                    binding.scheduleTextView.text = appointment.getScheduleStartAt().formatDate("h:mm a")
                    // When statusDescription is empty, the status enum name is lower-cased
                    // instead, so a status named COMPLETED shows as "completed".
                    binding.statusTextView.text = appointment.statusDescription.ifEmpty { appointment.status.name.lowercase() }
                    binding.reasonTextView.text = appointment.reason
                    // consultationResult can be null. Every note field then shows empty text and
                    // both lists below are cleared.
                    val note = appointment.consultationResult
                    binding.diagnosisTextView.text = note?.assessment.orEmpty()
                    binding.summaryTextView.text = note?.consultationFindings.orEmpty()
                    binding.notesTextView.text = note?.note.orEmpty()
                    binding.dosageTextView.text = note?.recommendation.orEmpty()
                    // The fragment must attach this adapter before any appointment arrives, or the
                    // cast here fails.
                    val orderAdapter = binding.orderPrescriptionBinding.orderRecyclerView.adapter as PatientOrderAdapter
                    orderAdapter.items.clear()
                    // filterIsInstance keeps only MedicalOrder elements, dropping nulls and other
                    // types. The list is replaced as a whole, and notifyDataSetChanged redraws
                    // every row.
                    orderAdapter.items.addAll(note?.orders.orEmpty().filterIsInstance<MedicalOrder>())
                    orderAdapter.notifyDataSetChanged()
                    val prescriptionAdapter = binding.orderPrescriptionBinding.prescriptionRecyclerView.adapter as PatientPrescriptionAdapter
                    prescriptionAdapter.items.clear()
                    // Prescriptions follow the same steps as orders: the list is cleared, filtered
                    // to MedicalPrescription and redrawn in full.
                    prescriptionAdapter.items.addAll(note?.prescriptions.orEmpty().filterIsInstance<MedicalPrescription>())
                    prescriptionAdapter.notifyDataSetChanged()
                }
            }

            // 12: ProfileFragment: app/profile/coroutines/ProfileEventCollector.kt (profile)
            // 13: ProfileLegacyFragment: app/profile/coroutines/ProfileLegacyFlowCollector.kt (profile)
            // Either dashboard's leave and referral lists ask for their first page to be fetched and stored.
            12, 13 -> {
                // Kinds 12 and 13 share one branch. Only the fragment class whose view model is
                // read depends on the kind.
                val viewModel = if (kind == 12) (target as ProfileFragment).viewModel else (target as ProfileLegacyFragment).viewModel
                when (value) {
                    // Each event builds a new loader over the view model and starts it, so
                    // repeated events start separate loads. Values other than these two events are
                    // ignored.
                    ProfileOneTimeEvent.LoadPrivileges -> ProfileInfoLoader(viewModel).load()
                    ProfileOneTimeEvent.LoadData -> ProfileDataLoader(viewModel).load()
                }
            }

            // 14: MyIdFragment: myid/MyIdEventCollector.kt (profile)

            // 15: MyIdFragment: myid/MyIdFlowCollector.kt (profile)

            // 16: MyQrFragment: myqr/MyQrFlowCollector.kt (profile)
            // The doctor's QR code carries their id.
            16 -> if (value is UserInfoLoadedState) (target as MyQrFragment).binding.qrImageView.setImageBitmap(
                BarcodeEncoder().encodeBitmap(value.user.id, BarcodeFormat.QR_CODE, 512, 512)
            )

            // 17: MyQrViewModel: myqr/MyQrStateCollector.kt (profile)
            17 -> if (value is User) (target as MyQrViewModel).eventFlow.emit(UserInfoLoadedState(value))

            // 18: ReferralDetailFragment: app/referral/state/ReferralDetailCollector.kt (mainscreen)
            18 -> if (value is ReferralInfoViewState) {
                // Only ReferralInfoViewState is rendered here. A bare Referral goes through kind
                // 19, which wraps it into this state.
                val binding = (target as ReferralDetailFragment).binding
                val referral = value.referral
                binding.titleTextView.text = referral.patientName
                binding.referralIdTextView.text = referral.id
                binding.statusTextView.text = referral.status
                // The creation date is shown as month/day/year with two-digit month and day.
                binding.dateTextView.text = referral.createdAt.formatDate("MM/dd/yyyy")
                binding.doctorNameTextView.text = referral.referredDoctorName
                binding.specialtyTextView.text = referral.referredToSpecialty
                binding.reasonTextView.text = referral.reasonForReferral
                binding.notesTextView.text = referral.pertinentInformation
                binding.remarksTextView.text = referral.chiefComplaint
            }

            // 19: ReferralDetailViewModel: app/referral/state/ReferralLoadFlow.kt (mainscreen)
            19 -> if (value is Referral) (target as ReferralDetailViewModel).events.emit(ReferralInfoViewState(value))

            // 20: ScheduleFragment: app/schedule/ui/ScheduleFlowCollector.kt (mainscreen)
            20 -> {
                // Loading, success and failure of a schedule update all arrive on this one branch.
                val fragment = target as ScheduleFragment
                when (value) {
                    is ScheduleLoadingViewState -> if (value.isLoading) fragment.showLoading() else fragment.hideLoading()
                    // Saved: the stored schedule is fetched again, so the list and a later refresh show the saved slots.
                    NoSlotsViewState -> {
                        // NoSlotsViewState is matched by equality, not with is, so only that
                        // single instance takes this branch.
                        DialogAndQueryHelper.createAlertDialogForFragment(fragment).apply {
                            showSuccess()
                            setMessage(fragment.getString(R.string.schedule_update_success))
                        }.show()
                        fragment.viewModel.authRepository.getMySchedule()
                    }
                    is UpdateFailedViewState -> DialogAndQueryHelper.createAlertDialogForFragment(fragment).apply {
                        // A failure dialog uses warning styling, while the success dialog above
                        // uses success styling.
                        showWarning()
                        setMessage(value.errorMessage)
                    }.show()
                }
            }

            // 21: ScheduleViewModel: app/schedule/ui/ScheduleStateCollector.kt (mainscreen)

            // 22: SettingsFragment: os/SettingsEventCollector.kt (profile)
            22 -> {
                val fragment = target as SettingsFragment
                // Unlike most branches, this when has an explicit else, so any other settings
                // event does nothing.
                when (value) {
                    SettingsEvent.AgreementEvent -> fragment.showLoading()
                    SettingsEvent.AgreementStateEvent -> {
                        // The loading indicator is hidden before the activity is left.
                        fragment.hideLoading()
                        // The session is cleared: back to the landing screen, closing this one.
                        fragment.requireActivity().startActivity(LandingActivity.createIntent(fragment.requireContext()))
                        fragment.requireActivity().finish()
                    }
                    else -> Unit
                }
            }

            // 23: DeactivateAccountFragment: app/deactivate/DeactivateStateCollector.kt (profile)
            23 -> {
                val fragment = target as DeactivateAccountFragment
                when (value) {
                    // These two events are matched by equality, so only their single instances
                    // show or hide loading.
                    LoadingStartEvent -> fragment.showLoading()
                    LoadingCompleteEvent -> fragment.hideLoading()
                    // Deactivated and the session cleared: back to the landing screen.
                    ReloadEvent -> DeactivateAccountClickListener(fragment, 0).invoke(true)
                    is DeactivateFailedState -> DialogAndQueryHelper.createAlertDialogForFragment(fragment).apply {
                        // A failed deactivation shows the message carried by the failure state.
                        setMessage(value.message)
                    }.show()
                }
            }

            // 24: DeleteAccountDialogFragment: deleteaccount/ObserveDeleteAccountCoroutine.kt (profile)
            24 -> {
                // Kind 24 drives the delete-account dialog through loading, warning, cancellation
                // and final deletion.
                val dialog = target as DeleteAccountDialogFragment
                when (value) {
                    is ShowLoadingViewState -> dialog.showLoading()
                    is HideLoadingViewState -> dialog.hideLoading()
                    // Deleted: back to the landing screen.
                    is AccountDeletedViewState -> DeleteAccountActionHandler(dialog, 1).invoke(true)
                    is AccountHasAppointmentViewState -> DeleteAccountWarningDialog(dialog.requireContext(), R.style.CommonAlertDialogTheme).apply {
                        // Each pending appointment is formatted through DateTitleFormatter, and
                        // the entries are separated by a blank line. Every element is cast to
                        // AppointmentCancel, so a null element or one of another type fails here.
                        message = dialog.getString(
                            R.string.delete_account_appointment_warning_message,
                            value.appointments.joinToString("\n\n") { DateTitleFormatter(it as AppointmentCancel) }
                        )
                        // Nothing is cancelled until the user proceeds in the warning dialog. Null
                        // entries are removed from the list that is passed on.
                        onProceed = { dialog.viewModel.cancelAppointments(value.appointments.filterNotNull()) }
                    }.show()
                    // The appointments are cancelled: the deletion is asked again.
                    is AppointmentsCancelledViewState -> dialog.viewModel.deleteAccount()
                    is CancelAppointmentFailedViewState -> DialogAndQueryHelper.createAlertDialogForFragment(dialog).apply {
                        // A failed cancellation shows its own message in a plain alert, and the
                        // account is not deleted.
                        setMessage(value.message)
                    }.show()
                    is AccountDeletedFailedViewState -> DialogAndQueryHelper.createAlertDialogForFragment(dialog).apply {
                        // A failed deletion shows its message in the same kind of plain alert.
                        setMessage(value.message)
                    }.show()
                }
            }

            // 25: DeleteAccountFragment: deleteaccount/DeleteAccountEventCollector.kt (profile)

            // 26: ReactivateAccountDialogFragment: app/reactivate/ReactivateStateCollector.kt (profile)
            26 -> {
                // The reactivation dialog reacts to four events, and a failure state carries its
                // own message.
                val dialog = target as ph.com.bellano.doctor.ui.main.settings.account.reactivate.ReactivateAccountDialogFragment
                when (value) {
                    // ActivationRequested shows the loading indicator, and ActivationInProgress
                    // hides it.
                    app.reactivate.ActivationRequested -> dialog.showLoading()
                    app.reactivate.ActivationInProgress -> dialog.hideLoading()
                    // Reactivated, or declined and signed out: the dialog closes and its listener goes on.
                    app.reactivate.ActivationSucceeded, app.reactivate.ActivationCompleted -> {
                        // The dialog is dismissed before the handler runs. The handler is
                        // nullable, so when none is set the dialog just closes.
                        dialog.dismiss()
                        dialog.reactivationHandler?.invoke()
                    }
                    is app.reactivate.AccountActivationFailedViewState -> DialogAndQueryHelper.createAlertDialogForFragment(dialog).apply {
                        // A failed activation shows the message carried by the failure state.
                        setMessage(value.message)
                    }.show()
                }
            }

            // 27: OnboardingActivity: app/onboarding2/OnboardingFlowCollector.kt (landing)
            27 -> {
                // Kind 27 handles registration requests, progress, saved drafts, success and
                // failures for the onboarding activity.
                val activity = target as ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
                when (value) {
                    // submit(): the steps' save-draft asks for the registration to be saved as a draft.
                    is Pair<*, *> -> activity.viewModel.registerUser(value.first as app.onboarding2.OnboardingRegistration, value.second as Boolean)
                    app.onboarding2.RegisterAttemptEvent -> activity.showLoading()
                    app.onboarding2.RegisterLoadingEvent -> activity.hideLoading()
                    // A saved draft is confirmed with an alert showing the draft-saved string.
                    app.onboarding2.DraftSavedEvent -> DialogAndQueryHelper.createAlertDialog(activity, activity).apply {
                        setMessage(activity.getString(R.string.onboarding_draft_saved))
                    }.show()
                    // Sent for review: the success dialog, then the main screen once it is closed.
                    app.onboarding2.RegisterSuccessEvent -> ph.com.bellano.doctor.ui.onboarding.OnboardingSuccessDialogFragment().apply {
                        // The title, subtitle and body are passed to the dialog as string
                        // arguments under fixed keys.
                        arguments = android.os.Bundle().apply {
                            putString("EXTRA_TITLE", activity.getString(R.string.onboarding_success_title))
                            putString("EXTRA_SUBTITLE", activity.getString(R.string.onboarding_success_subtitle))
                            putString("EXTRA_CONTENT", activity.getString(R.string.onboarding_success_message))
                        }
                        // The observer is added before show. It fires when the dialog reaches
                        // ON_DESTROY, so the next step runs once the dialog is gone, however it
                        // was closed.
                        lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
                            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) app.onboarding2.OnboardingActionLambda(activity, 0).invoke(true)
                        })
                    }.show(activity.supportFragmentManager, ph.com.bellano.doctor.ui.onboarding.OnboardingSuccessDialogFragment.TAG)
                    is app.onboarding2.RegisterDraftFailedViewState -> DialogAndQueryHelper.createAlertDialog(activity, activity).apply {
                        // A failed draft save and a failed registration each show the error
                        // message their state carries.
                        setMessage(value.errorMessage)
                    }.show()
                    is app.onboarding2.RegistrationFailedViewState -> DialogAndQueryHelper.createAlertDialog(activity, activity).apply {
                        setMessage(value.errorMessage)
                    }.show()
                }
            }

            // 28: OnboardingAddressFragment: app/onboarding3/AddressFlowCollector.kt (landing)

            // 29: OnboardingAgreementFragment: app/onboarding/agreement/AgreementEventCollector.kt (landing)
            29 -> {
                val fragment = target as ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementFragment
                when (value) {
                    // Only these two agreement events are handled, and any other value is ignored.
                    app.onboarding.agreement.AgreementEvent.SHOW_LOADING -> fragment.showLoading()
                    app.onboarding.agreement.AgreementEvent.HIDE_LOADING -> fragment.hideLoading()
                }
            }
        }
    }
}
