/*
 * Bundles day and month header/footer resource ids with an optional month view class name.
 */
package app.calendar.view

data class ViewConfig(val dayViewRes: Int, val monthHeaderRes: Int, val monthFooterRes: Int, val monthViewClass: String?)
