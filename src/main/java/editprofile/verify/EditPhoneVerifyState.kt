package editprofile.verify

/**
 * The verify phone dialog's request state: a code being resent or verified, no request, the
 * number verified.
 */
enum class EditPhoneVerifyState {
    Resending,
    Verifying,
    Idle,
    Verified
}
