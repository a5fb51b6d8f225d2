package app.leave.create

/** View state carrying the leave requester's name. */
data class RequesterInfoViewState(val name: String) : CreateLeaveViewState()
