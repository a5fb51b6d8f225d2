/*
 * Carries the banner list that refills the carousel and its indicator.
 */
package app.appointment2

import app.model.Banner

data class ShowBannerViewState(val banners: List<Banner>) : ClockInViewState()
