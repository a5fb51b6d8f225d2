/*
 * Exposes a reference to Banner's imageUrl property, usable as a function from Banner to that
 * value.
 */
package app.appointment2

import app.model.Banner

object AppointmentItemTitleMapper {
    val TITLE_SELECTOR = (Banner::imageUrl)
}
