package app.composer

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.hilt.store.DateFieldBinder
import java.time.ZoneId

/**
 * Touch handling of a date field (kind 1, owner a DateFieldBinder): a tap on the remove icon of a
 * filled field clears it, any other tap opens the date picker within the binder's range.
 */
class ViewTouchListener(private val owner: Any, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val binder = owner as DateFieldBinder
        val textView = view as TextView
        val icon = textView.compoundDrawables[2]
        if (binder.selectedDate != null && icon != null &&
            event.x >= textView.width - textView.paddingRight - icon.bounds.width()
        ) {
            binder.updateDisplay(null, true)
            return true
        }
        val date = binder.currentDate
        val dialog = DatePickerDialog(textView.context, binder, date.year, date.monthValue - 1, date.dayOfMonth)
        binder.rangeStartDate?.let { dialog.datePicker.minDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        binder.rangeEndDate?.let { dialog.datePicker.maxDate = it.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        dialog.show()
        return true
    }
}
