/*
 * Turns an item delivered from the profile screen into an action chosen by kind: opening leave or
 * referral details by id, handling a profile tool, or going to the tax list. Every branch casts
 * the data to its expected type without a check, so a mismatched item throws ClassCastException.
 */
package app.profile.coroutines

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.callback.ValueCallback
import app.model.Leave
import app.model.Referral
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragment
import ph.com.bellano.doctor.ui.main.profile.info.ProfileFragmentDirections
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity
import profile.tools.DoctorSpeakTool
import profile.tools.EditProfileTool
import profile.tools.MyIdTool
import profile.tools.PatientRecordTool
import profile.tools.ProfileTool
import profile.tools.SupportTool

// kind 0: leave item, 1: profile tool, 2: referral item, others: tax file
class ProfileMenuHandler(
  val profileFragment: ProfileFragment,
  val kind: Int,
) : ValueCallback<Any?> {

    override fun deliver(data: Any?) {
      when(kind) {
        0 -> {
          val value = data as Leave
          // The leave's id is passed as the argument of the detail destination.
          profileFragment.findNavController()
            .navigate(ProfileFragmentDirections.navigateToLeaveDetailFragment(value.id))
        }
        1 -> {
          val value = data as ProfileTool
          // Tools are matched by equality against fixed constants; any other tool does nothing.
          when(value) {
            EditProfileTool.EDIT_PROFILE -> {
              // Editing the profile starts a separate activity rather than a navigation
              // destination.
              profileFragment.startActivity(
                EditProfileActivity.createIntent(profileFragment.requireContext())
              )
            }
            MyIdTool.MY_ID -> {
              profileFragment.findNavController()
                .navigate(ActionOnlyNavDirections(R.id.navigateToMyID))
            }
            SupportTool.SUPPORT -> {
              // Support opens a web dialog in the fragment's child fragment manager under the
              // dialog's TAG.
              DialogAndQueryHelper.createWebDialog(
                null,
                null,
                "https://help.example/support"
              ).show(profileFragment.getChildFragmentManager(), CommonWebDialogFragment.TAG)
            }
            PatientRecordTool.PATIENT_RECORD -> {
              // The patient record tool only shows a coming-soon alert with a fixed icon, title
              // and message; no navigation happens.
              DialogAndQueryHelper.createAlertDialogForFragment(profileFragment).apply {
                setIcon(R.drawable.ic_common_dialog_default)
                setTitleText(profileFragment.getString(R.string.feature_coming_soon_title))
                setMessage(profileFragment.getString(R.string.feature_coming_soon_message))
                show()
              }
            }
            DoctorSpeakTool.DOCTOR_SPEAK -> {
              profileFragment.findNavController()
                .navigate(ActionOnlyNavDirections(R.id.navigateToDoctorSpeakMainFragment))
            }
            else -> {}
          }
        }
        2 -> {
          val value = data as Referral
          // Like leaves, referrals open their detail screen by id.
          profileFragment.findNavController()
            .navigate(ProfileFragmentDirections.navigateToReferralDetailFragment(value.id))
        }
        else -> {
          val value = data as TaxFile
          // Any tax file leads to the same general tax list destination; nothing from the file is
          // passed along.
          profileFragment.findNavController()
            .navigate(ActionOnlyNavDirections(R.id.navigateToTaxListFragment))
        }
      }
    }
}
