/*
 * Shows paged appointments in a RecyclerView and picks one of several row layouts for each item.
 * getItemViewType chooses a view type from the appointment's status and from whether it can be
 * cancelled or attended. onCreateViewHolder inflates the matching binding and wraps it in the
 * matching holder. onBindViewHolder then hands the loaded item to that holder. The comparator
 * passed in is what PagingDataAdapter uses to diff old and new pages.
 */
package ph.com.bellano.doctor.ui.main.appointment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import appointment.AppointmentAdapterClickListener
import app.model.AppointmentStatus
import ph.com.bellano.doctor.common.adapter.BaseViewHolder
import ph.com.bellano.doctor.data.comparator.AppointmentComparator
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterAppointmentDefaultBinding
import ph.com.bellano.doctor.databinding.AdapterAppointmentHappeningNowBinding
import ph.com.bellano.doctor.databinding.AdapterAppointmentHappeningNowPendingResultBinding
import ph.com.bellano.doctor.databinding.AdapterAppointmentHappeningSoonBinding
import ph.com.bellano.doctor.ui.main.appointment.list.viewholder.AppointmentDefaultViewHolder
import ph.com.bellano.doctor.ui.main.appointment.list.viewholder.AppointmentHappeningNowPendingResultViewHolder
import ph.com.bellano.doctor.ui.main.appointment.list.viewholder.AppointmentHappeningNowViewHolder
import ph.com.bellano.doctor.ui.main.appointment.list.viewholder.AppointmentHappeningSoonViewHolder

/**
 * itemClickListener goes to every holder, for row taps; adapterClickListener goes only to the two
 * happening-now holders.
 */
class AppointmentAdapter(
    diffCallback: AppointmentComparator,
    private val itemClickListener: ValueCallback<Appointment>,
    private val adapterClickListener: AppointmentAdapterClickListener
) :
    PagingDataAdapter<Appointment, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * These are the view type ids returned by getItemViewType and switched on in
     * onCreateViewHolder, where any unmatched id falls back to the default layout.
     */
    companion object {
        private const val VIEW_TYPE_DEFAULT = 0
        private const val VIEW_TYPE_HAPPENING_SOON = 1
        private const val VIEW_TYPE_HAPPENING_NOW = 2
        private const val VIEW_TYPE_HAPPENING_NOW_RESULT_PENDING = 3
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for placeholder positions that are not loaded yet, so those rows
        // take the default type.
        getItem(position)?.apply {
            // Only booking, booked and result-pending appointments get a special layout. The
            // checks run in order, so an appointment that can be both cancelled and attended is
            // shown as happening soon, and one that can be neither falls to default.
            if (status == AppointmentStatus.BOOKING || status == AppointmentStatus.BOOKED || status == AppointmentStatus.RESULT_PENDING) {
                return if (canBeCancelled()) {
                    VIEW_TYPE_HAPPENING_SOON
                } else if (canBeAttended()) {
                    VIEW_TYPE_HAPPENING_NOW
                } else {
                    VIEW_TYPE_DEFAULT
                }
            }
        }
        return VIEW_TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Appointment>).apply {
            // The item is stored on the holder before bind, so its click handlers see the
            // appointment it draws. A null placeholder skips both steps and leaves the holder's
            // earlier content in place.
            getItem(position)?.run {
                item = this
                bind(this)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each binding is inflated with attachToParent false because RecyclerView attaches the row
        // itself.
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HAPPENING_SOON -> {
                val binding =
                    AdapterAppointmentHappeningSoonBinding.inflate(layoutInflater, parent, false)
                AppointmentHappeningSoonViewHolder(binding, itemClickListener)
            }
            VIEW_TYPE_HAPPENING_NOW -> {
                val binding =
                    AdapterAppointmentHappeningNowBinding.inflate(layoutInflater, parent, false)
                AppointmentHappeningNowViewHolder(binding, itemClickListener, adapterClickListener)
            }
            VIEW_TYPE_HAPPENING_NOW_RESULT_PENDING -> {
                val binding =
                    AdapterAppointmentHappeningNowPendingResultBinding.inflate(layoutInflater, parent, false)
                AppointmentHappeningNowPendingResultViewHolder(binding, itemClickListener, adapterClickListener)
            }
            else -> {
                val binding =
                    AdapterAppointmentDefaultBinding.inflate(layoutInflater, parent, false)
                AppointmentDefaultViewHolder(binding, itemClickListener)
            }
        }
    }
}
