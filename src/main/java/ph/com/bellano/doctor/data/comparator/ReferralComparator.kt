/*
 * Compares Referral lists for DiffUtil: referrals match by id, and a matched referral redraws only
 * when equals fails.
 */
package ph.com.bellano.doctor.data.comparator

import androidx.recyclerview.widget.DiffUtil

import app.model.Referral

class ReferralComparator: DiffUtil.ItemCallback<Referral>() {
    override fun areItemsTheSame(oldItem: Referral, newItem: Referral): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Referral, newItem: Referral): Boolean {
        return oldItem == newItem
    }
}
