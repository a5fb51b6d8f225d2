/*
 * Hosts the onboarding steps on one screen. The continue button, the save-draft button and system
 * back are each passed to whichever step fragment is shown in the navigation host, while the
 * toolbar arrow closes the screen. Five activity-scoped step view models hold each step's data,
 * and buildRegistrationInfo combines them into one registration. submit sends that registration,
 * with validation forced on, through the shared view model's events flow. A collector started in
 * onCreate watches the onboarding state for as long as the activity's lifecycle scope lives.
 */
package ph.com.bellano.doctor.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import extensions.setOnSafeClickListener as setSafeOnClickListener
import kotlinx.coroutines.launch
import app.onboarding2.BackNavigable
import app.onboarding2.OnboardingFlowCollector
import app.onboarding2.OnboardingRegistration
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseActivity
import ph.com.bellano.doctor.databinding.ActivityOnboardingBinding
import ph.com.bellano.doctor.ui.onboarding.address.OnboardingAddressViewModel
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementViewModel
import ph.com.bellano.doctor.ui.onboarding.financial.OnboardingFinancialViewModel
import ph.com.bellano.doctor.ui.onboarding.info.OnboardingProfileInfoViewModel
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyViewModel

class OnboardingActivity : BaseActivity() {

    val viewModel: OnboardingViewModel by viewModels()

    lateinit var viewBinding: ActivityOnboardingBinding
    /**
     * The step view models are scoped to this activity, so each step's data survives configuration
     * changes until the activity finishes.
     */
    private val profileInfoViewModel: OnboardingProfileInfoViewModel by viewModels()
    val specialtyViewModel: OnboardingSpecialtyViewModel by viewModels()
    val addressViewModel: OnboardingAddressViewModel by viewModels()
    private val financialViewModel: OnboardingFinancialViewModel by viewModels()
    private val agreementViewModel: OnboardingAgreementViewModel by viewModels()

    /**
     * Lazy so the step views are read only after onCreate has set viewBinding; touching this
     * earlier throws because the binding is lateinit.
     */
    private val stepViews by lazy {
        listOf(
            viewBinding.step1View, viewBinding.step2View, viewBinding.step3View,
            viewBinding.step4View, viewBinding.step5View
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)

        viewBinding.continueButton.setSafeOnClickListener { getCurrentStep()?.onNextClick() }
        // The step checks its fields before the draft is saved.
        viewBinding.saveDraftButton.setSafeOnClickListener { getCurrentStep()?.onPreviousClick() }
        viewBinding.toolbar.setNavigationOnClickListener { finish() }

        // The callback is enabled from the start, so system back never closes the screen by
        // itself; when no BackNavigable step is shown, the press does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getCurrentStep()?.onBack()
            }
        })

        lifecycleScope.launch {
            OnboardingFlowCollector(this@OnboardingActivity).collectState()
        }
    }

    /**
     * Returns the step fragment currently shown in the main navigation host, if any.
     */
    fun getCurrentStep(): BackNavigable? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainFragment)
        // Only the first child fragment is checked; if it is not BackNavigable the result is null,
        // so the buttons and back press become no-ops.
        val currentFragment = navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.get(0)
        return currentFragment as? BackNavigable
    }

    //<editor-fold desc="onboarding interface">
    fun buildRegistrationInfo(): OnboardingRegistration {
        return OnboardingRegistration(
            profileInfo = profileInfoViewModel.getOnboardingProfileInfo(),
            specialtyInfo = specialtyViewModel.buildOnboardingSpecialty(),
            addressInfo = addressViewModel.requireOnboardingAddress(),
            financialInfo = financialViewModel.getOnboardingFinancialInfo(),
            agreementInfo = agreementViewModel.getOrCreateOnboardingAgreement()
        )
    }

    fun scrollToTop() {
        viewBinding.scrollView.scrollTo(0, 0)
    }

    fun selectStep(position: Int) {
        // Positions count from 1, so position must be 1 to 5: selectStep(3) clears indices 0, 1, 3
        // and 4 and selects index 2.
        stepViews.filterIndexed { index, _ -> index != position - 1 }
            .forEach { it.isSelected = false }
        stepViews[position - 1].isSelected = true
    }

    fun getFullName(): String {
        val profileInfo = profileInfoViewModel.getOnboardingProfileInfo()
        return "${profileInfo.firstName} ${profileInfo.lastName}"
    }

    fun submit() {
        // When showErrorIfNoInternet returns true, nothing is built or emitted.
        if(showErrorIfNoInternet()) return
        val registrationInfo = buildRegistrationInfo()
        val enforceValidation = true
        // Emitted from the view model's scope, so a configuration change does not cancel the emit;
        // if no collector is subscribed, the shared flow drops the pair.
        viewModel.viewModelScope.launch {
            viewModel.events.emit(registrationInfo to enforceValidation)
        }
    }
    //</editor-fold>

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
