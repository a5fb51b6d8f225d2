/*
 * Form screen for writing an article with a banner image, title, categories and content.
 * onViewCreated binds the layout, wires the category chip input, puts a required-field check on
 * each input layout and attaches an InputFieldHelper to the form. It then collects the view
 * model's events to fill the category dropdown, toggle loading and react to the submit outcome.
 * The submit and draft buttons both go through submitArticle, which validates first and only then
 * hands the values to SubmitArticleCoroutine. The chosen banner file comes back through
 * activityResultLauncher.
 */
package ph.com.bellano.doctor.ui.main.article.add

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.article.LabelExtractor
import app.article.ArticleAddClickHandler
import app.callbacks2.CallbackRouter
import app.article.CategoriesViewState
import app.article.Drafted
import app.article.FailedAddViewState
import app.article.Loading
import app.article.LoadingFinished
import app.article.SubmitArticleCoroutine
import app.article.Submitted
import app.articleedit.ItemQueryFilter
import app.ui.autocomplete.setupChipInput
import app.util2.DialogAndQueryHelper
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import validation.InputFieldHelper
import kotlinx.coroutines.launch
import app.ui.dropdown.MultilineArrayAdapter
import app.model.ArticleCategory
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.ArticleCategoryComparator
import ph.com.bellano.doctor.databinding.FragmentArticleAddBinding
import ph.com.bellano.doctor.ui.common.adapter.ChipCustomAdapter
import extensions.setOnSafeClickListener as onSingleClick
import java.io.File

@AndroidEntryPoint
class ArticleAddFragment : Hilt_ArticleAddFragment(R.layout.fragment_article_add) {

    val viewModel: ArticleAddViewModel by viewModels()

    private var _binding: FragmentArticleAddBinding? = null
    /**
     * Throws if read before onViewCreated assigns _binding.
     */
    val binding get() = _binding!!
    private lateinit var inputFieldHelper: InputFieldHelper

    /**
     * The banner validator treats null as missing, and submitArticle passes this value on as the
     * image file.
     */
    var selectedFile: File? = null
    lateinit var selectedCategoryAdapter: ChipCustomAdapter<ArticleCategory>

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. Results are passed to CallbackRouter.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CallbackRouter(this, 28).onActivityResult(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentArticleAddBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { ArticleAddClickHandler(5, this).invoke(it) }

        selectedCategoryAdapter = ChipCustomAdapter(ArticleCategoryComparator(), LabelExtractor.labelGetterAlt)

        setupChipInput(
            binding.categoryTextView,
            binding.categoryLinearLayout,
            selectedCategoryAdapter,
            binding.categoryRecyclerView,
            binding.categoryInputFieldLayout
        )

        binding.bannerLinearLayout.onSingleClick { this.openPhotoPicker() }
        binding.submitButton.onSingleClick { submitArticle(false) }
        binding.draftButton.onSingleClick { submitArticle(true) }
        binding.cancelButton.onSingleClick { ArticleAddClickHandler(5, this).invoke(it) }

        // Each validator lambda returns true when the requirement is unmet. Here that means no
        // file is chosen, and the category check below fails on an empty chip list.
        binding.bannerInputFieldLayout.addValidator(getString(R.string.article_add_banner_required)) { selectedFile == null }
        binding.titleInputFieldLayout.addRule(getString(R.string.article_add_article_title_required), null)
        binding.categoryInputFieldLayout.addValidator(getString(R.string.article_add_category_required)) { selectedCategoryAdapter.currentItems.count() == 0 }
        binding.contentInputFieldLayout.addRule(getString(R.string.article_add_content_required), null)

        inputFieldHelper = InputFieldHelper().apply {
            attach(binding.formLinearLayout)
        }

        // Collection is tied to the view lifecycle and stops with the view. Because events has no
        // replay, anything emitted while no view is collecting is lost.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is CategoriesViewState -> {
                        // The categories are the choices of the category field's dropdown.
                        binding.categoryTextView.setAdapter(
                            MultilineArrayAdapter(requireContext(), it.categories.toMutableList(), false,
                                { item -> (item as ArticleCategory).name }, { query, item -> ItemQueryFilter.instance(query.toString(), item) as Boolean })
                        )
                    }
                    Loading -> showLoading()
                    LoadingFinished -> hideLoading()
                    // Both a draft save and a full submit leave the screen.
                    Drafted, Submitted -> findNavController().navigateUp()
                    is FailedAddViewState -> DialogAndQueryHelper.createAlertDialogForFragment(this@ArticleAddFragment).apply {
                        setMessage(it.message)
                    }.show()
                }
            }
        }
    }

    fun submitArticle(saveAsDraft: Boolean) {
        // A true result means at least one field failed, so the error list is shown and nothing is
        // sent.
        if (inputFieldHelper.verifyRuleFields(false)) {
            val dialog = DialogAndQueryHelper.createFormErrorDialog(this)
            dialog.setErrors(inputFieldHelper.getErrorList(false))
            dialog.show()
        } else {
            // Values are read from the views here, on the main thread, so the coroutine below
            // never touches binding after the view is gone.
            val title = binding.titleEditText.text.toString()
            val categories = selectedCategoryAdapter.currentItems
            val content = binding.contentEditText.text.toString()
            val imageFile = selectedFile
            // Launched in the view model's scope rather than the view's, so the submission keeps
            // running after navigateUp destroys this view.
            viewModel.viewModelScope.launch {
                SubmitArticleCoroutine(viewModel, title, categories, content, imageFile, saveAsDraft).run()
            }
        }
    }

    private fun openPhotoPicker() {
        // A PNG or JPEG document; the result comes back through activityResultLauncher.
        ArticleAddClickHandler(2, this).invoke(binding.bannerLinearLayout)
    }

    companion object {
        /**
         * Lets code holding only the fragment trigger a submit, with the same validation.
         */
        fun submitArticle(fragment: ArticleAddFragment, saveAsDraft: Boolean) = fragment.submitArticle(saveAsDraft)
    }
}
