/*
 * Edits a clinical note's orders and prescriptions in two lists and saves them through
 * PrescriptionViewModel. onViewCreated connects each adapter's change listener to the view model,
 * starts the view model's flow collector with this fragment, and loads the note for the
 * appointment. Each CertificateActionListener action goes through submitAction with its own
 * SaveMode, which collects the filled rows and the two "issue" checkbox flags before calling
 * saveMedicalNote. onResume shows or hides the record indicator and both checkboxes using
 * featureFlagData, and those visibilities decide whether the issue flags can be true.
 */
package ph.com.bellano.doctor.ui.clinicalnote.prescription

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.appointment.detail.CertificateActionListener
import app.appointment.detail.SaveMode
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentClinicalNotePrescriptionBinding
import ph.com.bellano.doctor.ui.clinicalnote.ClinicalNoteActivity
import app.util.logDebug
import extensions.setOnSafeClickListener as setOnSingleClickListener

@AndroidEntryPoint
class PrescriptionFragment :
    Hilt_PrescriptionFragment(R.layout.fragment_clinical_note_prescription),
    CertificateActionListener {

    private var _binding: FragmentClinicalNotePrescriptionBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; any access outside that window throws.
     */
    private val binding: FragmentClinicalNotePrescriptionBinding
        get() = _binding!!

    private val navArgs: PrescriptionFragmentArgs by navArgs()

    private val viewModel: PrescriptionViewModel by viewModels()

    /**
     * A missing navigation argument becomes an empty string.
     */
    val appointmentId: String
        get() = navArgs.appointmentId.orEmpty()

    lateinit var prescriptionAdapter: PrescriptionAdapter
    lateinit var orderAdapter: OrderAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentClinicalNotePrescriptionBinding.bind(view)

        orderAdapter = OrderAdapter().apply {
            inputChangeListener = { viewModel.onOrdersChanged(it) }
        }
        binding.orderRecyclerView.adapter = orderAdapter
        prescriptionAdapter = PrescriptionAdapter().apply {
            inputChangeListener = { viewModel.onPrescriptionsChanged(it) }
        }
        binding.prescriptionRecyclerView.adapter = prescriptionAdapter
        // The prescription list starts with one blank row ready for input.
        prescriptionAdapter.addEmptyPrescription()

        binding.addOrderButton.setOnSingleClickListener {
            viewModel.addOrder()
        }
        binding.addPrescriptionButton.setOnSingleClickListener {
            viewModel.addPrescription()
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.prescriptionFlowCollector(this@PrescriptionFragment)
        }
        // The ID is copied to a local so the coroutine uses the value read now.
        val appointmentId = this.appointmentId
        // Launched in viewModelScope, so loading continues if the view is destroyed first.
        viewModel.viewModelScope.launch {
            viewModel.loadMedicalNote(appointmentId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }



    //region ## User Interaction ##
    override fun onNextClicked() {
        submitAction(mode = SaveMode.NEXT)
    }

    override fun onBackClicked() {
        submitAction(mode = SaveMode.BACK)
    }

    override fun onManualSaveClicked() {
        submitAction(mode = SaveMode.MANUAL_SAVE)
    }

    override fun onExitClicked() {
        submitAction(mode = SaveMode.EXIT)
    }

    override fun onFinalizeClicked() {
        submitAction(mode = SaveMode.FINALIZE)
    }

    private fun submitAction(mode: SaveMode) {
        val appointmentId = this.appointmentId
        val orders = orderAdapter.getFilledOrders()
        // A checked box counts only while visible; if the feature flag hid it in onResume,
        // issueOrder is false.
        val issueOrder = binding.issueOrderCheckBox.run {
            isChecked && visibility == View.VISIBLE
        }
        val prescriptions = prescriptionAdapter.getFilledPrescriptions()
        val issuePrescription = binding.issuePrescriptionCheckBox.run {
            isChecked && visibility == View.VISIBLE
        }

        // Logs the full save payload, with one "->" line per order and per prescription.
        viewModel.logDebug("Save - appointmentId: $appointmentId")
        viewModel.logDebug(
            "Save - orders: count(${orders.size})" +
                orders.joinToString(separator = "\t\t\n-> ", prefix = "\t\t\n-> ") { it.toString() }
        )
        viewModel.logDebug("Save - issueOrder: $issueOrder")
        viewModel.logDebug(
            "Save - prescriptions: count(${prescriptions.size})" +
                prescriptions.joinToString(separator = "\t\t\n-> ", prefix = "\t\t\n-> ") { it.toString() }
        )
        viewModel.logDebug("Save - issuePrescription: $issuePrescription")
        // Saved in viewModelScope, so the save is not cancelled when the view is destroyed, as
        // with EXIT or NEXT.
        viewModel.viewModelScope.launch {
            viewModel.saveMedicalNote(
                appointmentId,
                orders,
                issueOrder,
                prescriptions,
                issuePrescription,
                mode
            )
        }
    }
    //endregion

    fun setIssueOrderState(enabled: Boolean, isChecked: Boolean) {
        binding.issueOrderCheckBox.run {
            isEnabled = enabled
            if (this@run.isChecked && !enabled) {
                this@run.isChecked = false
            } else {
                this@run.isChecked = isChecked
            }
        }
    }

    fun setIssuePrescriptionState(enabled: Boolean, isChecked: Boolean) {
        binding.issuePrescriptionCheckBox.run {
            isEnabled = enabled
            // Follows the same rule as setIssueOrderState, applied to the prescription checkbox.
            if (this@run.isChecked && !enabled) {
                this@run.isChecked = false
            } else {
                this@run.isChecked = isChecked
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as ClinicalNoteActivity).showNavigationButtons()

        // The flag is checked on every resume, so a changed flag takes effect when the user
        // returns.
        binding.medicalRecordIndicatorView.run {
            if (featureFlagData.isPatientMedicalRecordEnabled()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Hiding these boxes also forces issueOrder and issuePrescription to false in
        // submitAction.
        binding.issueOrderCheckBox.run {
            if (featureFlagData.isEdocsIssueToEnabled()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        binding.issuePrescriptionCheckBox.run {
            if (featureFlagData.isEdocsIssueToEnabled()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
