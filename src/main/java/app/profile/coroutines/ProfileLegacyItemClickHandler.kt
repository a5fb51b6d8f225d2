/*
 * Turns a clicked list item into navigation from the profile screen, with kind choosing both the
 * expected item type and the destination. Kind 0 opens leave detail and kind 1 opens referral
 * detail, each passing the item's id; every other kind expects a TaxFile and opens the tax list.
 */
package app.profile.coroutines

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.callback.ValueCallback
import app.model.Leave
import app.model.Referral
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.TaxFile
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment
import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragmentDirections

internal class ProfileLegacyItemClickHandler(
    private val fragment: ProfileLegacyFragment,
    private val kind: Int,
) : ValueCallback<Any?> {
    override fun deliver(o: Any?): Unit = when (kind) {
        0 -> {
            fragment.findNavController().navigate(ProfileLegacyFragmentDirections.navigateToLeaveDetailFragment((o as Leave).id))
        }
        1 -> {
            fragment.findNavController().navigate(ProfileLegacyFragmentDirections.navigateToReferralDetailFragment((o as Referral).id))
        }
        else -> {
            // Throws ClassCastException when the item is not a TaxFile, and no item data is passed
            // to the tax list.
            o as TaxFile
            fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToTaxListFragment))
        }
    }
}
