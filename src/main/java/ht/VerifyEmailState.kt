package ht

/**
 * The verify email dialog's request state: a code being resent or verified, the request ended,
 * the email verified.
 */
enum class VerifyEmailState {
    RESENDING_CODE,
    VERIFYING_CODE,
    LOADED,
    VERIFIED
}
