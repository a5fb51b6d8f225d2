/*
 * Shows a Glide-loaded bitmap as the icon of the fragment's specialization chip, or the error or
 * placeholder drawable when the load fails or is cleared.
 */
package zendetra

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ph.com.bellano.doctor.ui.refer.doctor.ZendeTraListFragment

class ChipIconTarget(private val fragment: ZendeTraListFragment) :
    CustomTarget<Bitmap>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        fragment.binding!!.specializationChip.chipIcon = errorDrawable
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Wrapping the bitmap with the fragment's resources gives the drawable the screen's
        // density.
        fragment.binding!!.specializationChip.chipIcon = BitmapDrawable(
            fragment.resources,
            resource
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Replacing the icon here keeps the chip from holding a bitmap Glide has released.
        fragment.binding!!.specializationChip.chipIcon = placeholder
    }
}
