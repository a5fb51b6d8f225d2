package ph.com.bellano.doctor.ui.main.leave.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import leave.detail.support.LeaveDetailCollector
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentLeaveDetailsBinding

@AndroidEntryPoint
class LeaveDetailFragment :
    Hilt_LeaveDetailFragment(R.layout.fragment_leave_details) {

    lateinit var binding: FragmentLeaveDetailsBinding

    val viewModel: LeaveDetailViewModel by viewModels()
    val args: LeaveDetailFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLeaveDetailsBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // MutableSharedFlow has no replay and no buffer here, so an emitted value reaches only
        // collectors already subscribed. This keeps one subscribed while the view lifecycle is
        // active; it shows the leave through the screen-event dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            LeaveDetailCollector(this@LeaveDetailFragment).collectEvents()
        }
        val leaveId: String = args.leaveId
        // Load the requested leave on the view model's scope
        viewModel.viewModelScope.launch {
            // Runs on viewModelScope, so the load is not cancelled when the view is destroyed. The
            // collector above is cancelled, though.
            viewModel.events.emit(viewModel.doctorRepository.getLeaveDetail(leaveId))
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }
}
