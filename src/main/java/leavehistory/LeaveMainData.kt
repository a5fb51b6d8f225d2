/*
 * Value holder pairing a title with a type string, compared by both.
 */
package leavehistory

data class LeaveMainData(
    val title: String,
    val type: String
)
