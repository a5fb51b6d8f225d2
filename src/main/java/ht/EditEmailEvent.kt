package ht

/**
 * What the verify email dialog shows: the email, the resend countdown, whether submit is enabled,
 * a resend or verification error.
 */
abstract class EditEmailEvent

data class EditEmailCountdownTick(val countdown: Long) : EditEmailEvent()

data class EditEmailSubmitEnabled(val canSubmit: Boolean) : EditEmailEvent()
