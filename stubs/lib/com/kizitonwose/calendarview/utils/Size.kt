// Stand-in for the calendar view library's size class (kizitonwose CalendarView 1.x, served only by JitPack): a day cell's width and height in pixels.
package com.kizitonwose.calendarview.utils

data class Size(val width: Int, val height: Int)
