/*
 * Filters schedule adapter rows by one of three tests chosen by mode, and the companion holds one
 * shared instance for each mode.
 */
package app.schedule.ui

import scheduling.ScheduleItemType

class ScheduleItemPredicate(
    val mode: Int
) : (ScheduleAdapterData) -> Boolean {
    override fun invoke(item: ScheduleAdapterData): Boolean {
        // Mode 0 matches conflicting rows, mode 1 matches CONTENT rows that have a start position,
        // and any other mode matches every CONTENT row.
        return when (mode) {
            0 -> item.hasConflict
            1 -> item.viewType == ScheduleItemType.CONTENT && item.startPosition != null
            else -> item.viewType == ScheduleItemType.CONTENT
        }
    }

    companion object {
        val CONFLICT = ScheduleItemPredicate(0)
        val ASSIGNED_CONTENT = ScheduleItemPredicate(1)
        val CONTENT = ScheduleItemPredicate(2)
    }
}
