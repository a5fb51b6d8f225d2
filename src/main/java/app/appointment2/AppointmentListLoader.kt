/*
 * Fetches banners, with an empty list as the default, and emits them as a ShowBannerViewState.
 */
package app.appointment2

import app.coroutine.NetworkUtils
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class AppointmentListLoader(private val viewModel: AppointmentMainViewModel) {
    suspend fun load() {
        val flags = NetworkUtils.runOrDefault(viewModel.cmsRepository::getBanners, emptyList())
        viewModel.events.emit(ShowBannerViewState(flags))
    }
}
