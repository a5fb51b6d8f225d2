package app.leave.create

import ph.com.bellano.doctor.ui.main.leave.create.CreateLeaveViewModel

/** Emits the requester info view state with the requester's name. */
suspend fun emitRequesterInfo(viewModel: CreateLeaveViewModel) {
    // The name is read from the current user at call time.
    viewModel.eventFlow.emit(
        RequesterInfoViewState(name = viewModel.authRepository.currentUser.displayName())
    )
}
