package comparators

import app.schedule.ui.ScheduleAdapterData

/**
 * Orders the schedule rows of a day (kind 6) by start minute; rows without a start come last.
 */
class ScheduleItemComparator(private val kind: Int) : Comparator<ScheduleAdapterData> {
    override fun compare(first: ScheduleAdapterData, second: ScheduleAdapterData): Int = when (kind) {
        6 -> (first.startPosition ?: Int.MAX_VALUE).compareTo(second.startPosition ?: Int.MAX_VALUE)
        else -> throw IllegalArgumentException("No order for kind $kind")
    }
}
