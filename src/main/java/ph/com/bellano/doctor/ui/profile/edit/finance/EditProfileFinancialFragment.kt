/*
 * Lets a doctor edit the pricing and payout part of their profile, then submit the whole profile
 * from the edit activity. Form values go from the edit texts and spinner into the activity-scoped
 * view model through collectFormInput, which runs on pause and on continue, so the view model's
 * copy outlives this screen. On each resume the view model is asked to refresh account data, load
 * the chat configuration and emit state. Events are consumed by the observer started in
 * onViewCreated. Continuing first checks the rules registered on the layouts; otherwise it gathers
 * the four step view models' data into one EditProfile and saves it.
 */
package ph.com.bellano.doctor.ui.profile.edit.finance

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import dialogs.createFormErrorDialog
import app.ui.dropdown.MultilineArrayAdapter
import finance.edit.support.FinancialFieldHandler
import finance.edit.support.FinancialFilePickerCallback
import app.network.auth.UserPreferences
import finance.edit.support.CaseInsensitiveContainsFilter
import finance.edit.support.ChatConfigLoader
import finance.edit.support.ChatPriceStepValidator
import finance.edit.support.FinancialStateEmitter
import finance.edit.support.FragmentEventObserver
import finance.edit.support.PriceValidator
import kotlin.jvm.internal.Ref
import ui.profile.edit.EditProfile
import ui.profile.edit.EditProfileCallback
import app.leave.create.SpinnerItemListener
import validation.InputFieldHelper
import extensions.setOnSafeClickListener as setOnSingleClickListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentEditProfileFinancialBinding
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity

