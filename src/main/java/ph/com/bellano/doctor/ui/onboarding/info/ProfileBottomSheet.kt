/*
 * Shows a two-item dialog, and the chosen item starts ImagePicker with its crop ratio. The
 * picker's intent goes to the matching launcher, and the caller's callback receives the result.
 * Nothing is kept between calls, because each show builds a new dialog.
 */
package ph.com.bellano.doctor.ui.onboarding.info

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.github.dhaval2404.imagepicker.ImagePicker
import ph.com.bellano.doctor.R

/**
 * The photo choices of the profile step: the profile picture (cropped square) goes to
 * [profilePictureLauncher], the PRC licence photo (cropped to the card's shape) to
 * [prcPhotoLauncher].
 */
class ProfileBottomSheet(
    private val profilePictureLauncher: ActivityResultLauncher<Intent>,
    private val prcPhotoLauncher: ActivityResultLauncher<Intent>
) {
    fun show(context: Context) {
        // Walks the baseContext chain of ContextWrappers until it finds an Activity, because
        // ImagePicker.with needs the activity itself. first() throws NoSuchElementException if the
        // chain holds none.
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>()
            .first()
        AlertDialog.Builder(context)
            .setItems(
                arrayOf(
                    context.getString(R.string.onboarding_profile_photo_profile_picture),
                    context.getString(R.string.onboarding_profile_prc_photo)
                )
            ) { _, which ->
                when (which) {
                    // Index 0 is the profile picture, cropped 1:1. Any other index, which here can
                    // only be 1, is the PRC photo, cropped 3.375 by 2.125, about 1.59 to 1.
                    0 -> ImagePicker.with(activity).crop(1.0f, 1.0f)
                        .createIntent { profilePictureLauncher.launch(it) }
                    else -> ImagePicker.with(activity).crop(3.375f, 2.125f)
                        .createIntent { prcPhotoLauncher.launch(it) }
                }
            }
            .show()
    }
}
