/*
 * Drives an article edit form. On view creation it binds the layout and wires the category chip
 * input, the banner picker and the buttons. It then registers the field rules, starts collecting
 * the view model's eventFlow and asks the view model to load the article named by the navigation
 * argument. Each emitted ArticleEditViewState updates the screen: categories fill the dropdown, a
 * loaded article fills the fields, loading events show or hide a dialog, saved events pop the back
 * stack and failures raise an alert. Submit and Draft share validateAndSubmit and differ only in
 * the publish flag passed to saveArticle.
 */
package ph.com.bellano.doctor.ui.main.article.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.autocomplete.setupChipInput
import dagger.hilt.android.AndroidEntryPoint
import validation.InputFieldHelper
import app.util2.DialogAndQueryHelper
import app.callbacks2.CallbackRouter
import kotlinx.coroutines.launch
import java.io.File
import dialog.LoadingDialog
import app.articleedit.ArticleEditViewState
import app.articleedit.ArticleSavedEvent
import app.articleedit.ArticleSavedViewState
import app.articleedit.ArticleLoadingEvent
import app.articleedit.ArticleLoadedEvent
import app.articleedit.CategoriesViewState
import app.articleedit.FailedDeleteViewState
import app.articleedit.FailedEditViewState
import app.articleedit.ItemQueryFilter
import app.articleedit.ViewArticleViewState
import app.articleedit.loadArticle
import app.articleedit.saveArticle
import app.ui.dropdown.MultilineArrayAdapter
import app.model.ArticleCategory
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.comparator.ArticleCategoryComparator
import ph.com.bellano.doctor.databinding.FragmentArticleEditBinding
import ph.com.bellano.doctor.ui.common.adapter.ChipCustomAdapter
import extensions.setOnSafeClickListener as setOnClick

@AndroidEntryPoint
class ArticleEditFragment : Hilt_ArticleEditFragment(R.layout.fragment_article_edit) {

    /**
     * viewModels() scopes this to the fragment, so the same instance and its eventFlow outlive
     * configuration changes while the fragment remains.
     */
    val viewModel by viewModels<ArticleEditViewModel>()

    val navArgs by navArgs<ArticleEditFragmentArgs>()
    private var _binding: FragmentArticleEditBinding? = null
    /**
     * Usable only after onViewCreated has bound _binding; reading it earlier throws through the !!
     * operator.
     */
    val binding get() = _binding!!
    var articleId: String = ""

    private var loadingDialog: LoadingDialog? = null
    var bannerFile : File? = null
    /**
     * This is a field initializer because activity-result launchers must be registered before the
     * fragment is created. Every result is handed to CallbackRouter along with this fragment and
     * 29.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { CallbackRouter(this, 29).onActivityResult(it) }


    /**
     * lateinit is fine here because it is assigned in onViewCreated, and its readers (the category
     * validator and validateAndSubmit) run only after that.
     */
    lateinit var selectedCategoryAdapter: ChipCustomAdapter<ArticleCategory>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentArticleEditBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        //setup adapter
        selectedCategoryAdapter = ChipCustomAdapter(
            ArticleCategoryComparator(),
            { category -> category.name }
        )

        //setup chip input
        setupChipInput(
            binding.categoryTextView,
            binding.categoryLinearLayout,
            selectedCategoryAdapter,
            binding.categoryRecyclerView,
            binding.categoryInputFieldLayout
        )

        // Picking a banner starts an ACTION_PICK intent through activityLauncher, so the chosen
        // image comes back through CallbackRouter, not here.
        binding.bannerLinearLayout.setOnClick {
            Intent(Intent.ACTION_PICK).apply {
                // Filter to show only images, using the image MIME data type.
                type = "image/*"
            }.also {
                activityLauncher.launch(it)
            }
        }


        binding.submitButton.setOnClick {
            validateAndSubmit(true)
        }

        binding.draftButton.setOnClick {
            validateAndSubmit(false)
        }