@AndroidEntryPoint
class EditProfileFinancialFragment :
    Hilt_EditProfileFinancialFragment(R.layout.fragment_edit_profile_financial),
    EditProfileCallback {

    private var _binding: FragmentEditProfileFinancialBinding? = null
    /**
     * Throws a NullPointerException if read before onViewCreated has bound the view.
     */
    val binding get() = _binding!!

    private lateinit var financeTypeAdapter: MultilineArrayAdapter<String>

    @Inject
    lateinit var appPreferences: UserPreferences

    /**
     * The lowest video consultation price, from the chat configuration once it has loaded.
     */
    val minPrice = Ref.DoubleRef()

    /**
     * Scoped to the activity, so this instance and its stored form data are shared with any other
     * fragment of the same activity that asks for this class, and it outlives this fragment's
     * view.
     */
    val viewModel by activityViewModels<EditProfileFinancialViewModel>()

    /**
     * Attached to the root view in onViewCreated after the layouts' rules and validators are
     * added, and queried by onContinue for errors.
     */
    private val validator = InputFieldHelper(9)

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * fragment is started. The two launchers differ only in the second argument given to
     * FinancialFilePickerCallback.
     */
    val corPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FinancialFilePickerCallback(this, 0)
    )

    val orPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FinancialFilePickerCallback(this, 1)
    )

    override fun handleBack() {
        findNavController().navigateUp()
    }

    /**
     * Reads the form first so the checks and the saved data see the latest input. A true result
     * from verifyRuleFields shows the collected errors in a dialog and saves nothing.
     */
    override fun onContinue() {
        collectFormInput()
        if (validator.verifyRuleFields(false)) {
            val dialog = createFormErrorDialog(this)
            dialog.setErrors(validator.getErrorList(false))
            dialog.show()
        } else {
            collectFormInput()
            val activity = requireActivity() as EditProfileActivity
            // Skips the save while the activity reports one already in progress, so a repeated tap
            // doesn't send a second update.
            if (!activity.isSaving()) {
                val editProfileViewModel = activity.viewModel
                val info = EditProfile(
                    activity.infoViewModel.getOnboardingProfileInfo(),
                    activity.specialtyViewModel.getOnboardingSpecialtyInfo(),
                    activity.addressViewModel.getOnboardingAddressInfo(),
                    activity.financialViewModel.loadFinancialInfo()
                )
                // Launched in the edit view model's scope rather than this fragment's, so the
                // update isn't cancelled when this view goes away.
                editProfileViewModel.viewModelScope.launch {
                    editProfileViewModel.updateProfile(info)
                }
            }
        }
    }

    /**
     * Stores the current input before pausing, so values typed here stay in the view model when
     * the user moves to another step.
     */
    override fun onPause() {
        collectFormInput()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as EditProfileActivity).highlightStep(4)

        val model = viewModel
        // The refresh and the chat configuration load run one after the other in this coroutine.
        // The state emission below runs in its own coroutine and doesn't wait for them. Both start
        // again on every resume.
        model.viewModelScope.launch {
            model.authRepository.refreshData()
            ChatConfigLoader(model).load()
        }

        val model1 = viewModel
        model1.viewModelScope.launch {
            FinancialStateEmitter(model1).emitState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEditProfileFinancialBinding.bind(view)

        // Items are the string array entries, shown as they are; the last lambda decides which
        // items match a typed query.
        financeTypeAdapter = MultilineArrayAdapter(
            requireContext(),
            resources.getStringArray(R.array.onboarding_financial_finance_option).toList(),
            true,
            { it },
            { query, item -> CaseInsensitiveContainsFilter.instance(query.toString(), item) }
        )

        binding.financeSpinner.adapter = financeTypeAdapter
        binding.financeSpinner.tag = "FINANCE_TYPE_INITIAL_TAG"
        binding.financeSpinner.onItemSelectedListener = SpinnerItemListener(this, 3)

        binding.corUploadTextView.setOnSingleClickListener(FinancialFieldHandler(this, 0))
        binding.orUploadTextView.setOnSingleClickListener(FinancialFieldHandler(this, 1))

        // Tied to the view lifecycle, so collection stops once the view is destroyed and binding
        // is not touched afterwards.
        // The step's checks: at least one price, the price a multiple of 50 and at least the
        // minimum, the chat price a multiple of 50 and at least 350, and the chosen payout
        // method's fields.
        binding.priceInputFieldLayout.addRule(getString(R.string.please_supply_pricing)) {
            // Comparing with != true treats a null result from the handler the same as false.
            FinancialFieldHandler(this, 4).invoke(binding.priceEditText) != true
        }
        binding.priceInputFieldLayout.addValidator(getString(R.string.edit_profile_financial_price_error_min)) {
            !PriceValidator(this, minPrice).invoke(binding.priceEditText)
        }
        binding.priceChatInputFieldLayout.addValidator(getString(R.string.edit_profile_financial_price_chat_per_consultation_error_min, "350")) {
            // A new DoubleRef holding 350.0 is built on each check, so the chat price floor is
            // fixed and doesn't depend on minPrice.
            !ChatPriceStepValidator(this, Ref.DoubleRef().apply { element = 350.0 }).invoke(binding.priceChatEditText)
        }
        binding.bankNameInputFieldLayout.addRule(getString(R.string.edit_profile_financial_field_required)) { FinancialFieldHandler(this, 2).invoke(binding.bankNameEditText) != true }
        binding.branchNameInputFieldLayout.addRule(getString(R.string.edit_profile_financial_field_required)) { FinancialFieldHandler(this, 5).invoke(binding.branchNameEditText) != true }
        binding.bankAccountNameInputFieldLayout.addRule(getString(R.string.edit_profile_financial_field_required)) { FinancialFieldHandler(this, 6).invoke(binding.bankAccountNameEditText) != true }
        binding.bankAccountNumberInputFieldLayout.addRule(getString(R.string.edit_profile_financial_field_required)) { FinancialFieldHandler(this, 7).invoke(binding.bankAccountNumberEditText) != true }
        binding.mayaAccountNumberInputFieldLayout.addRule(getString(R.string.edit_profile_financial_field_required)) { FinancialFieldHandler(this, 3).invoke(binding.mayaAccountNumberEditText) != true }
        validator.attach(binding.root)

        viewLifecycleOwner.lifecycleScope.launch {
            FragmentEventObserver(this@EditProfileFinancialFragment).observe()
        }
    }

    /**
     * Writes into the object returned by loadFinancialInfo and stores it back, so fields not set
     * here, such as the uploaded documents, keep their loaded values. Text that isn't a number,
     * like "12.5abc", becomes 0.0.
     */
    private fun collectFormInput() {
        viewModel.onboardingFinancialInfo = viewModel.loadFinancialInfo().apply {
            pricePerConsultation = binding.priceEditText.text.toString().toDoubleOrNull() ?: 0.0
            priceChatPerConsultation = binding.priceChatEditText.text.toString().toDoubleOrNull() ?: 0.0
            // Example: a blank price gives 0.0, so isChatOnly is true; any positive price makes it
            // false.
            isChatOnly = !(pricePerConsultation > 0.0)

            // Spinner positions: 0 = none, 1 = bank account, 2 = Maya account
            when (binding.financeSpinner.selectedItemPosition) {
                1 -> {
                    bankName = binding.bankNameEditText.text.toString()
                    bankBranch = binding.branchNameEditText.text.toString()
                    bankAccountName = binding.bankAccountNameEditText.text.toString()
                    bankAccountNumber = binding.bankAccountNumberEditText.text.toString()
                    mayaAccountNumber = ""
                }
                2 -> {
                    bankName = ""
                    bankBranch = ""
                    bankAccountName = ""
                    bankAccountNumber = ""
                    mayaAccountNumber = binding.mayaAccountNumberEditText.text.toString()
                }
                0 -> {
                    bankName = ""
                    bankBranch = ""
                    bankAccountName = ""
                    bankAccountNumber = ""
                    mayaAccountNumber = ""
                }
            }
        }
    }

    fun createDocumentPickerIntent(title: String, mimeTypes: Array<String>): Intent {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            if (mimeTypes.isNotEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }

            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

            // Filter to only show results that can be "opened", such as
            // a file (as opposed to a list of contacts or timezones)
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        // Wrapped in a chooser so the given title is shown over the list of apps that can handle
        // the request.
        return Intent.createChooser(intent, title)
    }
}
