/*
 * Builds the leave-request form and wires it up. It binds the layout and ties the start and end
 * date pickers to today. It fills the leave-type spinner, adds a required-field rule to each input
 * layout and attaches a form validator to the container. Clicks on the upload text and the submit
 * button go to a click handler keyed 1 or 2, and picked files return through the activity-result
 * launcher. Two view-lifecycle coroutines collect events, and the requester request is fired only
 * after both have been launched.
 */
package ph.com.bellano.doctor.ui.main.leave.create

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dropdown.MultilineArrayAdapter
import extensions.setOnSafeClickListener as clickAsSafe
import validation.InputFieldHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.appointment.ChatHelpers
import app.hilt.store.DateFieldBinder
import app.leave.create.CreateLeaveHolder
import app.leave.create.LeaveClickHandler
import app.leave.create.LeaveEventCollector
import app.viewmodel.MainFragmentCallbacks
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentCreateLeaveBinding
import ph.com.bellano.doctor.ui.common.adapter.MultiFileSelectedAdapter

@AndroidEntryPoint
class CreateLeaveFragment : Hilt_CreateLeaveFragment(R.layout.fragment_create_leave) {
    /**
     * Scoped to this fragment, so the same view model survives view recreation while the fragment
     * lives.
     */
    val viewModel: CreateLeaveViewModel by viewModels()
    lateinit var binding: FragmentCreateLeaveBinding
    lateinit var formValidator: InputFieldHelper
    private lateinit var leaveTypeAdapter: MultilineArrayAdapter<String>
    lateinit var selectedFilesAdapter: MultiFileSelectedAdapter

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The picked documents join the selected files.
        MainFragmentCallbacks(this, 2).onActivityResult(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is already inflated from the layout passed to the constructor, so it is only
        // bound here.
        binding = FragmentCreateLeaveBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        val startDatePicker = ChatHelpers.getDatePicker(binding.startDateTextView)
        startDatePicker.setOnDateSelectedListener {
            // Any date pick clears a previously shown required-date error.
            binding.startDateInputFieldLayout.updateError(false)
        }
        // A chosen start date moves the end date's range to begin at it.
        startDatePicker.hostFragment = CreateLeaveHolder(this)
        DateFieldBinder.setRangeStartToToday(startDatePicker)


        // The filter lowercases both sides and matches on substring, so a query "LEA" matches an
        // option such as "Sick leave".
        leaveTypeAdapter = MultilineArrayAdapter(
            requireContext(),
            resources.getStringArray(R.array.create_leave_type_option).toList(),
            true,
            { it },
            { query, suggestion ->
                suggestion.lowercase().contains(query.toString().lowercase())
            }
        )

        binding.leaveTypeSpinner.adapter = leaveTypeAdapter
        binding.leaveTypeSpinner.tag = "LEAVE_TYPE_INITIAL_TAG"
        binding.leaveTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // Any selection clears the error, even a re-selection of the first option.
                binding.leaveTypeInputFieldLayout.updateError(false)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        // The field starts without an error shown.
        binding.leaveTypeInputFieldLayout.updateError(false)
        DateFieldBinder.setRangeStartToToday(ChatHelpers.getDatePicker(binding.endDateTextView))

        selectedFilesAdapter = MultiFileSelectedAdapter()
        // With no item animator, adding or removing a selected file redraws at once instead of
        // animating.
        binding.selectedFilesRecyclerView.itemAnimator = null
        binding.selectedFilesRecyclerView.adapter = selectedFilesAdapter

        binding.fileUploadTextView.clickAsSafe {
            LeaveClickHandler(this, 1).invoke(it)
        }

        binding.submitButton.clickAsSafe {
            LeaveClickHandler(this, 2).invoke(it)
        }

        binding.requesterInputFieldLayout.addRule(
            getString(R.string.create_leave_requester_required),
            null
        )
        // The lambda is true for position 0, the first option, or -1 when nothing is selected, so
        // neither can satisfy the rule.
        binding.leaveTypeInputFieldLayout.addValidator(
            getString(R.string.create_leave_type_required),
            { binding.leaveTypeSpinner.selectedItemPosition <= 0 }
        )
        binding.startDateInputFieldLayout.addRule(
            getString(R.string.create_leave_start_date_required),
            null
        )
        binding.endDateInputFieldLayout.addRule(
            getString(R.string.create_leave_end_date_required),
            null
        )
        binding.reasonInputFieldLayout.addRule(
            getString(R.string.create_leave_reason_required),
            null
        )

        // The helper checks the rules added above on the input layouts inside the attached
        // container.
        formValidator = InputFieldHelper(9)
        formValidator.attach(
            binding.formLinearLayout
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // The view model's flow carries any event type, and only requester events are handled
            // here, while all others fall through.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is CreateLeaveEvent.PopulateRequester -> {
                        binding.requesterTextView.text = event.requesterName
                    }

                    else -> Unit
                }
            }
        }

        // Loading, the submitted leave and a failed request are shown through the screen-event
        // dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            // The fragment itself is passed, not the coroutine scope.
            LeaveEventCollector(this@CreateLeaveFragment).collect()
        }

        // Must come after the collectors launch: the flow keeps no replay, so an event emitted
        // before anyone subscribes is lost and the requester name stays blank.
        viewModel.requesterInfoEmitter()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
