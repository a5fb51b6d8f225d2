package app.leave.create

/**
 * What the create-leave view model hands its screen: the requester's name, or a failed request.
 */
abstract class CreateLeaveViewState
