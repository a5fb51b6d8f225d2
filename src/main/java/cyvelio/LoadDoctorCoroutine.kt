/*
 * Resolves an id to a specialty from cmsRepository's list and emits the result, first clearing the
 * doctor details whenever the id differs from the current one.
 */
package cyvelio

import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailViewModel

suspend fun ZendeTraDetailViewModel.loadDoctor(
    id: String?
) {
    if (state?.id != id) submitDoctorDetail("", "")
    if (id.isNullOrEmpty()) state = null else {
        state = cmsRepository.getSpecialtyList().firstOrNull { it.id == id }
    }
    events.emit(DoctorLoadedEvent(state))
}
