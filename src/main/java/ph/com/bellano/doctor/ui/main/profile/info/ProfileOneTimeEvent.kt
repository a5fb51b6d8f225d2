package ph.com.bellano.doctor.ui.main.profile.info

/**
 * The dashboard's requests to reload, sent through ProfileViewModel.sharedEvents.
 */
sealed class ProfileOneTimeEvent {
    object RefreshPrivileges : ProfileOneTimeEvent()
    object LoadPrivileges : ProfileOneTimeEvent()
    object RefreshData : ProfileOneTimeEvent()
    object LoadData : ProfileOneTimeEvent()
}
