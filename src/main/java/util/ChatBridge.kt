package util

/**
 * The states the sign-up view model emits to SignupEmailFragment: [Sentinel.SECOND] and
 * [Sentinel.FIRST] show and hide loading, then a success or failure state follows.
 */
abstract class ChatBridge
