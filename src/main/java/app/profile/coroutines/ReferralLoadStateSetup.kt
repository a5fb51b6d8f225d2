/*
 * Registers the kind-5 load-state listener that shows or hides the referral list's empty
 * placeholder.
 */
package app.profile.coroutines

import ph.com.bellano.doctor.ui.main.profile.info.ProfileLegacyFragment

internal class ReferralLoadStateSetup(private val fragment: ProfileLegacyFragment) {
    fun setup(): kotlin.Unit = fragment.referralAdapter.addLoadStateListener(ProfileLegacyLambda(fragment, 5))
}
