package ph.com.bellano.doctor.ui.main.referral.detail

/**
 * Events of the referral detail screen.
 */
sealed class ReferralDetailEvent {
    object RemoveLoading : ReferralDetailEvent()
}