        binding.cancelButton.setOnClick {
            findNavController().popBackStack()
        }

        binding.deleteImageView.setOnClick {
            viewModel.viewModelScope.launch {
                viewModel.saveArticle(navArgs.articleId)
            }
        }



        // Each validator pairs its message with the condition it checks: no banner file chosen, or
        // no category chip selected.
        binding.bannerInputFieldLayout.addValidator(getString(R.string.article_edit_banner_required)){
            bannerFile == null
        }
        binding.titleInputFieldLayout.addRule(getString(R.string.article_edit_article_title_required), null)
        binding.categoryInputFieldLayout.addValidator(getString(R.string.article_edit_category_required)){
            selectedCategoryAdapter.currentItems.isEmpty()
        }
        binding.contentInputFieldLayout.addRule(getString(R.string.article_edit_content_required), null)
        // The helper is attached to formLinearLayout, whose fields validateAndSubmit later checks
        // through verifyRuleFields and getErrorList.
        inputFieldHelper  = InputFieldHelper()
        inputFieldHelper.attach(binding.formLinearLayout)
        //observe
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { type : ArticleEditViewState ->
                when (type) {
                    is CategoriesViewState -> {
                        // The categories are the choices of the category field's dropdown.
                        binding.categoryTextView.setAdapter(
                            MultilineArrayAdapter(requireContext(), type.categories.toMutableList(), false,
                                { (it as ArticleCategory).name }, { query, item -> ItemQueryFilter.instance(query.toString(), item) as Boolean })
                        )
                    }
                    is ViewArticleViewState -> {
                        //load details
                        selectedCategoryAdapter.submitItems(type.article.categories)
                        binding.titleEditText.setText(type.article.title)
                        binding.contentEditText.setText(type.article.content)
                        // Delete is offered only for a loaded article with a non-blank
                        // title.
                        if(type.article.title.isNotBlank()){
                            binding.deleteImageView.visibility = View.VISIBLE
                        }
                    }
                    ArticleLoadingEvent -> showLoading()
                    ArticleLoadedEvent -> hideLoading()
                    // Both saved variants close the editor the same way.
                    ArticleSavedEvent, is ArticleSavedViewState -> findNavController().popBackStack()
                    is FailedEditViewState, is FailedDeleteViewState -> DialogAndQueryHelper.createAlertDialogForFragment(this@ArticleEditFragment).apply {
                        setMessage(if (type is FailedEditViewState) type.message else (type as FailedDeleteViewState).message)
                    }.show()
                    else -> Unit
                }
            }
        }

        // The article to load comes from the navigation argument, not from the articleId property.
        val articleId = navArgs.articleId
        viewModel.viewModelScope.launch {
            viewModel.loadArticle(articleId)
        }
    }

    private lateinit var inputFieldHelper: InputFieldHelper
    /**
     * When verifyRuleFields(false) returns true, the errors from getErrorList(false) are shown in
     * a form-error dialog and nothing is saved. Otherwise the form values are read on the main
     * thread before launching, so the coroutine works on a snapshot. For example, Submit passes
     * publish = true and Draft passes publish = false.
     */
    fun validateAndSubmit(publish: Boolean) = if(inputFieldHelper.verifyRuleFields(false)){
        DialogAndQueryHelper
            .createFormErrorDialog(this)
            .apply {
                setErrors(inputFieldHelper.getErrorList(false))
                show()
            }
    }else {
        val articleId = navArgs.articleId
        val title = binding.titleEditText.text.toString()
        // Only the ids of the selected categories are sent, in the adapter's current order.
        val categoryIds = selectedCategoryAdapter.currentItems.map { it.id }
        val content = binding.contentEditText.text.toString()
        val file = bannerFile
        viewModel.viewModelScope.launch {
            viewModel.saveArticle(
                articleId,
                title,
                categoryIds,
                content,
                file!!,
                publish
            )
        }
    }


    companion object {
        const val UNSET_FLAG = 0
    }
}
