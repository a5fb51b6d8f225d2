/*
 * Handles a view's layout changes according to kind: 0 refreshes the header decoration on every
 * layout, and any other kind builds picture-in-picture parameters once.
 */
package app.hilt.store

import android.view.View
import app.consultation.call.CallControlsAnimator
import ph.com.bellano.doctor.common.HeaderItemDecoration

class LayoutChangeListener(
    private val target: Any,
    private val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                (target as HeaderItemDecoration).updateHeader(null)
            }
            else -> {
                // Removing the listener first keeps later layouts from rebuilding the parameters.
                v.removeOnLayoutChangeListener(this)
                (target as CallControlsAnimator).buildPictureInPictureParams()
            }
        }
    }
}
