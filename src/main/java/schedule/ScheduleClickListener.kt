/*
 * Handles clicks on a schedule row and picks the action by clickType. 0 opens a time picker for
 * the row's start, and 1 opens one for its end after checking the start and day limits. Any other
 * value deletes the row. Every branch reads the row at the holder's bindingAdapterPosition from
 * the ScheduleFragment's adapter, so scheduleAdapterListener must be a ScheduleFragment or the
 * cast throws.
 */
package schedule

import android.view.View
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.main.schedule.ScheduleFragment
import ph.com.bellano.doctor.ui.main.schedule.ScheduleTimePickerDialogFragment
import ph.com.bellano.doctor.ui.main.schedule.viewholder.ScheduleContentViewHolder

internal class ScheduleClickListener(
    private val holder: ScheduleContentViewHolder,
    private val clickType: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (clickType) {
            0 -> {
                holder.scheduleAdapterListener.apply {
                    val adapterPosition = holder.bindingAdapterPosition
                    val scheduleFragment = this@apply as ScheduleFragment
                    with(scheduleFragment.adapter) {
                        // The previous row's end is the default start. At position 0 the index -1
                        // throws IndexOutOfBoundsException, and that case, like a null end, gives
                        // 0.
                        val previousEnd = try {
                            sortedData[adapterPosition - 1].endPosition
                        } catch (e: IndexOutOfBoundsException) {
                            null
                        } ?: 0

                        // An existing start takes priority. For example, an empty row after one
                        // ending at 540 opens the picker at 540, and an empty first row opens it
                        // at 0.
                        val startTime = getItemAt(adapterPosition).startPosition ?: previousEnd

                        val dialogFragment = ScheduleTimePickerDialogFragment.newInstance(
                            startTime, 0, scheduleFragment
                        )

                        dialogFragment.timeSelectionListener = scheduleFragment

                        // The picker is shown through the fragment's child fragment manager, after
                        // the fragment is set as its timeSelectionListener.
                        dialogFragment.show(
                            scheduleFragment.childFragmentManager, ScheduleTimePickerDialogFragment.TAG
                        )
                    }
                }
            }
            1 -> {
                holder.scheduleAdapterListener.apply {
                    val adapterPosition = holder.bindingAdapterPosition
                    val scheduleFragment = this@apply as ScheduleFragment
                    with(scheduleFragment.adapter) {
                        val scheduleAdapterData = getItemAt(adapterPosition)
                        val startTime = scheduleAdapterData.startPosition
                        // If the row has no start time, only a warning dialog is shown and no
                        // picker opens.
                        if (startTime == null) {
                            DialogAndQueryHelper.createAlertDialogForFragment(scheduleFragment).run {
                                showWarning()
                                setMessage(scheduleFragment.getString(R.string.schedule_error_no_start_time))
                                show()
                            }
                        } else {
                            // The end candidate is 30 minutes after the start. For example, a
                            // start of 600 gives 630, which is passed as the picker's second
                            // argument; the picker opens on the existing end, or on 630 if there
                            // is none.
                            val newPossibleStartTime = startTime + 30
                            val newPossibleEndTime = scheduleAdapterData.endPosition ?: 0

                            // The warning appears only when both checks fail, and an unset end
                            // counts as 0 here.
                            if (newPossibleStartTime < ScheduleFragment.MINUTES_PER_DAY || newPossibleEndTime < ScheduleFragment.MAX_MINUTE_OF_DAY) {
                                val dialogFragment = ScheduleTimePickerDialogFragment.newInstance(
                                    scheduleAdapterData.endPosition ?: newPossibleStartTime,
                                    newPossibleStartTime,
                                    scheduleFragment
                                )
                                dialogFragment.timeSelectionListener = scheduleFragment

                                dialogFragment.show(
                                    scheduleFragment.childFragmentManager,
                                    ScheduleTimePickerDialogFragment.TAG
                                )
                            } else {
                                DialogAndQueryHelper.createAlertDialogForFragment(scheduleFragment)
                                    .run {
                                        showWarning()
                                        setMessage(
                                            scheduleFragment.getString(
                                                R.string.schedule_error_max_end_time_reached
                                            )
                                        )
                                        show()
                                    }
                            }
                        }
                    }
                }
            }
            else -> {
                holder.scheduleAdapterListener.run {
                    val adapterPosition = holder.bindingAdapterPosition
                    val scheduleFragment = this as ScheduleFragment
                    with(scheduleFragment.adapter) {
                        // dayOfWeek is read before removeItemAt, because afterwards that position
                        // holds another row or none.
                        val dayOfWeek = getItemAt(adapterPosition).dayOfWeek
                        sortedData.removeItemAt(adapterPosition)
                        // The layout is refreshed for the removed row's day, not for whichever row
                        // now sits at that position.
                        updateDayLayout(dayOfWeek)
                    }
                }
            }
        }
    }
}
