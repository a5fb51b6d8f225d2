/*
 * Holds a day cell's size, layout resource id and view binder.
 */
package app.calendar.view

import geometry.Size

data class DayConfig(
  val size: Size,
  val dayViewRes: Int,
  val viewBinder: ViewBinder
)
