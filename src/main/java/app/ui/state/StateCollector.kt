/*
 * Applies each value a flow emits to the object held in target, picking the branch by kind. Most
 * branches cast the value to one screen's state type. They then update that screen's binding,
 * toggle its loading display, navigate, or start and finish activities, and they ignore any state
 * their when does not list. Kinds 4 and 14 and the fallback branch do something else: they turn an
 * Appointment or a User into events on a view model's flow, of the same types that kinds 3, 13 and
 * 28 render. The call and chat branches also build the calling client, audio routing and chat
 * sessions, and they report connection failures back through the activity's lifecycleScope. The
 * collector keeps nothing of its own beyond target and kind, and anything lasting is written into
 * the targets.
 */
package app.ui.state

import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

import com.azure.android.communication.calling.CallAgent
import com.azure.android.communication.calling.CallClient
import com.azure.android.communication.calling.CameraFacing
import com.azure.android.communication.calling.VideoStreamRenderer
import com.azure.android.communication.common.CommunicationTokenCredential


import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import app.util2.DialogAndQueryHelper
import app.calling.CallStartCallback
import app.calling.ConsultationCallViewModel2
import app.consultation.call.ConsultationCallActionHandler
import app.consultation.call.InitCallViewCoroutine
import app.consultation.call.ShowConnectFailedDialog
import app.consultation.call.ShowConnectingState
import app.ui.autocomplete.ChipSelectionCallback
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import chatsupport.DefaultChatListener
import communication.AzureChatSession
import app.appointment.ChatHelpers
import app.model.Icd10
import extensions.setOnSafeClickListener as btnClickListener
import extensions.formatDate
import extensions.formatDateTime
import extensions.isSameDay
import app.model.AppointmentStatus
import extensions.setTextColorRes

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.User
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity.Companion.showElneRoDialog
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity.Companion.showFinalizeConsultationDialog
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity.Companion.showJaltaTroDialog
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteViewModel
import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateFragment
import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateFragmentDirections
import ph.com.bellano.doctor.ui.clinicalnote.confirmation.ElneRoDialogFragment
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteFragment
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteFragmentDirections
import ph.com.bellano.doctor.ui.clinicalnote.finalize.FinalizeConsultationDialogFragment
import ph.com.bellano.doctor.ui.clinicalnote.warning.JaltaTroDialogFragment
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.communication.chat.history.ConsultationChatHistoryFragment
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallViewModel
import ph.com.bellano.doctor.ui.feature.FeatureOptionActivity
import ph.com.bellano.doctor.ui.history.consultation.certificate.MedicalCertificateDialogFragment
import ph.com.bellano.doctor.ui.history.consultation.note.ConsultationNoteDialogFragment
import ph.com.bellano.doctor.ui.history.consultation.order.OrderDialogFragment
import ph.com.bellano.doctor.ui.history.consultation.prescription.PrescriptionDialogFragment
import ph.com.bellano.doctor.ui.icd.IcdActivity
import ph.com.bellano.doctor.ui.landing.LandingActivity
import ph.com.bellano.doctor.ui.landing.login.LoginFragment
import ph.com.bellano.doctor.ui.landing.login.LoginFragmentDirections
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyPhoneFragment
import ph.com.bellano.doctor.ui.landing.password.change.ChangePasswordForgottenFragment
import ph.com.bellano.doctor.ui.landing.password.verify.ForgotPasswordVerifyEmailFragment
import ph.com.bellano.doctor.ui.landing.signup.signup.SignupEmailFragment
import ph.com.bellano.doctor.ui.landing.signup.signup.SignupEmailFragmentDirections
import ph.com.bellano.doctor.ui.landing.signup.verify.SignupVerifyEmailFragment
import ph.com.bellano.doctor.ui.main.MainActivity
import ph.com.bellano.doctor.ui.main.MainViewModel
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity

/**
 * One collector serves many screens. `kind` picks the branch, and that branch fixes which type
 * `target` and each emitted value must have. A mismatch fails at the cast with a
 * ClassCastException. Any `kind` outside 3 to 28 falls through to the last branch, which expects a
 * User and a MainViewModel (kinds 0 to 2, library internals, are in StateCollectorLibraryKinds.kt, out of the build).
 */
class StateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Casts target and value for the branch that kind selects and applies the value at once,
     * inside the collecting coroutine. Because it touches views directly, it must be collected on
     * the main thread. An exception thrown here, such as a failed cast or a !! on a binding that
     * is null, leaves emit and ends the collect call that drove it.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 3 and 5 to 13 hand the uncast value to a private render method, while kinds 15
            // to 28 and the fallback are handled inline below.
            3 -> renderClinicalNoteState(value)
            // Kinds 4 and 14 both call emitAppointment, which branches on kind a second time: 4
            // feeds a ClinicalNoteViewModel and any other kind an IncomingCallViewModel.
            4 -> emitAppointment(value as Appointment)
            5 -> renderCertificateState(value)
            6 -> renderElneRoState(value)
            7 -> renderConsultationNoteState(value)
            8 -> renderFinalizeConsultationState(value)
            9 -> renderJaltaTroState(value)
            10 -> renderConsultationCallState(value)
            11 -> renderChatHistoryState(value)
            12 -> renderChatLiveState(value)
            13 -> renderIncomingCallState(value)
            14 -> emitAppointment(value as Appointment)
            // The screen's view model emits whether the free trial shows.
            15 -> (target as FeatureOptionActivity).setFreeTrialVisible(value as Boolean)
            // Fills the medical certificate dialog. Only the three listed states act, and any
            // other ViewState falls to else and changes nothing.
            16 -> {
                when (val state = value as app.ui.flows.ViewState) {
                    is app.ui.flows.ShowLoadingEvent -> {
                        val fragment = target as MedicalCertificateDialogFragment
                        // The loading text is resolved from resources through the fragment, so the
                        // fragment must still be attached when this state arrives.
                        fragment.showLoading(fragment.getString(R.string.loading_wait))
                    }
                    is app.ui.flows.HideLoadingEvent -> (target as MedicalCertificateDialogFragment).hideLoading()
                    is app.ui.flows.ShowAppointmentDetailViewState -> {
                        val fragment = target as MedicalCertificateDialogFragment
                        val appointment = state.appointment
                        // Every binding access uses !!, so this state must arrive while the
                        // fragment's view binding is set.
                        fragment.binding!!.patientNameTextView.text = appointment.patient.fullName
                        val patient = appointment.patient
                        // Gender is cut to its first letter in upper case, so "female" gives "F"
                        // and "male" gives "M", and a null gender gives an empty string. Birth
                        // date and age fill the other two placeholders.
                        fragment.binding!!.patientInfoTextView.text = fragment.getString(
                            R.string.history_medical_certificate_birthday_age_gender,
                            patient.birthDate?.formatDate(pattern = "MM/dd/yyyy"),
                            patient.age,
                            patient.gender?.let { it.first().toString().uppercase() } ?: ""
                        )
                        // The date, time and certify lines are all formatted from the same
                        // schedule start. This one uses the abbreviated month with a period, a
                        // two-digit day and a four-digit year.
                        fragment.binding!!.dateTextView.text = fragment.getString(
                            R.string.history_medical_certificate_date,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "MMM. dd, yyyy")
                        )
                        // hh:mm a gives a 12-hour time, upper-cased so that a start at five past
                        // two in the afternoon reads "02:05 PM" whatever case the locale uses for
                        // the marker.
                        fragment.binding!!.timeTextView.text = fragment.getString(
                            R.string.history_medical_certificate_time,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "hh:mm a").uppercase()
                        )
                        // The certify line uses the full month name and is upper-cased as a whole,
                        // month included.
                        fragment.binding!!.certifyTextView.text = fragment.getString(
                            R.string.history_medical_certificate_certify,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "MMMM dd, yyyy").uppercase()
                        )
                        // Remarks and recommendation are set to empty text on every detail state,
                        // so nothing from an earlier emission stays in them.
                        fragment.binding!!.remarksTextView.text = ""
                        fragment.binding!!.recommendationTextView.text = ""
                        // With no consultation result the ?. chain yields null and the diagnosis
                        // view shows no text.
                        fragment.binding!!.diagnosisTextView.text = appointment.consultationResult?.consultationFindings
                    }
                    else -> Unit
                }
            }
            // Same pattern for the consultation note dialog, with its own state types from
            // app.di.dialog. The first and second note dialog states toggle loading.
            17 -> {
                when (val state = value as app.di.dialog.ConsultationNoteViewState) {
                    is app.di.dialog.NoteDialogStateFirst -> {
                        val fragment = target as ConsultationNoteDialogFragment
                        fragment.showLoading(fragment.getString(R.string.loading_wait))
                    }
                    is app.di.dialog.NoteDialogStateSecond -> (target as ConsultationNoteDialogFragment).hideLoading()
                    is app.di.dialog.ShowAppointmentDetailViewState -> {
                        val fragment = target as ConsultationNoteDialogFragment
                        val appointment = state.appointment
                        fragment.binding!!.patientNameTextView.text = appointment.patient.fullName
                        val patient = appointment.patient
                        // Same first-letter gender rule as the certificate dialog, but using this
                        // dialog's own string resource.
                        fragment.binding!!.patientInfoTextView.text = fragment.getString(
                            R.string.history_consultation_note_birthday_age_gender,
                            patient.birthDate?.formatDate(pattern = "MM/dd/yyyy"),
                            patient.age,
                            patient.gender?.let { it.first().toString().uppercase() } ?: ""
                        )
                        fragment.binding!!.dateTextView.text = fragment.getString(
                            R.string.history_consultation_note_date,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "MMM. dd, yyyy")
                        )
                        fragment.binding!!.timeTextView.text = fragment.getString(
                            R.string.history_consultation_note_time,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "hh:mm a").uppercase()
                        )
                        // Note text comes straight from the result, and a missing result leaves
                        // the view empty.
                        fragment.binding!!.notesTextView.text = appointment.consultationResult?.note
                        // Three-way mapping: null leaves the text null, true shows the yes string,
                        // and false falls to else and shows the no string.
                        fragment.binding!!.isCovidTextView.text = when (appointment.consultationResult?.isCovidRelated) {
                            null -> null
                            true -> fragment.getString(R.string.history_consultation_note_is_this_covid_yes)
                            else -> fragment.getString(R.string.history_consultation_note_is_this_covid_no)
                        }
                        // Same three-way mapping for isCovidInquiry, with null giving no text.
                        fragment.binding!!.covidInquiryTextView.text = when (appointment.consultationResult?.isCovidInquiry) {
                            null -> null
                            true -> fragment.getString(R.string.history_consultation_note_did_the_patient_schedule_yes)
                            else -> fragment.getString(R.string.history_consultation_note_did_the_patient_schedule_no)
                        }
                        // Only the first character is title-cased, so "suspected" shows as
                        // "Suspected" and the rest is kept as stored.
                        fragment.binding!!.covidAssessmentTextView.text =
                            appointment.consultationResult?.covidAssessment?.replaceFirstChar { it.titlecase() }
                    }
                    else -> Unit
                }
            }
            // Order dialog. It fills the header fields and reloads the orders list from the
            // appointment's consultation result.
            18 -> {
                when (val state = value as app.consultation.order.ViewState) {
                    is app.consultation.order.LoadingViewState -> {
                        val fragment = target as OrderDialogFragment
                        fragment.showLoading(fragment.getString(R.string.loading_wait))
                    }
                    is app.consultation.order.HideLoadingViewState -> (target as OrderDialogFragment).hideLoading()
                    is app.consultation.order.ShowAppointmentDetailViewState -> {
                        val fragment = target as OrderDialogFragment
                        val appointment = state.appointment
                        fragment.binding!!.patientNameTextView.text = appointment.patient.fullName
                        val patient = appointment.patient
                        // Reuses the medical certificate string resources for the birth date, date
                        // and time lines.
                        fragment.binding!!.birthdateTextView.text = fragment.getString(
                            R.string.history_medical_certificate_birthday_age_gender,
                            patient.birthDate?.formatDate(pattern = "MM/dd/yyyy"),
                            patient.age,
                            patient.gender?.let { it.first().toString().uppercase() } ?: ""
                        )
                        fragment.binding!!.appointmentDateTextView.text = fragment.getString(
                            R.string.history_medical_certificate_date,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "MMM. dd, yyyy")
                        )
                        fragment.binding!!.appointmentTimeTextView.text = fragment.getString(
                            R.string.history_medical_certificate_time,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "hh:mm a").uppercase()
                        )
                        fragment.binding!!.assessmentTextView.text = appointment.consultationResult?.assessment
                        val adapter = fragment.adapter
                        // orEmpty turns a null result or a null order list into an empty list.
                        // filterIsInstance then drops any element that is not a MedicalOrder
                        // before the orders reach the adapter.
                        val medicalOrders = appointment.consultationResult?.orders.orEmpty().filterIsInstance<app.model.MedicalOrder>()
                        // Replace the adapter's items with the new orders
                        val items = adapter.items
                        // The list is replaced wholesale. With 3 old items and 2 new orders, the
                        // adapter gets notifyItemRangeRemoved(0, 3) and then
                        // notifyItemRangeInserted(0, 2), not a single change notice.
                        val size = items.size
                        // Each notice is skipped when its side is empty, so an update from empty
                        // to empty sends no notice at all.
                        if (size > 0) {
                            items.clear()
                            adapter.notifyItemRangeRemoved(0, size)
                        }
                        if (medicalOrders.isNotEmpty()) {
                            items.addAll(medicalOrders)
                            adapter.notifyItemRangeInserted(0, medicalOrders.size)
                        }
                        // Follow-up date in full month form, null when no follow-up is set.
                        fragment.binding!!.followUpTextView.text =
                            appointment.consultationResult?.followUpScheduleDateTime?.formatDateTime(pattern = "MMMM dd, yyyy")
                    }
                    else -> Unit
                }
            }
            // Prescription dialog. It does the same header fill and list replacement as the order
            // dialog, with MedicalPrescription items and its own string resources.
            19 -> {
                when (val state = value as prescription.AppointmentDetailViewState) {
                    is prescription.CallActivityHolder -> {
                        val fragment = target as PrescriptionDialogFragment
                        fragment.showLoading(fragment.getString(R.string.loading_wait))
                    }
                    is prescription.HideLoading -> (target as PrescriptionDialogFragment).hideLoading()
                    is prescription.ShowAppointmentDetailViewState -> {
                        val fragment = target as PrescriptionDialogFragment
                        val appointment = state.appointment
                        fragment.binding!!.patientNameTextView.text = appointment.patient.fullName
                        val patient = appointment.patient
                        fragment.binding!!.birthdateTextView.text = fragment.getString(
                            R.string.history_prescription_birthday_age_gender,
                            patient.birthDate?.formatDate(pattern = "MM/dd/yyyy"),
                            patient.age,
                            patient.gender?.let { it.first().toString().uppercase() } ?: ""
                        )
                        fragment.binding!!.appointmentDateTextView.text = fragment.getString(
                            R.string.history_prescription_date,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "MMM. dd, yyyy")
                        )
                        fragment.binding!!.appointmentTimeTextView.text = fragment.getString(
                            R.string.history_prescription_time,
                            appointment.getScheduleStartAt().formatDateTime(pattern = "hh:mm a").uppercase()
                        )
                        val adapter = fragment.adapter
                        // Null prescriptions become an empty list, and elements that are not
                        // MedicalPrescription are dropped.
                        val medicalPrescriptions = appointment.consultationResult?.prescriptions.orEmpty().filterIsInstance<app.model.MedicalPrescription>()
                        // Replace the adapter's items with the new prescriptions
                        val items = adapter.items
                        val size = items.size
                        // Removal is notified with the old size before the new items are added, so
                        // each notice matches the list as it is at that moment.
                        if (size > 0) {
                            items.clear()
                            adapter.notifyItemRangeRemoved(0, size)
                        }
                        if (medicalPrescriptions.isNotEmpty()) {
                            items.addAll(medicalPrescriptions)
                            adapter.notifyItemRangeInserted(0, medicalPrescriptions.size)
                        }
                    }
                    else -> Unit
                }
            }
            // ICD search list. Each emission is a PagingData handed to the activity's
            // PagingDataAdapter, typed as Any so that one cast serves every row type.
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val adapter = (target as IcdActivity).adapter as PagingDataAdapter<Any, *>
                // This submitData returns at once. A newer submission replaces this PagingData,
                // and collection stops with the activity's lifecycle.
                @Suppress("UNCHECKED_CAST")
                adapter.submitData((target as IcdActivity).lifecycle, value as PagingData<Any>)
            }
            // Login screen. Objects in LoginViewState match by equality and the data states by
            // type, and unlisted states are ignored.
            21 -> {
                when (val state = value as login.LoginViewState) {
                    login.LoginViewState.ShowLoading -> {
                        val fragment = target as LoginFragment
                        // Uses a login-specific loading text rather than the generic wait text.
                        fragment.showLoading(fragment.getString(R.string.login_logging_in))
                    }
                    login.LoginViewState.HideLoading -> (target as LoginFragment).hideLoading()
                    is login.LoginViewState.LoginButtonEnabled -> {
                        val fragment = target as LoginFragment
                        // The continue button follows the enabled flag from each emission.
                        fragment.viewBinding!!.continueButton.isEnabled = state.enabled
                    }
                    is login.LoginMobileNumberSuccessViewState -> {
                        val fragment = target as LoginFragment
                        // The nav controller is looked up from the fragment at the moment of
                        // success, so the fragment must still sit in a navigation host.
                        val navController = fragment.findNavController()
                        // The verify screen receives the prefix and phone as currently shown. With
                        // no country selected, an empty ISO code is passed.
                        val mobilePrefix = fragment.viewBinding!!.mobilePrefixTextView.text.toString()
                        val cleanNumberFormat = fragment.viewBinding!!.mobileNumberEditText.cleanNumberFormat
                        val isoAlpha = fragment.selectedCountry?.isoAlpha ?: ""
                        // The verify screen gets the user id and resend countdown from the state,
                        // and the number details from the views.
                        val directions = LoginFragmentDirections.navigateToLoginVerifyFragment(
                            state.userId,
                            state.remainingTimeToResend,
                            mobilePrefix,
                            cleanNumberFormat,
                            isoAlpha
                        )
                        navController.navigate(directions)
                    }
                    is login.LoginFailedViewState -> (target as LoginFragment).showMessageDialog(state.message)
                    is login.InvalidPhoneNumberViewState -> (target as LoginFragment).showMessageDialog(state.message)
                    login.LoginViewState.LoggedIn -> {
                        val fragment = target as LoginFragment
                        // The main screen starts before this activity finishes, so going back from
                        // main does not return to login.
                        fragment.startActivity(MainActivity.newIntent(fragment.requireContext()))
                        fragment.requireActivity().finish()
                    }
                    login.LoginViewState.AttemptLimitReached -> {
                        val fragment = target as LoginFragment
                        fragment.showMessageDialog(fragment.getString(R.string.login_mobile_number_error_limit))
                    }
                    is login.LoginGoogleFailedViewState -> {
                        val fragment = target as LoginFragment
                        // A failed Google login calls signOut on taggedHolder before its message
                        // dialog. The other login failures show the message alone.
                        fragment.taggedHolder!!.signOut()
                        fragment.showMessageDialog(state.message)
                    }
                    login.LoginViewState.UnknownError -> {
                        val fragment = target as LoginFragment
                        fragment.showMessageDialog(fragment.getString(R.string.error_something_went_wrong))
                    }
                    // A login that needs onboarding goes to onboarding instead of main, again
                    // finishing this activity.
                    login.LoginViewState.OnboardingRequired -> {
                        val fragment = target as LoginFragment
                        fragment.startActivity(OnboardingActivity.newIntent(fragment.requireContext()))
                        fragment.requireActivity().finish()
                    }
                    else -> Unit
                }
            }
            // Email login. LoadingEvent constants toggle loading or route by login outcome, and a
            // failed state shows a warning dialog.
            22 -> {
                when (val state = value as app.login.phoneverify.BaseViewState) {
                    ui.login.coroutines.LoadingEvent.SHOW -> (target as LoginEmailFragment).showLoading()
                    ui.login.coroutines.LoadingEvent.HIDE -> (target as LoginEmailFragment).hideLoading()
                    ui.login.coroutines.LoadingEvent.LOGGED_IN -> {
                        val fragment = target as LoginEmailFragment
                        fragment.startActivity(MainActivity.newIntent(fragment.requireContext()))
                        // finishAffinity closes every activity of this task with the same
                        // affinity, not just this one, unlike the other login routes, which call
                        // finish.
                        fragment.requireActivity().finishAffinity()
                    }
                    is ui.login.coroutines.LoginFailedViewState -> {
                        val fragment = target as LoginEmailFragment
                        val builder = DialogAndQueryHelper.createAlertDialogForFragment(fragment)
                        builder.showWarning()
                        // An empty failure message falls back to the email token error string, and
                        // a non-empty one is shown as it is.
                        builder.setMessage(state.message.ifEmpty { fragment.getString(R.string.login_email_token_error) })
                        builder.show()
                    }
                    // NOT_REGISTERED routes to onboarding and finishes only this activity.
                    ui.login.coroutines.LoadingEvent.NOT_REGISTERED -> {
                        val fragment = target as LoginEmailFragment
                        fragment.startActivity(OnboardingActivity.newIntent(fragment.requireContext()))
                        fragment.requireActivity().finish()
                    }
                    else -> Unit
                }
            }
            // Phone code verification screen.
            23 -> {
                when (val state = value as app.login.phoneverify.BaseViewState) {
                    app.login.phoneverify.VerifyPhoneViewState.REQUESTING_CODE -> {
                        val fragment = target as LoginVerifyPhoneFragment
                        // Requesting a new code and verifying one show different loading texts,
                        // and HIDE_LOADING covers both.
                        fragment.showLoading(fragment.getString(R.string.login_verify_resending_code))
                    }
                    app.login.phoneverify.VerifyPhoneViewState.VERIFYING_CODE -> {
                        val fragment = target as LoginVerifyPhoneFragment
                        fragment.showLoading(fragment.getString(R.string.login_verifying))
                    }
                    app.login.phoneverify.VerifyPhoneViewState.HIDE_LOADING -> (target as LoginVerifyPhoneFragment).hideLoading()
                    is app.login.phoneverify.MobileNumberViewState -> {
                        val fragment = target as LoginVerifyPhoneFragment
                        // Prefix and number are joined with no separator, so prefix "+1" and
                        // number "5550100" show "+15550100".
                        fragment.binding!!.phoneTextView.text = state.prefix + state.number
                    }
                    is app.login.phoneverify.CountdownTimerViewState -> {
                        val fragment = target as LoginVerifyPhoneFragment
                        fragment.binding!!.countDownTextView.text = state.time.toString()
                        // The countdown text is the remaining time as a plain number. At 0 or
                        // below the view is hidden, so 30 shows "30" and 0 hides it.
                        fragment.binding!!.countDownTextView.visibility = if (state.time > 0L) View.VISIBLE else View.GONE
                    }
                    is app.login.phoneverify.ResendCodeViewState -> {
                        val fragment = target as LoginVerifyPhoneFragment
                        // Enabled state and color change together: the primary color when
                        // resending is allowed, gray when it is not.
                        fragment.binding!!.resendCodeTextView.isEnabled = state.isEnabled
                        fragment.binding!!.resendCodeTextView.setTextColorRes(
                            if (state.isEnabled) R.color.primary_8ff else R.color.gray_4BF
                        )
                    }
                    app.login.phoneverify.VerifyPhoneViewState.LOGIN_SUCCESS -> {
                        val fragment = target as LoginVerifyPhoneFragment
                        // The code view is put in its success state before main starts and this
                        // activity finishes.
                        fragment.binding!!.codeTextView.showSuccessState()
                        fragment.startActivity(MainActivity.newIntent(fragment.requireContext()))
                        fragment.requireActivity().finish()
                    }
                    // When registration is required, the screen routes to onboarding instead of
                    // main.
                    app.login.phoneverify.VerifyPhoneViewState.REGISTRATION_REQUIRED -> {
                        val fragment = target as LoginVerifyPhoneFragment
                        fragment.startActivity(OnboardingActivity.newIntent(fragment.requireContext()))
                        fragment.requireActivity().finish()
                    }
                    is app.login.phoneverify.CodeUnverifiedViewState -> {
                        val fragment = target as LoginVerifyPhoneFragment
                        // On a rejected code, the code view shows its error state and
                        // state.message appears in the error line.
                        fragment.binding!!.codeTextView.showErrorState()
                        fragment.binding!!.errorMessageTextView.text = state.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }
            // Screen for changing a forgotten password.
            24 -> {
                when (val state = value as password.ChangePasswordViewState) {
                    password.ChangePasswordStatusViewState.LOADING ->
                        (target as ChangePasswordForgottenFragment).showLoading()
                    password.ChangePasswordStatusViewState.LOADED ->
                        (target as ChangePasswordForgottenFragment).hideLoading()
                    password.ChangePasswordStatusViewState.SUCCESS -> {
                        val fragment = target as ChangePasswordForgottenFragment
                        fragment.binding!!.errorMessageTextView.visibility = View.GONE
                        // MainActivity is started with no transition animation and with
                        // EXTRA_IS_PASSWORD_CHANGED set to true, and then this activity finishes.
                        val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        intent.putExtra("EXTRA_IS_PASSWORD_CHANGED", true)
                        fragment.startActivity(intent)
                        fragment.requireActivity().finish()
                    }
                    is password.ChangePasswordFailedViewState -> {
                        val fragment = target as ChangePasswordForgottenFragment
                        // A failure shows state.message in the error line and makes it visible,
                        // and a later SUCCESS hides it again.
                        fragment.binding!!.errorMessageTextView.text = state.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }
            // Screen for verifying the email of a forgotten password.
            25 -> {
                when (val state = value as passwordverify.ForgotPasswordViewState) {
                    passwordverify.ForgotPasswordStatus.ShowLoading ->
                        (target as ForgotPasswordVerifyEmailFragment).showLoading()
                    passwordverify.ForgotPasswordStatus.HideLoading ->
                        (target as ForgotPasswordVerifyEmailFragment).hideLoading()
                    passwordverify.ForgotPasswordStatus.Success -> {
                        val fragment = target as ForgotPasswordVerifyEmailFragment
                        fragment.binding!!.errorMessageTextView.visibility = View.GONE
                        // The success message is shown twice: it is written into messageTextView
                        // and also shown in a success dialog.
                        val message = fragment.getString(R.string.forgot_password_verify_success_message)
                        fragment.binding!!.messageTextView.text = message
                        val builder = DialogAndQueryHelper.createAlertDialogForFragment(fragment)
                        builder.showSuccess()
                        builder.setMessage(message)
                        builder.show()
                    }
                    is passwordverify.ForgotPasswordFailedState -> {
                        val fragment = target as ForgotPasswordVerifyEmailFragment
                        fragment.binding!!.errorMessageTextView.text = state.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                        // A failure restores messageTextView to the default verify prompt,
                        // replacing any success text from before.
                        fragment.binding!!.messageTextView.text = fragment.getString(R.string.forgot_password_verify_message)
                    }
                    else -> Unit
                }
            }
            // Email sign-up screen. Sentinel.SECOND shows loading and Sentinel.FIRST hides it.
            26 -> {
                when (val state = value as util.ChatBridge) {
                    util.Sentinel.SECOND -> (target as SignupEmailFragment).showLoading()
                    util.Sentinel.FIRST -> (target as SignupEmailFragment).hideLoading()
                    is util.SignupSuccessViewState -> {
                        val fragment = target as SignupEmailFragment
                        fragment.binding!!.errorMessageTextView.visibility = View.GONE
                        val navController = fragment.findNavController()
                        // Email and password are read from the fields as they stand when success
                        // arrives. They are passed to the verify screen together with the user id
                        // and resend time.
                        val email = fragment.binding!!.emailEditText.text.toString()
                        val password = fragment.binding!!.passwordEditText.text.toString()
                        val directions = SignupEmailFragmentDirections.navigateToSignupVerifyEmailFragment(
                            state.userId,
                            state.remainingTimeToResend,
                            email,
                            password
                        )
                        navController.navigate(directions)
                    }
                    is util.SignupFailedViewState -> {
                        val fragment = target as SignupEmailFragment
                        fragment.binding!!.errorMessageTextView.text = state.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }
            // Email verification after sign-up. RequestStarted and Loading both show loading, and
            // Sent and RequestFinished both hide it.
            27 -> {
                when (val state = value as app.signup.verify.ViewState) {
                    app.signup.verify.VerifyEmailEvent.RequestStarted -> (target as SignupVerifyEmailFragment).showLoading()
                    app.signup.verify.VerifyEmailEvent.Loading -> (target as SignupVerifyEmailFragment).showLoading()
                    app.signup.verify.VerifyEmailEvent.Sent -> (target as SignupVerifyEmailFragment).hideLoading()
                    app.signup.verify.VerifyEmailEvent.RequestFinished -> (target as SignupVerifyEmailFragment).hideLoading()
                    is app.signup.verify.EmailViewState -> {
                        val fragment = target as SignupVerifyEmailFragment
                        fragment.binding!!.emailTextView.text = state.email
                    }
                    is app.signup.verify.CountdownStartedEvent -> {
                        val fragment = target as SignupVerifyEmailFragment
                        // The countdown uses the same rule as the phone verify screen: a time
                        // above 0 is shown, and 0 hides the view.
                        fragment.binding!!.countDownTextView.text = state.time.toString()
                        fragment.binding!!.countDownTextView.visibility = if (state.time > 0L) View.VISIBLE else View.GONE
                    }
                    is app.signup.verify.LoadingStateEvent -> {
                        val fragment = target as SignupVerifyEmailFragment
                        fragment.binding!!.resendCodeTextView.isEnabled = state.isEnabled
                        // The color is resolved through ContextCompat.getColor with
                        // requireContext, so the fragment must be attached. The colors are the
                        // same as the phone verify screen's resend colors.
                        fragment.binding!!.resendCodeTextView.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                if (state.isEnabled) R.color.primary_8ff else R.color.gray_4BF
                            )
                        )
                    }
                    // A verified email leads to onboarding, not to main.
                    app.signup.verify.VerifyEmailEvent.Verified -> {
                        val fragment = target as SignupVerifyEmailFragment
                        fragment.binding!!.codeTextView.showSuccessState()
                        fragment.startActivity(OnboardingActivity.newIntent(fragment.requireContext()))
                        fragment.requireActivity().finish()
                    }
                    is app.signup.verify.CodeUnverifiedViewState -> {
                        val fragment = target as SignupVerifyEmailFragment
                        fragment.binding!!.codeTextView.showErrorState()
                        fragment.binding!!.errorMessageTextView.text = state.message
                        fragment.binding!!.errorMessageTextView.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }
            // Main screen tab state and navigation, driven by the MainState values that the
            // fallback branch emits for a User.
            28 -> {
                when (value as mainstate.MainState) {
                    is mainstate.AccountApproved -> {
                        val activity = target as MainActivity
                        val menu = activity.viewBinding.bottomNavigationView.menu
                        // Approved accounts get the appointment, schedule and calendar tabs
                        // enabled.
                        menu.findItem(R.id.appointmentMainFragment).isEnabled = true
                        menu.findItem(R.id.scheduleFragment).isEnabled = true
                        menu.findItem(R.id.calendarFragment).isEnabled = true
                        // Exactly one profile item is visible: the legacy one when
                        // isProfileLegacyEnabled is true, the other one when it is false.
                        menu.findItem(R.id.profileFragment).isVisible =
                            !activity.featureFlagData.isProfileLegacyEnabled()
                        menu.findItem(R.id.profileLegacyFragment).isVisible =
                            activity.featureFlagData.isProfileLegacyEnabled()
                    }
                    is mainstate.AccountPending -> {
                        val activity = target as MainActivity
                        // The screen redirects to the unapproved profile only when no profile
                        // screen is showing already, so a repeated pending state does not navigate
                        // again.
                        if (activity.currentFragment !is ProfileLegacyFragment &&
                            activity.currentFragment !is ProfileFragment
                        ) {
                            // The flag picks which unapproved profile route to take, matching
                            // which profile item is made visible below.
                            if (activity.featureFlagData.isProfileLegacyEnabled()) {
                                activity.navController.navigate(R.id.navigateToProfileLegacyUnapprovedAccount)
                            } else {
                                activity.navController.navigate(R.id.navigateToProfileUnapprovedAccount)
                            }
                        }
                        val menu = activity.viewBinding.bottomNavigationView.menu
                        // Pending accounts get the three main tabs disabled, and profile
                        // visibility follows the same flag rule as for approved accounts.
                        menu.findItem(R.id.appointmentMainFragment).isEnabled = false
                        menu.findItem(R.id.scheduleFragment).isEnabled = false
                        menu.findItem(R.id.calendarFragment).isEnabled = false
                        menu.findItem(R.id.profileFragment).isVisible =
                            !activity.featureFlagData.isProfileLegacyEnabled()
                        menu.findItem(R.id.profileLegacyFragment).isVisible =
                            activity.featureFlagData.isProfileLegacyEnabled()
                    }
                    mainstate.MainNavigation.Logout -> {
                        val activity = target as MainActivity
                        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing landing
                        // instance in the task.
                        activity.startActivity(
                            LandingActivity.createIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                    }
                    mainstate.MainNavigation.OpenFeatureOptions -> {
                        val activity = target as MainActivity
                        activity.startActivity(FeatureOptionActivity.newIntent(activity))
                    }
                    else -> Unit
                }
            }
            else -> {
                // Deactivation is checked before approval, so a user who is both deactivated and
                // approved is logged out. A user who is neither is treated as pending. Null (the
                // stored data cleared) is no user to route.
                val user = value as? User ?: return
                if (user.isDoctorDeactivated) {
                    (target as MainViewModel).eventFlow.emit(mainstate.MainNavigation.Logout)
                } else if (user.isDoctorsOnboardingApproved) {
                    (target as MainViewModel).eventFlow.emit(mainstate.AccountApproved)
                } else {
                    (target as MainViewModel).eventFlow.emit(mainstate.AccountPending)
                }
            }
        }
    }

    /**
     * Wraps an Appointment in the event type its view model carries, for kinds 4 and 14. Kind 4
     * produces DisplayAppointmentDetailViewState, the type renderClinicalNoteState handles for
     * kind 3. Any other kind produces AppointmentLoaded, the type renderIncomingCallState handles
     * for kind 13. The emit into events may suspend.
     */
    suspend fun emitAppointment(appointment: Appointment) {
        when (kind) {
            4 -> (target as ClinicalNoteViewModel).events.emit(app.appointment.detail.DisplayAppointmentDetailViewState(appointment))
            else -> (target as IncomingCallViewModel).events.emit(incomingstate.AppointmentLoaded(appointment))
        }
    }

    /**
     * Clinical note activity. The value is not cast up front: AgreementEvent constants match by
     * equality and the detail state by type, and anything else is ignored.
     */
    private fun renderClinicalNoteState(value: Any?) {
        when (val state = value) {
            app.appointment.detail.AgreementEvent.SHOW_LOADING -> {
                val activity = target as ClinicalNoteActivity
                activity.showLoading(activity.getString(R.string.loading_wait))
            }
            app.appointment.detail.AgreementEvent.HIDE_LOADING -> (target as ClinicalNoteActivity).hideLoading()
            is app.appointment.detail.DisplayAppointmentDetailViewState -> {
                val activity = target as ClinicalNoteActivity
                val appointment = state.appointment
                // consultType is stored on the activity first, because the hint label below reads
                // it back from there.
                activity.consultType = appointment.consultationType
                val status = appointment.status
                // A completed appointment hides finalize but keeps its space (INVISIBLE) and shows
                // save. Any other status shows finalize and removes save (GONE).
                activity.viewBinding.finalizeButton.visibility =
                    if (status == AppointmentStatus.COMPLETED) View.INVISIBLE else View.VISIBLE
                activity.viewBinding.saveButton.visibility =
                    if (status == AppointmentStatus.COMPLETED) View.VISIBLE else View.GONE
                // "video" labels the hint "call", "chat" keeps "chat", and any other type leaves
                // an empty label.
                val consultLabel = when (activity.consultType) {
                    "video" -> "call"
                    "chat" -> "chat"
                    else -> ""
                }
                activity.viewBinding.hintTextView.text = activity.getString(R.string.clinical_notes_hint, consultLabel)
                val patient = appointment.patient
                activity.viewBinding.patientNameTextView.text = patient.fullName
                activity.viewBinding.phoneTextView.text = patient.phoneNumber
                // Visibility is decided from the text just set, so a null or empty phone number
                // hides the view.
                activity.viewBinding.phoneTextView.visibility =
                    if (activity.viewBinding.phoneTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
                // Birth date is shown as yyyy-MM-dd, and a null birth date gives empty text.
                activity.viewBinding.birthdayTextView.text =
                    patient.birthDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""
                // A null age is shown as 0.
                activity.viewBinding.ageTextView.text = activity.getString(
                    R.string.clinical_notes_patient_age,
                    patient.age ?: 0
                )
                activity.viewBinding.genderTextView.text = patient.gender?.replaceFirstChar { it.titlecase() }
                // Height is shown only when it is above 0. A null height becomes 0.0 and is
                // hidden, while 170.0 is formatted through the height string and shown.
                activity.viewBinding.heightTextView.text = if ((patient.height ?: 0.0) > 0.0) activity.getString(
                    R.string.clinical_notes_patient_height,
                    patient.height
                ) else ""
                activity.viewBinding.heightTextView.visibility =
                    if (activity.viewBinding.heightTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
                activity.viewBinding.weightTextView.text = if ((patient.weight ?: 0.0) > 0.0) activity.getString(
                    R.string.clinical_notes_patient_weight,
                    patient.weight
                ) else ""
                // Same rule as for height, written with the test inverted.
                activity.viewBinding.weightTextView.visibility =
                    if (activity.viewBinding.weightTextView.text.isEmpty()) View.GONE else View.VISIBLE
                // The click listener captures the patient from this emission.
                activity.viewBinding.editPatientButton.btnClickListener { activity.showEditPatient(patient) }
            }
            // PROCEED opens the finalize dialog, and the two edocs events open the ElneRo
            // confirmation and the JaltaTro warning.
            app.appointment.detail.AgreementEvent.PROCEED -> (target as ClinicalNoteActivity).showFinalizeConsultationDialog()
            app.appointment.detail.AgreementEvent.SHOW_EDOCS_CONFIRMATION ->
                (target as ClinicalNoteActivity).showElneRoDialog()
            app.appointment.detail.AgreementEvent.SHOW_EDOCS_WARNING -> (target as ClinicalNoteActivity).showJaltaTroDialog()
            else -> Unit
        }
    }

    /**
     * Certificate step of the clinical note. ObjectState1 and ObjectState2 toggle loading, and
     * ObjectState3 and ObjectState4 navigate on with the fragment's appointment id.
     */
    private fun renderCertificateState(value: Any?) {
        when (val state = value as app.certificate.ViewState) {
            is app.certificate.ObjectState1 -> {
                val fragment = target as CertificateFragment
                fragment.showLoading(fragment.getString(R.string.loading_wait))
            }
            is app.certificate.ObjectState2 -> (target as CertificateFragment).hideLoading()
            is app.certificate.ObjectState3 -> {
                val fragment = target as CertificateFragment
                val navController = fragment.findNavController()
                val directions = CertificateFragmentDirections.navigateToPrescriptionFragment(fragment.getAppointmentId())
                navController.navigate(directions)
            }
            is app.certificate.ObjectState4 -> {
                val fragment = target as CertificateFragment
                val navController = fragment.findNavController()
                val directions = CertificateFragmentDirections.navigateToRecordFragment(fragment.getAppointmentId())
                navController.navigate(directions)
            }
            is app.certificate.ObjectState5 -> (target as CertificateFragment).getClinicalNoteActivity().finish()
            is app.certificate.ObjectState6 -> {
                val fragment = target as CertificateFragment
                val activity = fragment.getClinicalNoteActivity()
                val viewModel = activity.viewModel
                val appointmentId = activity.appointmentId
                // The reload runs in the activity view model's viewModelScope, so it is not
                // cancelled with the fragment and lasts as long as that view model.
                viewModel.viewModelScope.launch { viewModel.loadAppointment(appointmentId) }
            }
            is app.certificate.ShowMedicalNoteViewState -> {
                val fragment = target as CertificateFragment
                val record = state.medicalNote
                // The stored status is matched, ignoring case, against the three buttons' current
                // labels. A status equal to none of them checks id 0, which names no button.
                fragment.binding!!.fitToWorkRadioGroup.check(
                    when (record.fitToWorkStatus.lowercase()) {
                        fragment.binding!!.fitToWorkRadioButton.text.toString().lowercase() -> R.id.fitToWorkRadioButton
                        fragment.binding!!.restrictedFitToWorkRadioButton.text.toString().lowercase() ->
                            R.id.restrictedFitToWorkRadioButton
                        fragment.binding!!.notFitToWorkRadioButton.text.toString().lowercase() -> R.id.notFitToWorkRadioButton
                        else -> 0
                    }
                )
                fragment.binding!!.recommendationEditText.setText(record.recommendation)
                // The issue box can be used only if a recommendation exists, and it is checked
                // only when one exists and issuing was chosen.
                fragment.binding!!.issueCheckBox.isEnabled = record.hasRecommendation()
                fragment.binding!!.issueCheckBox.isChecked =
                    record.hasRecommendation() && record.isIssueMedicalCertificate
                // The update time shows as hh:mm a when it is today and as full month, day and
                // year otherwise. It is null when the record has no update time.
                val updatedAt = record.updatedAtDateTime?.let {
                    if (it.toLocalDate().isSameDay()) it.formatDateTime(pattern = "hh:mm a").uppercase()
                    else it.formatDateTime(pattern = "MMMM dd, yyyy")
                }
                fragment.binding!!.updatedAtTextView.text =
                    fragment.getString(R.string.clinical_notes_certificate_updated_at, updatedAt)
            }
            is app.certificate.ObjectState7 -> {
                // ObjectState7 triggers the same appointment reload as ObjectState6.
                val fragment = target as CertificateFragment
                val activity = fragment.getClinicalNoteActivity()
                val viewModel = activity.viewModel
                val appointmentId = activity.appointmentId
                viewModel.viewModelScope.launch { viewModel.loadAppointment(appointmentId) }
            }
            else -> Unit
        }
    }

    /**
     * Consultation note step. Loading states match by type and SaveMode constants by equality.
     */
    private fun renderConsultationNoteState(value: Any?) {
        when (val state = value) {
            is app.consultation.presentation.ShowLoadingView -> {
                val fragment = target as ConsultationNoteFragment
                fragment.showLoading(fragment.getString(R.string.loading_wait))
            }
            is app.consultation.presentation.HideLoadingView -> (target as ConsultationNoteFragment).hideLoading()
            app.appointment.detail.SaveMode.BACK -> (target as ConsultationNoteFragment).requireActivity().finish()
            app.appointment.detail.SaveMode.NEXT -> {
                val fragment = target as ConsultationNoteFragment
                val navController = fragment.findNavController()
                // The prescription step receives the appointment id held by the hosting
                // ClinicalNoteActivity, and the cast fails if the host is any other activity.
                val directions = ConsultationNoteFragmentDirections.navigateToPrescriptionFragment(
                    (fragment.requireActivity() as ClinicalNoteActivity).appointmentId
                )
                navController.navigate(directions)
            }
            // FINALIZE leaves finalizing to the activity's finalizeNote.
            app.appointment.detail.SaveMode.FINALIZE ->
                ((target as ConsultationNoteFragment).requireActivity() as ClinicalNoteActivity).finalizeNote()
            // BACK and EXIT both finish the activity, but EXIT goes through a cast to
            // ClinicalNoteActivity, so its host must be of that type.
            app.appointment.detail.SaveMode.EXIT -> {
                val fragment = target as ConsultationNoteFragment
                val activity = fragment.requireActivity() as ClinicalNoteActivity
                activity.finish()
            }
            // MANUAL_SAVE reloads the appointment through the activity's view model, in that view
            // model's scope.
            app.appointment.detail.SaveMode.MANUAL_SAVE -> {
                val fragment = target as ConsultationNoteFragment
                val activity = fragment.requireActivity() as ClinicalNoteActivity
                val viewModel = activity.viewModel
                val appointmentId = activity.appointmentId
                viewModel.viewModelScope.launch { viewModel.loadAppointment(appointmentId) }
            }
            is app.consultation.presentation.ShowMedicalNoteViewState -> {
                val fragment = target as ConsultationNoteFragment
                val record = state.medicalNote
                fragment.binding!!.noteEditText.setText(record.note)
                // isCovidRelated is tri-state: true and false check yes or no, and null checks id
                // 0, so no button is checked.
                fragment.binding!!.isCovidRadioGroup.check(
                    when (record.isCovidRelated) {
                        true -> R.id.isCovidYesRadioButton
                        false -> R.id.isCovidNoRadioButton
                        else -> 0
                    }
                )
                // The inquiry and assessment groups are set only for a COVID-related note. For
                // false, selectCovidInquiryNo is called instead, and for null,
                // clearAssessmentSelections.
                when (record.isCovidRelated) {
                    true -> {
                        fragment.binding!!.isCovidInquiryRadioGroup.check(
                            when (record.isCovidInquiry) {
                                true -> R.id.isCovidInquiryYesRadioButton
                                false -> R.id.isCovidInquiryNoRadioButton
                                else -> 0
                            }
                        )
                        // The assessment is matched against the three button labels, ignoring
                        // case, like the certificate's fit-to-work status.
                        fragment.binding!!.covidAssessmentRadioGroup.check(
                            when (record.covidAssessment.lowercase()) {
                                fragment.binding!!.suspectedCovidAssessmentRadioButton.text.toString().lowercase() ->
                                    R.id.suspectedCovidAssessmentRadioButton
                                fragment.binding!!.probableCovidAssessmentRadioButton.text.toString().lowercase() ->
                                    R.id.probableCovidAssessmentRadioButton
                                fragment.binding!!.confirmedCovidAssessmentRadioButton.text.toString().lowercase() ->
                                    R.id.confirmedCovidAssessmentRadioButton
                                else -> 0
                            }
                        )
                    }
                    false -> fragment.selectCovidInquiryNo()
                    else -> fragment.clearAssessmentSelections()
                }
                fragment.binding!!.assessmentEditText.setText(record.assessment)
                // Both referral questions use the same tri-state mapping as isCovidRelated.
                fragment.binding!!.isErReferralRadioGroup.check(
                    when (record.isDohForErReferral) {
                        true -> R.id.isErReferralYesRadioButton
                        false -> R.id.isErReferralNoRadioButton
                        else -> 0
                    }
                )
                fragment.binding!!.isSpecialistReferralRadioGroup.check(
                    when (record.isDohForSpecialistReferral) {
                        true -> R.id.isSpecialistReferralYesRadioButton
                        false -> R.id.isSpecialistReferralNoRadioButton
                        else -> 0
                    }
                )
                // The date picker is seeded only when a follow-up exists, and a null follow-up
                // leaves the picker untouched.
                record.followUpScheduleDateTime?.let {
                    ChatHelpers.getDatePicker(fragment.binding!!.rescheduleTextView).setInitialDateTime(it)
                }
                val updatedAt = record.updatedAtDateTime?.let {
                    if (it.toLocalDate().isSameDay()) it.formatDateTime(pattern = "hh:mm a").uppercase()
                    else it.formatDateTime(pattern = "MMMM dd, yyyy")
                }
                fragment.binding!!.updatedAtTextView.text =
                    fragment.getString(R.string.clinical_notes_consultation_updated_at, updatedAt)
                val noteItems = record.icd10s
                // Existing ICD chips are removed first, so a repeated Loaded does not
                // duplicate them.
                fragment.binding!!.icdChipGroup.removeAllViews()
                for (item in noteItems) {
                    // Each element is cast to Icd10, so a list holding any other type throws here.
                    fragment.addIcdChip(item as Icd10)
                }
            }
            else -> Unit
        }
    }

    /**
     * Finalize consultation dialog.
     */
    private fun renderFinalizeConsultationState(value: Any?) {
        when (val state = value as clinicalnote.finalize.coroutines.ViewState) {
            is clinicalnote.finalize.coroutines.SignRequestedEvent -> {
                val fragment = target as FinalizeConsultationDialogFragment
                fragment.showLoading(fragment.getString(R.string.clinical_notes_finalize_wait))
            }
            is clinicalnote.finalize.coroutines.FinalizeLoadingEvent -> (target as FinalizeConsultationDialogFragment).hideLoading()
            is clinicalnote.finalize.coroutines.FinalizeSuccessEvent -> {
                // dismissCallback, when set, runs before the dialog dismisses itself.
                val fragment = target as FinalizeConsultationDialogFragment
                fragment.dismissCallback?.invoke()
                fragment.dismiss()
            }
            is clinicalnote.finalize.coroutines.ShowMedicalNoteViewState -> {
                val fragment = target as FinalizeConsultationDialogFragment
                val record = state.medicalNote
                // A CONSULT_TYPE argument of "chat" selects the chat survey labels. A missing
                // argument or bundle yields an empty string and the call labels.
                if (fragment.arguments?.getString("CONSULT_TYPE").orEmpty() == "chat") {
                    fragment.binding!!.surveyAnswer1RadioButton.text =
                        fragment.getString(R.string.clinical_chat_notes_finalize_survey_answer_1)
                    fragment.binding!!.surveyAnswer2RadioButton.text =
                        fragment.getString(R.string.clinical_chat_notes_finalize_survey_answer_2)
                    fragment.binding!!.surveyAnswer3RadioButton.text =
                        fragment.getString(R.string.clinical_chat_notes_finalize_survey_answer_3)
                } else {
                    fragment.binding!!.surveyAnswer1RadioButton.text =
                        fragment.getString(R.string.clinical_notes_finalize_survey_answer_1)
                    fragment.binding!!.surveyAnswer2RadioButton.text =
                        fragment.getString(R.string.clinical_notes_finalize_survey_answer_2)
                    fragment.binding!!.surveyAnswer3RadioButton.text =
                        fragment.getString(R.string.clinical_notes_finalize_survey_answer_3)
                }
                // The labels are written first because the saved end-call reason is matched,
                // ignoring case, against the button texts just set. A null or unmatched reason
                // checks id 0.
                fragment.binding!!.surveyRadioGroup.check(
                    when (record.endCallReason?.lowercase()) {
                        fragment.binding!!.surveyAnswer1RadioButton.text.toString().lowercase() -> R.id.surveyAnswer1RadioButton
                        fragment.binding!!.surveyAnswer2RadioButton.text.toString().lowercase() -> R.id.surveyAnswer2RadioButton
                        fragment.binding!!.surveyAnswer3RadioButton.text.toString().lowercase() -> R.id.surveyAnswer3RadioButton
                        else -> 0
                    }
                )
                fragment.binding!!.endNotesEditText.setText(record.endCallNotes)
            }
            is clinicalnote.finalize.coroutines.FinalizeSavingFailedViewState -> {
                // A saving failure shows errorMessage in a warning dialog, and the finalize dialog
                // stays open.
                val fragment = target as FinalizeConsultationDialogFragment
                val builder = DialogAndQueryHelper.createAlertDialogForFragment(fragment)
                builder.showWarning()
                builder.setMessage(state.errorMessage)
                builder.show()
            }
            else -> Unit
        }
    }

    /**
     * ElneRo dialog.
     */
    private fun renderElneRoState(value: Any?) {
        when (val state = value as elnero.EdocsViewState) {
            is elnero.SavingViewState -> {
                val fragment = target as ElneRoDialogFragment
                fragment.showLoading(fragment.getString(R.string.loading_wait))
            }
            is elnero.DismissViewState -> (target as ElneRoDialogFragment).hideLoading()
            is elnero.SavedViewState -> {
                val fragment = target as ElneRoDialogFragment
                fragment.dismissCallback?.invoke()
                fragment.dismiss()
            }
            is elnero.ShowMedicalNoteViewState -> {
                val fragment = target as ElneRoDialogFragment
                val record = state.medicalNote
                // Each issue box follows one rule: it is enabled only when the record has that
                // document, and checked only when it has it and the matching issue flag is set. A
                // note with orders but isIssueOrder false shows an enabled, unchecked order box.
                fragment.binding!!.issueOrderCheckBox.isEnabled = record.hasOrders()
                fragment.binding!!.issueOrderCheckBox.isChecked = record.hasOrders() && record.isIssueOrder
                fragment.binding!!.issuePrescriptionCheckBox.isEnabled = record.hasPrescriptions()
                fragment.binding!!.issuePrescriptionCheckBox.isChecked = record.hasPrescriptions() && record.isIssuePrescription
                fragment.binding!!.issueMedicalCertificateCheckBox.isEnabled = record.hasRecommendation()
                fragment.binding!!.issueMedicalCertificateCheckBox.isChecked = record.hasRecommendation() && record.isIssueMedicalCertificate
            }
            is elnero.CloseRequestedViewState -> {
                val fragment = target as ElneRoDialogFragment
                // The confirmed flag from the state reaches resultCallback, when one is set,
                // before the dialog closes.
                fragment.resultCallback?.invoke(state.confirmed)
                fragment.dismiss()
            }
            else -> Unit
        }
    }

    /**
     * JaltaTro dialog.
     */
    private fun renderJaltaTroState(value: Any?) {
        when (val state = value as jaltatro.EdocsViewState) {
            is jaltatro.ShowLoadingViewState -> {
                val fragment = target as JaltaTroDialogFragment
                fragment.showLoading(fragment.getString(R.string.loading_wait))
            }
            is jaltatro.HideLoadingViewState -> (target as JaltaTroDialogFragment).hideLoading()
            is jaltatro.ShowMedicalNoteViewState -> {
                val fragment = target as JaltaTroDialogFragment
                val record = state.medicalNote
                // Collects one label for each document that exists but is not set to be issued.
                // With orders and prescriptions unissued and the certificate issued, the list
                // holds the order and prescription strings, joined with ", " after
                // pendingItemLabel maps each one. With nothing pending, the placeholder gets an
                // empty string.
                val pendingChanges = arrayListOf<String>()
                if (record.hasOrders() && !record.isIssueOrder) {
                    pendingChanges.add(fragment.getString(R.string.edocs_warning_order))
                }
                if (record.hasPrescriptions() && !record.isIssuePrescription) {
                    pendingChanges.add(fragment.getString(R.string.edocs_warning_prescription))
                }
                if (record.hasRecommendation() && !record.isIssueMedicalCertificate) {
                    pendingChanges.add(fragment.getString(R.string.edocs_warning_medical_certificate))
                }
                fragment.binding!!.warningTextView.text = fragment.getString(
                    R.string.edocs_warning_description,
                    pendingChanges.joinToString(separator = ", ") { pendingItem ->
                        fragment.pendingItemLabel(pendingChanges, pendingItem)
                    }
                )
            }
            is jaltatro.CompletedViewState -> {
                val fragment = target as JaltaTroDialogFragment
                // Completion reports true through onResult, when set, and then dismisses the
                // dialog.
                fragment.onResult?.invoke(true)
                fragment.dismiss()
            }
            else -> Unit
        }
    }

    /**
     * Consultation call screen. CallStarted sets up the calling client, devices, audio routing and
     * call agent, and EndCall tears the call down.
     */
    private fun renderConsultationCallState(value: Any?) {
        when (val state = value as callscreen.CallScreenState) {
            is callscreen.CallStarted -> {
                val activity = target as ConsultationCallActivity
                val appointment = state.appointment
                activity.viewBinding.nameTextView.text = appointment.patient.fullName
                // When the appointment has no communication data, the token is an empty string.
                val parameter = mapOf(
                    "PARAM_APPOINTMENT_ID" to appointment.id,
                    "PARAM_USER_TOKEN" to (appointment.azureCommunication?.userAccessToken ?: "")
                )
                // The manager is the activity's call manager cast to ConsultationCallViewModel2,
                // and it receives the activity as its context.
                val manager = activity.getCallManager() as ConsultationCallViewModel2
                manager.context = activity
                // A video consultation's disconnect finishes the screen; a chat-only one waits.
                manager.videoEnabled = appointment.consultationType == "video"
                val userToken = parameter["PARAM_USER_TOKEN"] as String
                val appointmentId = parameter["PARAM_APPOINTMENT_ID"] as String
                // A new CallClient replaces any earlier one on every CallStarted.
                manager.callClient = CallClient()
                manager.callController?.let { listener ->
                    val callActivity = listener.activity
                    // View setup runs on the call activity's lifecycleScope, and only when a
                    // callController is set.
                    callActivity.lifecycleScope.launch { InitCallViewCoroutine(callActivity)() }
                }
                // get() waits for the device manager future to complete before going on, because
                // the camera lookup below uses it.
                manager.deviceManager = manager.callClient!!.getDeviceManager(manager.context).get()
                // A front-facing camera is preferred, otherwise the first camera is taken. With no
                // camera at all, localCameraSource is not set.
                if (manager.getAvailableCameras().isNotEmpty()) {
                    manager.localCameraSource = manager.getAvailableCameras().firstOrNull { it.cameraFacing == CameraFacing.FRONT }
                        ?: manager.getAvailableCameras().first()
                }
                // An AudioSwitch left from an earlier CallStarted is stopped before the new one
                // replaces it.
                manager.audioSwitch?.stop()
                // Device preference order is Bluetooth headset, then wired headset, then earpiece,
                // with the speakerphone last. The library selects the first available device in
                // this order.
                val audioSwitch = AudioSwitch(
                    manager.context.applicationContext,
                    preferredDeviceList = listOf(
                        AudioDevice.BluetoothHeadset::class.java,
                        AudioDevice.WiredHeadset::class.java,
                        AudioDevice.Earpiece::class.java,
                        AudioDevice.Speakerphone::class.java
                    )
                )
                manager.audioSwitch = audioSwitch
                // Start listening for headset changes; AudioSwitch logs a redundant start itself.
                audioSwitch.start { audioDevices, selectedAudioDevice ->
                    ChipSelectionCallback(manager, 3)(audioDevices, selectedAudioDevice)
                }
                // activate comes after start and routes audio to the selected device.
                audioSwitch.activate()
                // An agent is created only when the manager has none, so a later CallStarted keeps
                // the existing agent.
                if (manager.callAgent == null) {
                    try {
                        manager.callController?.let { listener ->
                            val callActivity = listener.activity
                            callActivity.lifecycleScope.launch { ShowConnectingState(callActivity)() }
                        }
                        // An exception from building the credential, including one from an empty
                        // token, is caught below and reported through ShowConnectFailedDialog. The
                        // same applies to requesting the agent.
                        val credential = CommunicationTokenCredential(userToken)
                        // The agent is created asynchronously from the new CallClient and the
                        // token credential.
                        val callAgentFuture = manager.callClient!!.createCallAgent(manager.context, credential)
                        val onCallAgentCreated: (CallAgent) -> Unit = { callAgent ->
                            CallStartCallback(manager, appointmentId, 1)(callAgent, null)
                        }
                        // On success, the agent and the appointment id go to CallStartCallback. On
                        // failure, the connect-failed dialog is shown on the activity's
                        // lifecycleScope, and returning null completes the chain.
                        callAgentFuture.thenAccept { onCallAgentCreated(it) }.exceptionally {
                            manager.callController?.let { listener ->
                                val callActivity = listener.activity
                                callActivity.lifecycleScope.launch { ShowConnectFailedDialog(callActivity)() }
                            }
                            null
                        }
                    } catch (e: Exception) {
                        // Failures thrown before the future exists take the same connect-failed
                        // path.
                        manager.callController?.let { listener ->
                            val callActivity = listener.activity
                            callActivity.lifecycleScope.launch { ShowConnectFailedDialog(callActivity)() }
                        }
                    }
                }
            }
            is callscreen.Loading -> {
                val activity = target as ConsultationCallActivity
                activity.showProgressDialog(activity.getString(R.string.loading_wait), false)
            }
            is callscreen.EndCall -> {
                // EndCall dismisses the progress dialog first, then ends the call in one of three
                // ways.
                val activity = target as ConsultationCallActivity
                activity.dismissProgressDialog()
                val manager = activity.getCallManager() as ConsultationCallViewModel2
                // Without a client there is no call to hang up.
                if (manager.callClient != null) {
                    if (manager.videoEnabled) {
                        // Only a video call disposes the local renderer, which is held as the
                        // first element of localRenderer.
                        manager.localRenderer?.let { (it.first as VideoStreamRenderer).dispose() }
                    }
                    if (manager.isInCall()) {
                        manager.hangUpRequested = true
                        // The hang-up runs without blocking, and a failed hang-up finishes the
                        // call. When there is no call or no client, the call is finished directly
                        // instead.
                        manager.call!!.hangUp().exceptionally {
                            // The failure path moves to the activity's lifecycleScope to call
                            // finishCall.
                            activity.lifecycleScope.launch { manager.callController?.finishCall() }
                            null
                        }
                    } else {
                        manager.callController?.finishCall()
                    }
                } else {
                    manager.callController?.finishCall()
                }
            }
            is callscreen.HideLoading -> (target as ConsultationCallActivity).dismissProgressDialog()
            is callscreen.OpenChat -> ConsultationCallActionHandler(target as ConsultationCallActivity, 12)(target.viewBinding.messageImageView)
            is callscreen.OpenPatientFiles -> ConsultationCallActionHandler(target as ConsultationCallActivity, 13)(target.viewBinding.fileImageView)
            is callscreen.OpenClinicalNote -> ConsultationCallActionHandler(target as ConsultationCallActivity, 4)(target.viewBinding.notesImageView)
            // ArriveFailed is matched by equality, unlike the other call states, which are matched
            // by type.
            callscreen.ArriveFailed -> {
                val activity = target as ConsultationCallActivity
                val builder = app.util2.DialogAndQueryHelper.createAlertDialog(activity, activity)
                builder.showWarning()
                builder.setTitleText(activity.getString(R.string.consultation_call_arrive_failed_title))
                builder.setMessage(activity.getString(R.string.consultation_call_arrive_failed_message))
                builder.setButtonText(activity.getString(R.string.consultation_call_arrive_failed_ok))
                // Dismissing the dialog through its only button closes the call screen.
                builder.setOnDismissCallback { activity.finish() }
                builder.show()
            }
            else -> Unit
        }
    }

    /**
     * Chat history fragment.
     */
    private fun renderChatHistoryState(value: Any?) {
        when (val state = value as chathistorystate.ChatHistoryState) {
            is chathistorystate.Loading -> {
                val fragment = target as ConsultationChatHistoryFragment
                val text = fragment.getString(R.string.loading_default)
                // Loading shows the default loading text in statusTextView, and HideLoading
                // removes the view with GONE.
                fragment.binding!!.statusTextView.visibility = View.VISIBLE
                fragment.binding!!.statusTextView.text = text
            }
            is chathistorystate.HideLoading -> {
                (target as ConsultationChatHistoryFragment).binding!!.statusTextView.visibility = View.GONE
            }
            is chathistorystate.AppointmentLoaded -> {
                val fragment = target as ConsultationChatHistoryFragment
                fragment.binding!!.patientNameTextView.text =
                    state.appointment.patient.fullName
                // The consultation's messages are those of its chat thread, joined as the live chat joins it.
                AzureChatSession(fragment.lifecycleScope).apply {
                    // A new session is built on each AppointmentLoaded. Missing communication data
                    // leaves the token and both identities as empty strings.
                    token = state.appointment.azureCommunication?.userAccessToken ?: ""
                    userId = state.appointment.azureCommunication?.doctorIdentity ?: ""
                    otherUserId = state.appointment.azureCommunication?.patientIdentity ?: ""
                    registerChatListener(object : chatsupport.ChatListener {
                        // Each received message is added to the adapter's data list.
                        override fun onMessageReceived(message: chat5.ChatMessage) { fragment.adapter.data.add(message) }
                    })
                    scope.launch { connect() }
                }
            }
            else -> Unit
        }
    }

    /**
     * Live chat activity. AgreementEvent shows the loading status, and AgreementStateEvent hides
     * it with INVISIBLE, keeping its space.
     */
    private fun renderChatLiveState(value: Any?) {
        when (val state = value as consultation.chat.live.ChatLiveViewState) {
            is consultation.chat.live.AgreementEvent -> {
                val activity = target as ConsultationChatLiveActivity
                val text = activity.getString(R.string.loading_default)
                activity.viewBinding.statusTextView.visibility = View.VISIBLE
                activity.viewBinding.statusTextView.text = text
            }
            is consultation.chat.live.AgreementStateEvent -> {
                (target as ConsultationChatLiveActivity).viewBinding.statusTextView.visibility = View.INVISIBLE
            }
            is consultation.chat.live.DisplayAppointmentDetailChatLiveViewState -> {
                val activity = target as ConsultationChatLiveActivity
                val appointment = state.appointment
                activity.viewBinding.patientNameTextView.text = appointment.patient.fullName
                // The connection handler and the chat listener are set before the session is
                // configured and connected.
                activity.chatSession.connectionListener = chatlive.ChatConnectionHandler(activity)
                activity.chatSession.registerChatListener(DefaultChatListener())
                // A missing EXTRA_APPOINTMENT_ID extra or missing communication data becomes an
                // empty string.
                val parameter = mapOf(
                    "PARAM_APPOINTMENT_ID" to (activity.intent.getStringExtra("EXTRA_APPOINTMENT_ID") ?: ""),
                    "PARAM_AZURE_USER_TOKEN" to (appointment.azureCommunication?.userAccessToken ?: ""),
                    "PARAM_AZURE_USER_ID" to (appointment.azureCommunication?.doctorIdentity ?: ""),
                    "PARAM_AZURE_OTHER_USER_ID" to (appointment.azureCommunication?.patientIdentity ?: "")
                )
                // activity.chatSession must be an AzureChatSession for this cast to pass.
                val chatSession = activity.chatSession as AzureChatSession
                val appointmentId = parameter["PARAM_APPOINTMENT_ID"] as String
                chatSession.token = parameter["PARAM_AZURE_USER_TOKEN"] as String
                chatSession.userId = parameter["PARAM_AZURE_USER_ID"] as String
                chatSession.otherUserId = parameter["PARAM_AZURE_OTHER_USER_ID"] as String
                // Any Throwable from connect is caught. When a connection handler is set, the
                // failure goes to the activity's onChatConnectionFailed on its lifecycleScope.
                chatSession.scope.launch {
                    try {
                        chatSession.connect()
                    } catch (e: Throwable) {
                        chatSession.connectionListener?.let { handler ->
                            val chatActivity = handler.activity
                            chatActivity.lifecycleScope.launch { chatActivity.onChatConnectionFailed() }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Incoming call dialog. With no when here, any value other than AppointmentLoaded throws at
     * the cast.
     */
    private fun renderIncomingCallState(value: Any?) {
        val state = value as incomingstate.AppointmentLoaded
        val fragment = target as IncomingCallDialogFragment
        val appointment = state.appointment
        // consultType and patientName are kept on the fragment, and consultType then picks the
        // wording.
        fragment.consultType = appointment.consultationType
        val patient = appointment.patient
        fragment.patientName = patient.fullName
        // "chat" gets the chat message, and any other type gets the call message. Both use the
        // chat title resource, filled with "Chat" or "On-call".
        if (fragment.consultType == "chat") {
            fragment.binding!!.messageTextView.text = fragment.getString(
                R.string.consultation_incoming_chat_message,
                patient.fullName
            )
            fragment.binding!!.titleTextView.text = fragment.getString(
                R.string.consultation_incoming_chat_title,
                "Chat"
            )
        } else {
            fragment.binding!!.messageTextView.text = fragment.getString(
                R.string.consultation_incoming_call_message,
                patient.fullName
            )
            fragment.binding!!.titleTextView.text = fragment.getString(
                R.string.consultation_incoming_chat_title,
                "On-call"
            )
        }
    }

}
