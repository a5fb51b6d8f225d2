/*
 * Lets the user pick a specialization from a searchable paged list and hands the chosen id back to
 * the previous screen. Typing is debounced, each new keyword cancels the running collection and
 * starts a new one from the view model, and collectLatest feeds the pages into the adapter. A
 * tapped row comes back through deliver, which stores the id on the previous back stack entry and
 * pops this screen.
 */
package ph.com.bellano.doctor.ui.refer.specialization

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.callback.ValueCallback
import app.model.Specialization
import dagger.hilt.android.AndroidEntryPoint
import extensions.bindDebouncedTextChange
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.SpecializationComparator
import ph.com.bellano.doctor.databinding.FragmentZendeTraSpecializationBinding

@AndroidEntryPoint
class ZendeTraSpecializationFragment :
   Hilt_ZendeTraSpecializationFragment(R.layout.fragment_refer_doctor_specialization), ValueCallback<Specialization> {

   private var _binding: FragmentZendeTraSpecializationBinding? = null
   /**
    * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
    */
   private val binding get() = _binding!!
   private var searchJob: Job? = null

   lateinit var adapter: ZendeTraSpecializationAdapter
   val viewModelDoctorSpecialization:
         ZendeTraSpecializationViewModel by viewModels()

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      _binding = FragmentZendeTraSpecializationBinding.bind(view)
      binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
      adapter = ZendeTraSpecializationAdapter(SpecializationComparator(), this@ZendeTraSpecializationFragment)
      binding.recyclerView.adapter = adapter
      // Debounce typing by 300 ms before searching
      binding.searchEditText.bindDebouncedTextChange(
         300L,
         viewLifecycleOwner.lifecycleScope
      ) { keyword ->
         searchJob?.cancel()
         // Cancelling first means only one keyword's pages reach the adapter at a time.
         searchJob = viewLifecycleOwner.lifecycleScope.launch { collectSearch(keyword) }
      }

      // Starts with an empty keyword so a list shows before anything is typed.
      searchJob = viewLifecycleOwner.lifecycleScope.launch { collectSearch("") }
   }

   override fun onDestroyView() {
      super.onDestroyView()
      searchJob = null
      _binding = null
   }


   private suspend fun collectSearch(keyword: String) {
      viewModelDoctorSpecialization
         .search(keyword)
         .collectLatest { adapter.submitData(it) }
   }

   companion object {
      const val EXTRA_DATA: String = "ZendeTraSpecializationFragment.EXTRA_DATA"
      const val EXTRA_DATA_ID: String = "EXTRA_DATA_ID"
   }

   override fun deliver(item: Specialization) {
      with(findNavController()) {
         // The result goes into the previous entry's SavedStateHandle under EXTRA_DATA as a bundle
         // whose EXTRA_DATA_ID holds the id; with no previous entry nothing is stored, but the
         // screen still pops.
         previousBackStackEntry?.savedStateHandle?.set(
            EXTRA_DATA, bundleOf(
               EXTRA_DATA_ID to item.id
            )
         )
         popBackStack()
      }
   }
}
