/*
 * Runs the financial step of onboarding: the doctor enters consultation and chat prices, picks a
 * payout method from a spinner, and can pick documents through two activity-result launchers.
 * Checks are attached to the field layouts in onViewCreated and run by inputFieldHelper when the
 * user moves forward or back. saveFormToViewModel copies the current input into the
 * activity-scoped view model on pause and before leaving the step. The view binding exists only
 * from onViewCreated until onDestroyView.
 */
package ph.com.bellano.doctor.ui.onboarding.financial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DialogAndQueryHelper
import app.ui.dropdown.MultilineArrayAdapter
import kotlinx.coroutines.launch
import app.leave.create.SpinnerItemListener
import app.onboarding.financial.ChatConfigCollector
import app.onboarding.financial.ChatConfigStateEmitter
import app.onboarding.financial.FileResultCallback
import app.onboarding.financial.FinancialStateEmitter
import app.onboarding.financial.IdentityStringFunction
import app.onboarding.financial.IgnoreCaseContainsFunction
import app.onboarding.financial.FinancialInputLambda
import app.onboarding.financial.FieldFilledCheck
import app.onboarding.financial.MinPriceValidator
import app.onboarding.financial.PerConsultationPriceValidator
import app.onboarding.financial.PriceValidator
import kotlin.jvm.internal.Ref
import app.onboarding2.BackNavigable
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentOnboardingFinancialBinding
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import validation.InputFieldHelper
import app.view.ViewUtils

