/*
 * Maps one integer case code to one UI reaction on a screen object, so a single listener class can
 * serve many buttons. Each instance holds a target and a caseId fixed at construction. onClick
 * casts the target to the screen type its case expects and then does one of these: closes a
 * dialog, finishes an activity, goes back, navigates, edits a chip group or starts a sign-up. Most
 * cases go back, either through the activity's back-press dispatcher or through the navigation
 * controller's up action. The listener keeps no state between clicks, so each click repeats the
 * same action.
 */
package app.ui.reactions

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.ui.adb2c.B2CWebActivity
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import ph.com.bellano.doctor.ui.clinicalnote.consultation.ConsultationNoteFragment
import ph.com.bellano.doctor.ui.common.countrycode.CountryCodeDialogFragment
import ph.com.bellano.doctor.ui.communication.chat.history.ConsultationChatHistoryFragment
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity
import ph.com.bellano.doctor.ui.communication.file.OnCallPatientFileActivity
import ph.com.bellano.doctor.ui.history.consultation.ConsultationHistoryFragment
import ph.com.bellano.doctor.ui.history.medical.MedicalHistoryFragment
import ph.com.bellano.doctor.ui.history.profile.PatientProfileHistoryFragment
import ph.com.bellano.doctor.ui.icd.IcdActivity
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import ph.com.bellano.doctor.ui.landing.login.phone.LoginVerifyPhoneFragment
import ph.com.bellano.doctor.ui.landing.signup.signup.SignupEmailFragment
import ph.com.bellano.doctor.ui.main.appointment.detail.AppointmentDetailFragment
import ph.com.bellano.doctor.ui.main.appointment.file.AppointmentFileFragment
import ph.com.bellano.doctor.ui.main.article.add.ArticleAddFragment
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragment
import ph.com.bellano.doctor.ui.main.article.main.ArticleMainFragment
import ph.com.bellano.doctor.ui.main.attendance.AttendanceHistoryFragment
import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveFragment
import ph.com.bellano.doctor.ui.main.leave.detail.LeaveDetailFragment
import ph.com.bellano.doctor.ui.main.leave.history.LeaveHistoryMainFragment
import ph.com.bellano.doctor.ui.main.patient.record.details.PatientRecordDetailsFragment
import ph.com.bellano.doctor.ui.main.patient.record.list.PatientRecordListFragment
import ph.com.bellano.doctor.ui.main.profile.myid.MyIdFragment
import ph.com.bellano.doctor.ui.main.profile.myqr.MyQrFragment
import util.SignupCoroutine

/**
 * Click listener shared by several screens; [caseId] selects the action performed on [target].
 */
class ClickHandler(private val target: Any, private val caseId: Int) : View.OnClickListener {
    /**
     * The cast happens at click time, not at construction. A target that does not match its caseId
     * builds fine but throws ClassCastException on the first tap; for example, caseId 22 with a
     * ConsultationNoteFragment target fails when clicked.
     */
    override fun onClick(v: View) {
        // Any caseId outside 2 to 28 (kinds 0, 1 are in ClickHandlerLibraryKinds.kt, out of the build) reaches the else branch and is cast to MyQrFragment.
        when (caseId) {
            2 -> (target as CommonWebDialogFragment).dismiss()
            3 -> (target as B2CWebActivity).finish()
            // onBackPressed on the dispatcher runs the enabled callbacks registered on the
            // activity first. It falls back to the default back action only when none is enabled,
            // so screens that intercept back still get to handle it.
            4 -> (target as ClinicalNoteActivity).onBackPressedDispatcher.onBackPressed()
            5 -> {
                val fragment = target as ConsultationNoteFragment
                // Removes the clicked view itself, so this case is only for views that are
                // children of binding.icdChipGroup, and binding must be non-null or the !! throws.
                fragment.binding!!.icdChipGroup.removeView(v)
                // This call comes after the removal so that it sees the chip group without v.
                fragment.updateIcdVisibility()
            }
            6 -> (target as CountryCodeDialogFragment).dismiss()
            // Fragments reach the dispatcher through requireActivity(), which throws
            // IllegalStateException if the fragment is detached when the click arrives.
            7 -> (target as ConsultationChatHistoryFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            8 -> (target as ConsultationChatLiveActivity).onBackPressedDispatcher.onBackPressed()
            9 -> (target as OnCallPatientFileActivity).onBackPressedDispatcher.onBackPressed()
            10 -> (target as ConsultationHistoryFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            11 -> (target as MedicalHistoryFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            12 -> (target as PatientProfileHistoryFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            13 -> (target as IcdActivity).onBackPressedDispatcher.onBackPressed()
            14 -> {
                val fragment = target as LoginEmailFragment
                // ActionOnlyNavDirections carries only the action id and no arguments. The action
                // must be reachable from the current destination in the navigation graph, or
                // navigate throws.
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToChangePasswordVerifyEmailFragment))
            }
            15 -> (target as LoginVerifyPhoneFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            16 -> {
                val signupEmailFragment = target as SignupEmailFragment
                // Hides the previous error before a new attempt, so a stale message is not left
                // showing while the new request runs.
                signupEmailFragment.binding!!.errorMessageTextView.setVisibility(View.GONE)
                val viewModel = signupEmailFragment.viewModel
                // The texts are read here on the click thread and passed on as plain strings. The
                // launched work therefore uses the values as they were at the moment of the click,
                // even if the user keeps typing.
                val email = signupEmailFragment.binding!!.emailEditText.getText().toString()
                val password = signupEmailFragment.binding!!.passwordEditText.getText().toString()
                val confirmPassword = signupEmailFragment.binding!!.confirmPasswordEditText.getText().toString()
                // viewModelScope ties this work to the view model rather than to the fragment. It
                // is cancelled when the view model is cleared, not when the fragment's view is
                // destroyed.
                viewModel.viewModelScope.launch { SignupCoroutine(viewModel, email, password, confirmPassword) }
            }
            17 -> (target as AppointmentDetailFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            18 -> (target as AppointmentFileFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            19 -> (target as ArticleAddFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            20 -> (target as ArticleEditFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            21 -> (target as ArticleMainFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            // navigateUp pops the navigation back stack according to the graph instead of going
            // through the activity's back callbacks. It returns false when there is nothing to go
            // up to, and that result is ignored here.
            22 -> (target as AttendanceHistoryFragment).findNavController().navigateUp()
            23 -> (target as CreateLeaveFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            24 -> (target as LeaveDetailFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            25 -> (target as LeaveHistoryMainFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            26 -> (target as PatientRecordDetailsFragment).findNavController().navigateUp()
            27 -> (target as PatientRecordListFragment).findNavController().navigateUp()
            28 -> (target as MyIdFragment).findNavController().navigateUp()
            else -> (target as MyQrFragment).findNavController().navigateUp()
        }
    }
}
