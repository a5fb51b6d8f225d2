/*
 * Pairs a week's day holders with an optional row container, which starts as null.
 */
package app.calendar.view

import android.widget.LinearLayout

class WeekHolder(dayHolders: ArrayList<*>) {
    val dayHolders: List<*> = dayHolders
    var container: LinearLayout? = null
}
