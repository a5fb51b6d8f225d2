/*
 * Matches adapter rows whose id equals the id of a reference item.
 */
package app.schedule.ui

class SameItemPredicate(
    val mode: Int,
    val item: ScheduleAdapterData?
) : (ScheduleAdapterData) -> Boolean {
    override fun invoke(other: ScheduleAdapterData): Boolean {
        // Modes 0 and 1 need a non-null item and throw if it is null, while any other mode matches
        // nothing when item is null.
        return when (mode) {
            0,
            1 -> other.id == item!!.id

            else -> item != null && other.id == item.id
        }
    }
}
