package analytics

/**
 * The app's Adjust events; token is the event token sent to Adjust.
 */
enum class AnalyticsEvent(val token: String) {
    LOGIN_EMAIL("login_email"),
    REGISTRATION_EMAIL("registration_email"),
    REGISTRATION_GOOGLE("registration_google"),
    REGISTRATION_MOBILE("registration_mobile")
}
