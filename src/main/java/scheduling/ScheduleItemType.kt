package scheduling

/**
 * The three kinds of rows of the weekly schedule. The order counts: the ordinal is the adapter's
 * view type, and within a day the header sorts first, the slots next and the footer last.
 */
enum class ScheduleItemType {
    HEADER,
    CONTENT,
    FOOTER,
}
