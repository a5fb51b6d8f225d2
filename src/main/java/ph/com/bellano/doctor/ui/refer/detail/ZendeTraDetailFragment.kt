/*
 * Runs the referral form's screen. onViewCreated fills the refer type spinner behind a hint, adds
 * the three required-text rules, and routes the specialization, doctor and submit clicks and the
 * pickers' saved-state results to ZendeTraDetailAction kinds 1 to 5. It then starts
 * collectViewState. The refer type and the view model's picked specialization together decide
 * whether the specialization and doctor fields can be tapped. render applies each reported state
 * and ends the activity once a referral succeeds.
 */
package ph.com.bellano.doctor.ui.refer.detail

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util2.DialogAndQueryHelper
import cyvelio.CyveLioStatus
import cyvelio.DoctorLoadedEvent
import cyvelio.DoctorViewState
import cyvelio.FailedReferralViewState
import cyvelio.ZendeTraDetailAction
import cyvelio.collectViewState
import cyvelio.loadDoctor
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnSafeClickListener as click
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentZendeTraDetailBinding
import ph.com.bellano.doctor.ui.refer.specialization.ZendeTraSpecializationFragment
import validation.InputFieldHelper

/**
 * The referral form: refer type, specialization, doctor, reason, chief complaint and pertinent
 * information. The pickers hand their choice back through the back stack entry's saved state.
 */
@AndroidEntryPoint
class ZendeTraDetailFragment : Hilt_ZendeTraDetailFragment(R.layout.fragment_refer_doctor_detail) {

    /**
     * Scoped to this fragment by viewModels(), so the picked specialization and doctor survive
     * while this form sits under a picker on the back stack.
     */
    val viewModel: ZendeTraDetailViewModel by viewModels()

    /**
     * Holds the Lazy itself rather than delegating to it, so the arguments are read through
     * navArgs.value.
     */
    val navArgs = navArgs<ZendeTraDetailFragmentArgs>()

    lateinit var binding: FragmentZendeTraDetailBinding

    val inputFieldHelper = InputFieldHelper(9)

    // The spinner's positions after the hint: doctor to doctor, face to face
    val selectedReferType: String
        get() = when (binding.referTypeSpinner.selectedItemPosition) {
            // Position 1 gives "D2D" and position 2 gives "F2F". The hint at 0, or -1 with nothing
            // selected, gives an empty string.
            1 -> REFER_TYPE_D2D
            2 -> REFER_TYPE_F2F
            else -> ""
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentZendeTraDetailBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        binding.referTypeSpinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            listOf(
                getString(R.string.refer_type_hint),
                getString(R.string.refer_type_d2d),
                getString(R.string.refer_type_f2f)
            )
        )
        binding.referTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The spinner also reports its initial selection, so this runs once the view is laid
            // out, not only when the user picks a type.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // No type chosen: the specialization and the doctor are cleared and can't be picked.
                if (position == 0) {
                    viewModel.viewModelScope.launch { viewModel.loadDoctor(null) }
                    viewModel.submitDoctorDetail("", "")
                }
                binding.specializationTextView.isEnabled = position != 0
                // The doctor field needs both a type and a picked specialization. For example, D2D
                // with state still null keeps it disabled. At position 0, the check on the
                // position alone disables the field before the launched clearing has run.
                binding.doctorTextView.isEnabled = position != 0 && viewModel.state != null
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.reasonInputFieldLayout.addRule(getString(R.string.refer_reason_required), null)
        binding.chiefCompliantInputFieldLayout.addRule(getString(R.string.refer_chief_complaint_required), null)
        binding.pertinentInformationInputFieldLayout.addRule(getString(R.string.refer_pertinent_information_required), null)
        inputFieldHelper.attach(root = binding.root)

        binding.specializationTextView.click { ZendeTraDetailAction(this, 1).invoke(it) }
        binding.doctorTextView.click { ZendeTraDetailAction(this, 2).invoke(it) }
        binding.submitButton.click { ZendeTraDetailAction(this, 3).invoke(it) }

        // The pickers' results: the doctor's name and email, and the specialization's id.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Bundle>("ZendeTraListFragment.EXTRA_DATA").observe(viewLifecycleOwner) {
                // The doctor list's key is a literal here, while the specialization's key comes
                // from its fragment's constant, and each must match the key its picker sets.
                // LiveData delivers the stored bundle again to each new view, so the last pick is
                // reapplied whenever this view is rebuilt.
                ZendeTraDetailAction(this, 4).invoke(it)
            }
            handle.getLiveData<Bundle>(ZendeTraSpecializationFragment.EXTRA_DATA).observe(viewLifecycleOwner) {
                ZendeTraDetailAction(this, 5).invoke(it)
            }
        }

        // Tied to the view's lifecycle, so collection stops in onDestroyView and restarts with
        // each new view.
        viewLifecycleOwner.lifecycleScope.launch { collectViewState() }
    }

    /**
     * Shows what the view model reports: the chosen specialization and doctor, the request's
     * progress, and its outcome.
     */
    fun render(event: Any) {
        // The when has no else branch, so events of any other type are ignored.
        when (event) {
            // The submit button is held while the request runs.
            is CyveLioStatus.Loading -> binding.submitButton.isEnabled = false
            is CyveLioStatus.Completed -> binding.submitButton.isEnabled = true
            is CyveLioStatus.Success -> requireActivity().finish()
            is DoctorLoadedEvent -> {
                binding.specializationTextView.text = event.specialization?.label.orEmpty()
                // Unlike the spinner listener, this enables the doctor field on the specialization
                // alone, without checking the refer type.
                binding.doctorTextView.isEnabled = event.specialization != null
            }
            is DoctorViewState -> binding.doctorTextView.text = event.name
            is FailedReferralViewState -> DialogAndQueryHelper.createAlertDialogForFragment(this).apply {
                showWarning()
                setMessage(event.message)
                show()
            }
        }
    }

    companion object {
        /**
         * The values that selectedReferType returns for the spinner's two real choices.
         */
        const val REFER_TYPE_D2D = "D2D"
        const val REFER_TYPE_F2F = "F2F"
    }
}
