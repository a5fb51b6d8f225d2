package app.leave.create

/** View state for a failed leave request, carrying its message. */
data class FailedLeaveRequestViewState(val message: String) : CreateLeaveViewState()
