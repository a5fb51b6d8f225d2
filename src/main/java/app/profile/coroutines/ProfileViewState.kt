package app.profile.coroutines

/**
 * What the profile dashboard shows: the signed-in doctor's info, the statistics.
 */
abstract class ProfileViewState
