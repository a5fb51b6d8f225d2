/*
 * Matches schedule adapter rows that belong to one weekday and one view type, where the view type
 * is chosen from an integer kind code.
 */
package app.schedule.ui

import scheduling.ScheduleItemType

import java.time.DayOfWeek

class DayViewTypePredicate(
    val dayOfWeek: DayOfWeek,
    val kind: Int
) : (ScheduleAdapterData) -> Boolean {
    override fun invoke(item: ScheduleAdapterData): Boolean {
        // Kind 0 selects CONTENT, kind 1 selects FOOTER, and any other value selects HEADER.
        val viewType = when (kind) {
            0 -> ScheduleItemType.CONTENT
            1 -> ScheduleItemType.FOOTER
            else -> ScheduleItemType.HEADER
        }

        return item.dayOfWeek == dayOfWeek && item.viewType == viewType
    }
}
