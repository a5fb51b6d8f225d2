/*
 * Holds the row binding so the adapter can set each text view when binding a referral.
 */
package ph.com.bellano.doctor.ui.main.referral.history

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterReferralHistoryBinding

class ReferralHistoryViewHolder(
    val viewBinding: AdapterReferralHistoryBinding
) : RecyclerView.ViewHolder(viewBinding.root)
