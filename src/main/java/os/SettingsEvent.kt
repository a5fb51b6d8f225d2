package os

/**
 * What the settings screen shows while logging out: the logout started, the session cleared, the
 * sign-out done.
 */
sealed class SettingsEvent {
    object AgreementEvent : SettingsEvent()
    object ChatBridge : SettingsEvent()
    object AgreementStateEvent : SettingsEvent()
}
