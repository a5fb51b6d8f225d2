/*
 * Drives the agreement screen through one callable chosen by type. Type 1 opens the MOA dialog and
 * any type above 2 opens the marketing dialog. Each dialog gets the accepted flag, the full name
 * and the signature, and the MOA dialog also gets a joined address. Each dialog's resultCallback
 * is a new instance of type 0 or 2, so the returned PDF path comes back here. The path is then
 * saved by a job launched in the view model scope. All branches share the fragment's viewModel and
 * onboardingActivity.
 */
package app.onboarding.agreement

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.util.loggerTagFor
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.ui.onboarding.address.OnboardingAddressViewModel
import ph.com.bellano.doctor.ui.onboarding.agreement.MarketingTermsDialogFragment
import ph.com.bellano.doctor.ui.onboarding.agreement.MoaTermsDialogFragment
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementFragment
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementViewModel
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyViewModel

class OnboardingAgreementLambda(
    private val fragment: OnboardingAgreementFragment,
    private val type: Int,
) : (Any) -> Unit {
    // 0 and 2 receive a saved PDF path, 1 and anything else are view clicks
    override fun invoke(p1: Any) =
        when (type) {
            0 -> onMoaSigned(p1 as String)
            1 -> onMoaClick(p1 as View)
            2 -> onMarketingConsentSigned(p1 as String)
            else -> onMarketingClick(p1 as View)
        }

    /**
     * The save runs in viewModelScope, so it continues after the dialog is gone. The field error
     * is cleared at once, without waiting for the save to finish.
     */
    fun onMoaSigned(moaSignaturePath: String): Unit {
        fragment.viewModel.let { viewModel: OnboardingAgreementViewModel ->
            viewModel.viewModelScope.launch {
                MoaPdfSaveJob(viewModel, moaSignaturePath)
            }
        }
        fragment.binding!!.memorandumOfAgreementInputFieldLayout.updateError(false)
    }

    /**
     * AgreementPdfSaveJob clears the marketing consent on an empty path. Otherwise it uploads the
     * file, deletes it and stores the upload result as the consent path. The flag is true only if
     * that result is non-empty.
     */
    fun onMarketingConsentSigned(agreementOnlySignaturePath: String): Unit {
        fragment.viewModel.let { viewModel: OnboardingAgreementViewModel ->
            viewModel.viewModelScope.launch {
                AgreementPdfSaveJob(viewModel, agreementOnlySignaturePath)
            }
        }
    }

    /**
     * The checkbox state mirrors the stored marketingConsent flag, and the dialog's result returns
     * through type 2.
     */
    private fun onMarketingClick(@Suppress("UNUSED_PARAMETER") view: View) {
        MarketingTermsDialogFragment().apply {
            arguments =
                bundleOf(
                    "EXTRA_IS_ACCEPTED" to fragment.viewModel.getOrCreateOnboardingAgreement().marketingConsent,
                    "EXTRA_NAME" to fragment.onboardingActivity.getFullName(),
                    "EXTRA_SIGNATURE" to fragment.onboardingActivity.specialtyViewModel.buildOnboardingSpecialty().signature,
                )
            resultCallback = OnboardingAgreementLambda(fragment, 2)
        }.show(fragment.childFragmentManager, null)
    }

    /**
     * The dialog counts as accepted when signedMoa is non-empty, and its result returns through
     * type 0.
     */
    private fun onMoaClick(@Suppress("UNUSED_PARAMETER") view: View) {
        MoaTermsDialogFragment().apply {
            arguments =
                bundleOf(
                    "EXTRA_IS_ACCEPTED" to (fragment.viewModel.getOrCreateOnboardingAgreement().signedMoa.isEmpty().not()),
                    "EXTRA_NAME" to fragment.onboardingActivity.getFullName(),
                    "EXTRA_SIGNATURE" to fragment.onboardingActivity.specialtyViewModel.buildOnboardingSpecialty().signature,
                    "EXTRA_COMPLETE_ADDRESS" to
                        fragment.onboardingActivity.addressViewModel
                            .requireOnboardingAddress().run {
                                // Each address part is trimmed and blank parts are dropped; for
                                // example "A", " " and "B" become "A, B".
                                listOf(
                                    floorNumber.trim(),
                                    houseNumber.trim(),
                                    streetName.trim(),
                                    barangay.trim(),
                                    city.trim(),
                                    state.trim(),
                                    postalCode.trim(),
                                ).filter { it.isNotEmpty() }.joinToString(", ")
                            },
                )
            resultCallback = OnboardingAgreementLambda(fragment, 0)
        }.show(fragment.childFragmentManager, null)
    }
}
