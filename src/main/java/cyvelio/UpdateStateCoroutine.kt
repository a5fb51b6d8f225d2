/*
 * Stores the name and email on the view model, then emits them so the screen can render them.
 */
package cyvelio

import ph.com.bellano.doctor.ui.refer.detail.ZendeTraDetailViewModel

suspend fun ZendeTraDetailViewModel.updateState(name: String, email: String) {
    this.name = name
    this.email = email
    events.emit(DoctorViewState(name, email))
}
