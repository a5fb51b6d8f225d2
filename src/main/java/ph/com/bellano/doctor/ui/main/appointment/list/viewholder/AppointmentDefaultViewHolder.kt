/*
 * Binds a general appointment row. It fills the shared detail card, then maps the appointment
 * status to a DateStatusItem that carries the timestamp, colours, icon, date label and status
 * text. That item is then bound to the schedule view and the status description view. The status
 * decides the timestamp: the scheduled start for upcoming and missed rows, the completion time for
 * completed and pending-result rows, and the cancellation time for cancelled rows.
 */
package ph.com.bellano.doctor.ui.main.appointment.list.viewholder

import app.callback.ValueCallback
import app.model.AppointmentStatus
import appointment.AppointmentTimeFormatter
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.databinding.AdapterAppointmentDefaultBinding
import status.view.DateStatusItem

class AppointmentDefaultViewHolder(
    viewBinding: AdapterAppointmentDefaultBinding,
    itemClickListener: ValueCallback<Appointment>,
) : AppointmentBaseViewHolder(viewBinding.root, itemClickListener) {

    private val binding = viewBinding

    /**
     * Lazy wrapper around the formatter object. Only the cancellable-upcoming branch and the
     * cancelled branch read it.
     */
    private val formatter: Lazy<AppointmentTimeFormatter> = lazy { AppointmentTimeFormatter }

    override fun bind(item: Appointment) {
        bindDetails(binding.appointmentDetailItem, item)

        // Only the exact lowercase string "chat" selects the chat wording, and only completed rows
        // use it.
        val isChat = item.consultationType == "chat"
        val status = item.status

        // The when is used as an expression, so every branch must yield a DateStatusItem. The
        // item's bind receives the same scheduleTextView that bindDetails filled just above.
        val statusController = when (status) {
            AppointmentStatus.BOOKING, AppointmentStatus.BOOKED, AppointmentStatus.PENDING, AppointmentStatus.SCHEDULED,
            AppointmentStatus.APPROVED, AppointmentStatus.REVISED -> {
                // The checks run in order. A cancellable row shows a relative happening-soon time.
                // Otherwise an attendable row gets the primary colour and the happening text. Any
                // other upcoming row falls back to the started text.
                if (item.canBeCancelled()) {
                    DateStatusItem(
                        item.getScheduleStartAt(),
                        R.color.gray_D7D,
                        R.drawable.ic_appointment_schedule,
                        R.string.appointment_detail_consultation_date_default,
                        R.color.gray_D7D,
                        itemView.context.getString(
                            R.string.appointment_list_happening_soon_status,
                            formatter.value.formatAppointmentTime(itemView.context, item.getScheduleStartAt())
                        )
                    )
                } else if (item.canBeAttended()) {
                    DateStatusItem(
                        item.getScheduleStartAt(),
                        R.color.gray_D7D,
                        R.drawable.ic_appointment_schedule,
                        R.string.appointment_detail_consultation_date_default,
                        R.color.primary_7F9,
                        itemView.context.getString(R.string.appointment_list_happening_status)
                    )
                } else {
                    DateStatusItem(
                        item.getScheduleStartAt(),
                        R.color.gray_D7D,
                        R.drawable.ic_appointment_schedule,
                        R.string.appointment_detail_consultation_date_default,
                        R.color.gray_D7D,
                        itemView.context.getString(R.string.appointment_list_started)
                    )
                }
            }

            AppointmentStatus.COMPLETED -> {
                // Only the description colour reflects success. The date colour and icon stay
                // green either way.
                val color = if (item.isSuccessful())
                    R.color.status_green
                else
                    R.color.status_orange
                DateStatusItem(
                    item.getCompletedAt(),
                    R.color.status_green,
                    R.drawable.ic_appointment_schedule_green,
                    R.string.appointment_list_completed_date,
                    color,
                    (item.consultationResult?.endCallReason ?: "").ifEmpty {
                        if (isChat) {
                            itemView.context.getString(R.string.appointment_chat_detail_consultation_status_completed)
                        } else {
                            itemView.context.getString(R.string.appointment_detail_consultation_status_completed)
                        }
                    }
                )
            }

            AppointmentStatus.CANCELLED -> {
                DateStatusItem(
                    item.getCancelledAt(),
                    R.color.status_red,
                    R.drawable.ic_appointment_schedule_red,
                    R.string.appointment_list_cancelled_date,
                    R.color.status_red,
                    itemView.context.getString(
                        R.string.appointment_list_cancelled_status,
                        item.statusDescription,
                        formatter.value.formatAppointmentTime(itemView.context, item.getCancelledAt())
                    )
                )
            }

            AppointmentStatus.MISSED -> {
                DateStatusItem(
                    item.getScheduleStartAt(),
                    R.color.status_orange,
                    R.drawable.ic_appointment_schedule_orange,
                    R.string.appointment_list_missed_date,
                    R.color.status_orange,
                    item.statusDescription
                )
            }

            // Both pending-result statuses render the same way and are dated by completion time.
            AppointmentStatus.PENDING_RESULT, AppointmentStatus.RESULT_PENDING -> {
                DateStatusItem(
                    item.getCompletedAt(),
                    R.color.status_orange,
                    R.drawable.ic_appointment_schedule_orange,
                    R.string.appointment_detail_consultation_date_default,
                    R.color.status_orange,
                    itemView.context.getString(R.string.appointment_list_pending_result_status)
                )
            }
        }

        // Passes the detail card's schedule view and this layout's status line to the chosen item,
        // so that both reflect the status.
        statusController.bind(
            binding.appointmentDetailItem.scheduleTextView,
            binding.statusDescriptionTextView
        )
    }
}
