/*
 * Shows which patient the doctor is waiting on for permission, and reacts to how that wait ends.
 * onViewCreated binds the views and wires close and cancel to go back. It then starts collecting
 * the view model's events, and only after that asks for the patient named in the navigation
 * arguments. A loaded patient fills in the name and starts polling. A grant moves on, while a load
 * failure or any other event goes back.
 */
package ph.com.bellano.doctor.ui.main.patient.permission

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import patient.permission.support.PermissionNavigationLambda
import patient.permission.support.permissionPollingCoroutine
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentPatientPermissionBinding
import extensions.setOnSafeClickListener as onClick

@AndroidEntryPoint
class PatientPermissionFragment : Hilt_PatientPermissionFragment(R.layout.fragment_patient_permission) {

    var _binding: FragmentPatientPermissionBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that span throws on
     * the null _binding.
     */
    private val binding get() = _binding!!

    val viewModel by viewModels<PatientPermissionViewModel>()

    val navArgs by navArgs<PatientPermissionFragmentArgs>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPatientPermissionBinding.bind(view)
        with(binding) {
            closeImageView.onClick { navigateBack() }
            cancelButton.onClick { navigateBack() }

            // Collection must start before loadPatient: the event flow keeps no replay, so a
            // result emitted before anyone collects would be lost.
            flowCollector()

            viewModel.loadPatient(navArgs.patientId)
        }
    }

    private fun FragmentPatientPermissionBinding.flowCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older event when a newer one arrives. The
            // polling below has its own launch on the view lifecycle, so that cancel does not cut
            // it short.
            viewModel.eventFlow.collectLatest {
                when (it) {
                    is PermissionEvent.PatientLoadSuccess -> {
                        val patient = it.patient

                        val profile = "${patient.firstName} ${patient.lastName}"

                        patientNameTextView.text = profile

                        // Then waits for the patient's grant, asking once a second.
                        viewLifecycleOwner.lifecycleScope.launch {
                            permissionPollingCoroutine(viewModel, navArgs.patientId)
                        }
                    }
                    // Granted: on to the patient's records.
                    PermissionEvent.Granted -> PermissionNavigationLambda(this@PatientPermissionFragment, 1).invoke(true)
                    PermissionError.PatientLoadFailed -> {
                        navigateBack()
                    }
                    else -> {
                        navigateBack()
                    }
                }
            }
        }
    }


    private fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    companion object {
        const val defaultIndex: Int = 0
    }

}
