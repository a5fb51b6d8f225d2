package app.datepicker

import android.widget.TextView
import app.appointment.ChatHelpers
import app.hilt.store.DateFieldBinder

/** The date picker of this date text field (one per view, kept on it). */
fun TextView.getDatePicker(): DateFieldBinder = ChatHelpers.getDatePicker(this)
