/*
 * View state holding a single Referral, with equality and copy generated by the data class.
 */
package app.referral.state

import app.model.Referral

data class ReferralInfoViewState(val referral: Referral)
