/*
 * Mutable agreement state; AgreementPdfSaveJob rewrites its two marketing fields in place.
 */
package app.onboarding.agreement

data class OnboardingAgreement(
    var signedMoa: String,
    var marketingConsentPath: String,
    var marketingConsent: Boolean,
)
