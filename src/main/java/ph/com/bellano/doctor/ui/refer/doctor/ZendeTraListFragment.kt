/*
 * Lets the user pick a doctor for a referral. It asks ZendeTraViewModel to load doctors for the
 * specialization and referral type from its navigation arguments, shows them through
 * ZendeTraAdapter, and narrows them as the user types in the search field. View model events
 * either replace the adapter's list or set the toolbar title. Choosing a row stores the doctor's
 * id, full name and email on the previous back-stack entry and closes this screen.
 */
package ph.com.bellano.doctor.ui.refer.doctor

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import app.callback.ValueCallback
import extensions.bindDebouncedTextChange

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.Doctor
import ph.com.bellano.doctor.databinding.FragmentZendeTraListBinding

@AndroidEntryPoint
class ZendeTraListFragment :
    Hilt_ZendeTraListFragment(R.layout.fragment_refer_doctor_list),
    ValueCallback<Doctor> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val navArgs by navArgs<ZendeTraListFragmentArgs>()

    val viewModel by viewModels<ZendeTraViewModel>()

    lateinit var binding: FragmentZendeTraListBinding

    private lateinit var doctorAdapter: ZendeTraAdapter

    override fun deliver(item: Doctor) {
        // Hands the chosen doctor back to the previous screen before closing this one
        findNavController().apply {
            // The bundle goes under a fixed key that the previous screen has to read. If there is
            // no previous entry, nothing is stored, but the pop still runs.
            previousBackStackEntry?.savedStateHandle?.set(
                "ZendeTraListFragment.EXTRA_DATA",
                bundleOf(
                    "EXTRA_DATA_ID" to item.id,
                    "EXTRA_DATA_NAME" to item.getFullName(),
                    "EXTRA_DATA_EMAIL" to item.email,
                )
            )
        }.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentZendeTraListBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        doctorAdapter = ZendeTraAdapter(this@ZendeTraListFragment)
        binding.doctorRecyclerView.adapter = doctorAdapter
        // Each text change is handed on with a 300 ms delay in the view lifecycle scope, so
        // filtering follows typing rather than every keystroke.
        binding.searchEditText.bindDebouncedTextChange(
            delayMillis = 300,
            scope = viewLifecycleOwner.lifecycleScope
        ) { text ->
            viewModel.filterList(text)
        }
        // Collection starts before loadSpecialization is called below. eventFlow has no replay, so
        // events emitted while nothing is collecting would be dropped, which is why this order
        // matters.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is ZendeTraListUiEvent.OnDoctorListChanged -> {
                        // The whole list is swapped and redrawn for every event, both the full
                        // load and each filter result.
                        doctorAdapter.items.clear()
                        doctorAdapter.items.addAll(event.doctors)
                        doctorAdapter.notifyDataSetChanged()
                    }
                    is ZendeTraListUiEvent.OnTitleChanged -> {
                        binding.toolbar.setTitle(event.title)
                    }
                }
            }
        }
        viewModel.loadSpecialization(navArgs.specializationId, navArgs.referType)
    }
}
