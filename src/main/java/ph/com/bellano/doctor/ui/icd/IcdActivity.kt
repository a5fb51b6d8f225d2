/*
 * Lets the user search ICD-10 codes in a paged list and returns the chosen one to the caller as a
 * result. At start it pages the repository's ICD source with an empty query. Each debounced text
 * change cancels the current collection and starts a new Pager for the typed text. IcdAdapter
 * calls back into deliver on a tap, which sets RESULT_OK with the code's id, code and description
 * and finishes. Nothing is cached in the ViewModel, so a recreated activity starts again from the
 * empty query.
 */
package ph.com.bellano.doctor.ui.icd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.callback.ValueCallback
import app.model.Icd10
import extensions.bindDebouncedTextChange
import extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.data.comparator.IcdComparator
import ph.com.bellano.doctor.databinding.ActivityIcdBinding

// The ICD paging source pages Icd10 rows under Any.
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class IcdActivity : Hilt_IcdActivity(), ValueCallback<Icd10> {

    /**
     * Set at the start of onCreate; touching it earlier throws.
     */
    private lateinit var viewBinding : ActivityIcdBinding

    val viewModel : IcdViewModel by viewModels()

    /**
     * Created in onCreate with this activity as its click callback.
     */
    lateinit var adapter : IcdAdapter

    /**
     * The one collection feeding the adapter; it must be cancelled before another starts, or two
     * queries would submit data in turn.
     */
    private var searchJob : Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityIcdBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        applySystemBarInsets(viewBinding.root)

        viewBinding.also {
            it.toolbar.setNavigationOnClickListener {
                finish()
            }

            // Passing this makes a tapped row call deliver, which ends the activity.
            adapter = IcdAdapter(IcdComparator(), this)

            it.icdRecyclerView.adapter = adapter

            // The first, unfiltered list; it is stored in searchJob so the first search cancels
            // it.
            searchJob = lifecycleScope.launch {
                Pager(viewModel.pagingConfig) { viewModel.appointmentRepository.getIcdPagingSource("") as PagingSource<Int, Icd10> }
                    .flow
                    .collectLatest { pagingData -> adapter.submitData(pagingData) }
            }

            // A search runs only after 500 ms with no further typing.
            it.searchEditText.bindDebouncedTextChange(
                delayMillis = 500,
                scope = lifecycleScope
            ) { text ->
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    // A fresh Pager per query; collectLatest drops an unfinished submitData when
                    // newer paging data arrives.
                    Pager(viewModel.pagingConfig) { viewModel.appointmentRepository.getIcdPagingSource(text) as PagingSource<Int, Icd10> }
                        .flow
                        .collectLatest { pagingData -> adapter.submitData(pagingData) }
                }
            }

            // The listener only watches state changes, so it does nothing for programmatic scrolls
            // that never enter the dragging state.
            it.icdRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Hide the keyboard as soon as the user starts dragging the list
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // The keyboard is hidden only when the IME inset is visible, so dragging
                        // with no keyboard open does nothing.
                        if (WindowInsetsCompat.toWindowInsetsCompat(viewBinding.searchEditText.rootWindowInsets)
                                .isVisible(WindowInsetsCompat.Type.ime())) {
                            hideKeyboard(viewBinding.searchEditText)
                        }
                    }
                }
            })

        }

    }

    /**
     * The extras carry the fields of the tapped code; the activity closes right after, so at most
     * one result is set.
     */
    override fun deliver(item: Icd10) {
        val intent = Intent().apply {
            putExtra("ICD_ID", item.id)
            putExtra("ICD_CODE", item.code)
            putExtra("ICD_DESC", item.description)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Callers launch the screen with createIntent and read the three extras when the result is
     * RESULT_OK.
     */
    companion object {
        /**
         * Opens the ICD-10 search for a result: ICD_ID, ICD_CODE and ICD_DESC.
         */
        fun createIntent(context: Context): Intent = Intent(context, IcdActivity::class.java)
    }
}
