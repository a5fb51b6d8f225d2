/*
 * Holds one row of the schedule list plus mutable layout state. It derives a length, and a sort
 * key that orders rows by day, then by view type and position within that day.
 */
package app.schedule.ui

import scheduling.ScheduleItemType

import java.time.DayOfWeek

data class ScheduleAdapterData(
    val id: Int,
    val dayOfWeek: DayOfWeek,
    val dayOfWeekSorting: Int,
    val viewType: ScheduleItemType
) {
    var startPosition: Int? = null
    var endPosition: Int? = 0
    var index: Int = 0
    var isPast: Boolean = false
    var isEditable: Boolean = false
    var order: Int = 0
    var hasConflict: Boolean = false
    var label: String = ""

    /**
     * Null positions count as 0, so a start of 4 and an end of 10 give 6, and a null end with a
     * start of 4 gives -4.
     */
    fun getLength(): Int {
        return (endPosition ?: 0) - (startPosition ?: 0)
    }

    fun getSortKey(): Int {
        // Each day gets a band of 100,000,000 keys. For example, dayOfWeekSorting 2, ordinal 1,
        // index 3 and startPosition 10 give 200,000,015. Int stays in range only while
        // dayOfWeekSorting is at most 21.
        val base = dayOfWeekSorting * 100_000_000
        // The offset within a day depends on the position of the view type in its enum
        return base + when (viewType.ordinal) {
            0 -> {
                1
            }

            1 -> {
                val startPosition = startPosition
                // A row without a start position sorts just before the last slot of its day's
                // band.
                if (startPosition == null) {
                    99_999_998
                } else {
                    index + 2 + startPosition
                }
            }

            else -> {
                99_999_999
            }
        }
    }
}
