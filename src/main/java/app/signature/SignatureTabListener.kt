/*
 * Reacts to tab changes in the signature dialog, keyed by tab id, with 1 as the draw tab and 2 as
 * the upload tab. Leaving a tab hides its view group, and entering a tab refreshes that tab's
 * state.
 */
package app.signature

import android.view.View
import com.google.android.material.tabs.TabLayout
import ph.com.bellano.doctor.ui.common.signature.SignaturePadDialogFragment

class SignatureTabListener(private val fragment: SignaturePadDialogFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.id) {
            1 -> { // draw
                fragment.updateProceedState()
            }

            2 -> { // upload
                // Assigning the property to itself runs its setter again, if it has one, for the
                // file already picked.
                fragment.selectedFile = fragment.selectedFile
            }

            else -> {}
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (tab?.id) {
            1 -> fragment.binding!!.drawGroup.visibility = View.GONE
            2 -> fragment.binding!!.uploadGroup.visibility = View.GONE
            else -> {}
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // do nothing
    }
}
