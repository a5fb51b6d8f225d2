/*
 * Handles two actions for the edit profile activity. Kind 0 expects a Boolean and finishes the
 * activity. Any other kind expects a View and calls onContinue on the current step, if one exists.
 * A wrong argument type makes the cast throw.
 */
package ui.profile.edit

import android.view.View
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity

class EditProfileActionLambda(
    private val activity: EditProfileActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                v as Boolean
                activity.finish()
            }
            else -> {
                v as View
                activity.getCurrentStepFragment()?.onContinue()
            }
        }
    }
}