@AndroidEntryPoint
class OnboardingFinancialFragment :
    Hilt_OnboardingFinancialFragment(R.layout.fragment_onboarding_financial), BackNavigable {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentOnboardingFinancialBinding? = null
    val binding: FragmentOnboardingFinancialBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so the saved form survives this fragment's view being destroyed and
     * recreated during back and forward navigation.
     */
    private val viewModel: OnboardingFinancialViewModel by activityViewModels()
    lateinit var financeTypeAdapter: MultilineArrayAdapter<String>

    /**
     * Checked in onNextClick and onPreviousClick; it only sees the layouts' checks once attach
     * runs at the end of onViewCreated.
     */
    val inputFieldHelper = InputFieldHelper(9)

    /**
     * The lowest price per consultation the backend allows (its chat configuration's minimum fee).
     */
    val minPrice = Ref.DoubleRef()

    /**
     * Registered as field initializers because AndroidX requires activity-result registration
     * before the fragment is created; each launcher passes a different tag (0 or 1) to
     * FileResultCallback.
     */
    val corUploadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileResultCallback(this, 0),
    )

    val orUploadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileResultCallback(this, 1),
    )

    /** Builds a chooser for picking a single openable document, optionally limited to the given MIME types. */
    fun createFilePickerIntent(title: String, mimeTypes: Array<String>): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // The wildcard type lets EXTRA_MIME_TYPES narrow the choice; an empty array leaves every
        // type selectable.
        intent.type = "*/*"
        if (mimeTypes.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return Intent.createChooser(intent, title)
    }

    override fun onBack() {
        findNavController().navigateUp()
    }

    override fun onNextClick() {
        // Saving before validating keeps the view model in step with the screen even when errors
        // stop navigation.
        saveFormToViewModel()
        // A true result means at least one check failed, so the error dialog lists the failures
        // and navigation does not happen.
        if (inputFieldHelper.verifyRuleFields(false)) {
            val dialog = DialogAndQueryHelper.createFormErrorDialog(this)
            dialog.setErrors(inputFieldHelper.getErrorList(false))
            dialog.show()
        } else {
            saveFormToViewModel()

            val onboardingActivity = (requireActivity() as OnboardingActivity)
            // The activity's scroll position is reset before the agreement step is shown.
            onboardingActivity.scrollToTop()

            findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToOnboardingAgreementFragment))
        }
    }

    override fun onPreviousClick() {
        // Same check-then-dialog flow as onNextClick; only when every check passes is the form
        // saved and the activity asked to submit.
        if (inputFieldHelper.verifyRuleFields(true)) {
            val dialog = DialogAndQueryHelper.createFormErrorDialog(this)
            dialog.setErrors(inputFieldHelper.getErrorList(true))
            dialog.show()
        } else {
            saveFormToViewModel()
            (requireActivity() as OnboardingActivity).submit()
        }
    }

    override fun onPause() {
        // onPause always comes before onDestroyView, so the binding is still available here.
        saveFormToViewModel()

        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        val onboardingActivity = (requireActivity() as OnboardingActivity)
        onboardingActivity.selectStep(4)

        // Both jobs run in the view model's scope, so they are not cancelled with this fragment,
        // and each resume launches a new pair.
        viewModel.viewModelScope.launch {
            FinancialStateEmitter(viewModel)()
        }
        viewModel.viewModelScope.launch {
            ChatConfigStateEmitter(viewModel)()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentOnboardingFinancialBinding.bind(view)

        financeTypeAdapter = MultilineArrayAdapter(
            requireContext(),
            resources.getStringArray(R.array.onboarding_financial_finance_option).toList(),
            true,
            IdentityStringFunction,
            IgnoreCaseContainsFunction,
        )
        binding.financeSpinner.adapter = financeTypeAdapter

        // The tag is set before the item listener is attached below.
        binding.financeSpinner.tag = "FINANCE_TYPE_INITIAL_TAG"

        binding.financeSpinner.onItemSelectedListener = SpinnerItemListener(this, 1)

        ViewUtils.setClickListener(binding.corUploadTextView, FinancialInputLambda(this, 0))

        ViewUtils.setClickListener(binding.orUploadTextView, FinancialInputLambda(this, 1))

        // The step's checks: at least one price, the price a multiple of 50 and at least the
        // minimum, the chat price a multiple of 50 and at least 350, and the chosen payout
        // method's fields.
        binding.priceInputFieldLayout.addRule(getString(R.string.please_supply_pricing)) {
            // Each lambda returns the negation of its check's result; minPrice is shared by
            // reference, so a later change to its element reaches these checks.
            !PriceValidator(this, minPrice).invoke(binding.priceEditText)
        }
        binding.priceInputFieldLayout.addValidator(getString(R.string.onboarding_financial_price_error_min)) {
            !MinPriceValidator(this, minPrice).invoke(binding.priceEditText)
        }
        binding.priceChatInputFieldLayout.addValidator(getString(R.string.onboarding_financial_price_chat_error_min)) {
            // A fresh ref fixed at 350.0 is passed, so the chat floor does not follow minPrice.
            !PerConsultationPriceValidator(this, Ref.DoubleRef().apply { element = 350.0 }).invoke(binding.priceChatEditText)
        }
        binding.financeInputFieldLayout.addRule(getString(R.string.onboarding_financial_finance_required)) { !FieldFilledCheck(this, 2).invoke() }
        binding.bankNameInputFieldLayout.addRule(getString(R.string.onboarding_financial_field_required)) { !FieldFilledCheck(this, 5).invoke() }
        binding.branchNameInputFieldLayout.addRule(getString(R.string.onboarding_financial_field_required)) { !FieldFilledCheck(this, 0).invoke() }
        binding.bankAccountNameInputFieldLayout.addRule(getString(R.string.onboarding_financial_field_required)) { !FieldFilledCheck(this, 3).invoke() }
        binding.bankAccountNumberInputFieldLayout.addRule(getString(R.string.onboarding_financial_field_required)) { !FieldFilledCheck(this, 4).invoke() }
        binding.mayaAccountNumberInputFieldLayout.addRule(getString(R.string.onboarding_financial_field_required)) { !FieldFilledCheck(this, 1).invoke() }
        // Called after every layout has its checks added.
        inputFieldHelper.attach(binding.root)

        // Tied to the view lifecycle, so collection is cancelled in onDestroyView and never
        // touches a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            ChatConfigCollector(this@OnboardingFinancialFragment)()
        }
    }

    // Named apart from the delegated property's JVM getter, which has the same signature.
    @JvmName("requireViewModel")
    fun getViewModel(): OnboardingFinancialViewModel {
        return viewModel
    }

    private fun saveFormToViewModel() {
        // Edits the view model's existing instance in place; the first call builds it from the
        // current user.
        getViewModel().getOnboardingFinancialInfo()
            .apply {
                pricePerConsultation = binding.priceEditText.text.toString().toDoubleOrNull() ?: 0.0

                priceChatPerConsultation = binding.priceChatEditText.text.toString().toDoubleOrNull() ?: 0.0

                // Without a consultation price the doctor offers chat only
                isChatOnly = !(pricePerConsultation > 0.0)

                // Position 0 clears every payout field, 1 keeps only the bank fields and 2 keeps
                // only the Maya number; any other position leaves the stored payout fields
                // unchanged.
                when (binding.financeSpinner.selectedItemPosition) {

                    0 -> {
                        bankName = ""
                        bankBranch = ""
                        bankAccountName = ""
                        bankAccountNumber = ""
                        mayaAccountNumber = ""
                    }

                    1 -> {
                        bankName = binding.bankNameEditText.text.toString()
                        bankBranch = binding.branchNameEditText.text.toString()
                        bankAccountName = binding.bankAccountNameEditText.text.toString()
                        bankAccountNumber = binding.bankAccountNumberEditText.text.toString()
                        mayaAccountNumber = ""
                    }

                    2 -> {
                        bankName = ""
                        bankBranch =  ""
                        bankAccountName = ""
                        bankAccountNumber = ""
                        mayaAccountNumber = binding.mayaAccountNumberEditText.text.toString()
                    }
                }
            }
            .run {
                // This assigns back the same instance that was just edited.
                getViewModel().onboardingFinancial = this
            }
    }

}
