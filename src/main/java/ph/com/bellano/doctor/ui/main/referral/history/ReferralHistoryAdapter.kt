/*
 * Binds a paged list of referrals into history rows and reports a tapped referral through the
 * callback. Paging hands items out through getItem, which can return null for a row not loaded
 * yet, so both binding and clicking skip null items.
 */
package ph.com.bellano.doctor.ui.main.referral.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import java.time.Instant
import java.time.ZoneId
import app.model.Referral
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.ReferralComparator
import ph.com.bellano.doctor.databinding.AdapterReferralHistoryBinding
import extensions.normalizeWhitespace
import extensions.formatDate
import extensions.setOnSafeClickListener as setClickListener

class ReferralHistoryAdapter(
    diffCallback: ReferralComparator,
    private val adapterItemClickListener: ValueCallback<Referral>
) : PagingDataAdapter<Referral, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_referral_history, parent, false)
        val binding = AdapterReferralHistoryBinding.bind(view)
        return ReferralHistoryViewHolder(binding)
            .apply {
                // The listener is attached once per holder, so it reads bindingAdapterPosition at
                // tap time instead of capturing a position; NO_POSITION means the row is no longer
                // tied to an adapter item.
                itemView.setClickListener {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setClickListener null
                    getItem(position)?.let { clickedItem ->
                        adapterItemClickListener.deliver(clickedItem)
                    }
                }
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ReferralHistoryViewHolder, so this cast holds.
        holder as ReferralHistoryViewHolder

        getItem(position)?.let { referral ->
            with(holder.viewBinding) {
                patientNameTextView.text = referral.patientName
                referrerTextView.text = root.context.getString(
                    R.string.profile_referral_referrer,
                    referral.referredDoctorName
                )
                reasonTextView.text = referral.referredToSpecialty
                typeTextView.text = referral.type.normalizeWhitespace()

                // createdAt is read as epoch seconds and shown in the device's zone: 86400 is
                // 1970-01-02T00:00Z, so in a UTC+8 zone the local time 1970-01-02T08:00 is
                // formatted with MM/dd/yyyy.
                dateTextView.text = Instant.ofEpochSecond(referral.createdAt)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .formatDate("MM/dd/yyyy")
            }
        }
    }
}
