package app.calendar.view

import android.view.View

/**
 * Each view is wrapped in a holder
 */
open class ViewHolder(val view: View)
