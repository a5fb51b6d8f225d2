/*
 * RecyclerView holder for one attendance history row; it keeps the binding so the adapter can fill
 * the row's text views.
 */
package ph.com.bellano.doctor.ui.main.attendance

import androidx.recyclerview.widget.RecyclerView
import ph.com.bellano.doctor.databinding.AdapterAttendanceHistoryBinding

class AttendanceHistoryViewHolder(
    viewBinding: AdapterAttendanceHistoryBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding
}
