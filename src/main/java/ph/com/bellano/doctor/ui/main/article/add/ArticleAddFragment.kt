package ph.com.bellano.doctor.ui.main.article.add

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.article.LabelExtractor
import app.ui.autocomplete.ChipInputBindings
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import dialog.FormErrorDialog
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

    private val viewModel: ArticleAddViewModel by viewModels()

    private var _binding: FragmentArticleAddBinding? = null
    /**
     * Valid only after onViewCreated assigns _binding; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var inputFieldHelper: InputFieldHelper

    var selectedFile: File? = null
    lateinit var selectedCategoryAdapter: ChipCustomAdapter<ArticleCategory>
    private var photoPicker: MultilineArrayAdapter? = null

    /**
     * Registered at construction because registerForActivityResult must be called before the
     * fragment reaches STARTED.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handlePhotoSelection)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentArticleAddBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { closeAction.invoke(viewSequence) {} }

        selectedCategoryAdapter = ChipCustomAdapter(ArticleCategoryComparator(), LabelExtractor.labelGetterAlt)

        ChipInputBindings.setupChipInput(
            binding.categoryTextView,
            binding.categoryLinearLayout,
            selectedCategoryAdapter,
            binding.categoryRecyclerView,
            binding.categoryInputFieldLayout
        )

        binding.bannerLinearLayout.onSingleClick { this.openPhotoPicker() }
        binding.submitButton.onSingleClick { submitArticle(false) }
        binding.draftButton.onSingleClick { submitArticle(true) }
        binding.cancelButton.onSingleClick { closeAction.invoke(viewSequence) {} }

        // These validators read state when the check runs: the banner needs a picked file, the
        // category needs at least one chip.
        binding.bannerInputFieldLayout.addValidator(getString(R.string.article_add_banner_required)) { selectedFile == null }
        binding.titleInputFieldLayout.addRule(getString(R.string.article_add_article_title_required), null)
        binding.categoryInputFieldLayout.addValidator(getString(R.string.article_add_category_required)) { selectedCategoryAdapter.currentItems().count() == 0 }
        binding.contentInputFieldLayout.addRule(getString(R.string.article_add_content_required), null)

        inputFieldHelper = InputFieldHelper().apply {
            attach(binding.formLinearLayout)
        }

        // Tied to the view lifecycle, so collection stops with the view; events emitted while no
        // view exists are not replayed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is ArticleAddEvent.ArticleSuccess -> {
                        openCloseSuccessSequence {
                        }
                    }
                }
            }
        }
    }

    private fun submitArticle(saveAsDraft: Boolean) {
        // When any field has errors, the dialog lists them and nothing is submitted.
        if (inputFieldHelper.verifyRuleFields(false)) {
            val dialog = FormErrorDialog.createFormErrorDialog(this)
            dialog.setErrors(inputFieldHelper.getErrorList(false))
            dialog.show()
        } else {
            // Field values are read here, on the main thread, so the coroutine never touches
            // views.
            val title = binding.titleEditText.text.toString()
            val categoryIds = selectedCategoryAdapter.currentItems().map { it.id }
            val content = binding.contentEditText.text.toString()
            val imageFile = selectedFile
            // viewModelScope keeps the submission running if the view is destroyed; it is
            // cancelled only when the ViewModel is cleared.
            viewModel.viewModelScope.launch {
                viewModel.articleRepository.submitArticle(title, categoryIds, content, imageFile, saveAsDraft)
            }
        }
    }

    private fun openPhotoPicker() {
        // The first call builds the picker and launches its create intent; later calls reuse it
        // for the gallery intent.
        if (photoPicker == null) {
            photoPicker = MultilineArrayAdapter()
            photoPicker?.create(this).also {
                activityResultLauncher.launch(it?.intent)
            }
        } else {
            val intent = photoPicker?.gallery()
            activityResultLauncher.launch(intent)
        }
    }

    private fun handlePhotoSelection(result: ActivityResult) {
        // A cancelled pick leaves the previous selection and preview unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            photoPicker?.data(this, result)
            val cachedFile = photoPicker?.getImage()
            // The cached image is preferred; getFile is the fallback.
            selectedFile = cachedFile ?: run { photoPicker?.getFile() }
            // No preview is loaded for a file that does not exist on disk.
            if (selectedFile?.exists() == false) {
                return
            }
            selectedFile?.let { file ->
                val uri = Uri.fromFile(file)
                binding.bannerImageView.load(uri) {
                    error(R.drawable.bg_seekbar)
                    placeholder(R.drawable.bg_seekbar)
                }
            }
        }
    }
}
