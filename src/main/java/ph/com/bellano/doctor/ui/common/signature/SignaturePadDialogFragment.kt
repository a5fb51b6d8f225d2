/*
 * Dialog for signing, either by drawing on a pad or by uploading a cropped image, with one tab for
 * each way. SignaturePadClickListener handles clicks on proceed, clear, select and the image, with
 * codes 0 to 3. SignatureTabListener handles tab changes and OnSignedListener handles strokes, and
 * each is given this fragment. The picker result sets selectedFile, whose setter refreshes the
 * upload views and the proceed button. updateProceedState does the same for drawing. Set title,
 * message and drawMode before the view is created, because onViewCreated applies them.
 */
package ph.com.bellano.doctor.ui.common.signature

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker

import java.io.File

import app.signature.SignatureTabListener
import app.signature.OnSignedListener
import app.signature.SignaturePadClickListener
import extensions.setOnSafeClickListener as onClickAction

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogSignaturePadBinding

class SignaturePadDialogFragment constructor() : BaseDialogFragment(R.layout.dialog_signature_pad) {

    /**
     * Set in onViewCreated and never cleared. The selectedFile setter, updateProceedState and
     * selectedTabId use !! on it, so they throw before the view exists.
     */
    var binding: DialogSignaturePadBinding? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts. A result with no data or no path leaves selectedFile unchanged.
     */
    val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        result.data?.data?.path?.let { selectedFile = File(it) }
    }
    /**
     * Shows the upload group. A file shows its image and enables proceed. Null shows the
     * placeholder and disables proceed.
     * Requires the view to exist.
     */
    var selectedFile: File? = null
        set(value) {
            field = value
            binding!!.apply {
                uploadGroup.isVisible = true
                signatureImageView.isInvisible = value == null
                signatureImagePlaceholderLinearLayout.isGone = value != null
                proceedButton.isEnabled = value != null
                Glide.with(signatureImageView).load(value).into(signatureImageView)
            }
        }
    var title: String = ""
    var message: String = ""
    var drawMode: Boolean = true
        set(value) {
            field = value
            // Before the view exists this only stores the value, and onViewCreated applies it
            // later. False hides the message group but keeps its space.
            binding?.let { it.signatureMessageGroup.isInvisible = value.not() }
        }
    var onSignatureSelected: ((File) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Color 0 is fully transparent and replaces the window's default background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogSignaturePadBinding.bind(view)
        binding!!.apply {
            // Proceed hands on the drawn signature, saved as a picture, or the uploaded one.
            proceedButton.onClickAction(SignaturePadClickListener(this@SignaturePadDialogFragment, 0))
            clearButton.onClickAction(SignaturePadClickListener(this@SignaturePadDialogFragment, 1))
            selectSignatureButton.onClickAction(SignaturePadClickListener(this@SignaturePadDialogFragment, 2))
            signatureImageView.onClickAction(SignaturePadClickListener(this@SignaturePadDialogFragment, 3))
            // An empty title or message falls back to the default string resources.
            titleTextView.text = if (title.isEmpty()) getString(R.string.signature_title) else title
            signatureMessageTextView.text = if (message.isEmpty()) getString(R.string.signature_description) else message
            // This self-assignment runs drawMode's setter now that binding exists.
            this@SignaturePadDialogFragment.drawMode = drawMode
            // Removes any tabs first, then adds draw with id 1 and upload with id 2, the ids
            // selectedTabId reports.
            tabLayout.removeAllTabs()
            getString(R.string.signature_tab_draw).let {
                tabLayout.addTab(tabLayout.newTab().setText(it).setId(1))
            }
            getString(R.string.signature_tab_upload).let {
                tabLayout.addTab(tabLayout.newTab().setText(it).setId(2))
            }
            tabLayout.addOnTabSelectedListener(SignatureTabListener(this@SignaturePadDialogFragment))
            signaturePad.setOnSignedListener(
                OnSignedListener(this@SignaturePadDialogFragment),
            )
            updateProceedState()
        }
    }

    fun showCropper() {
        val builder = ImagePicker.with(requireActivity())
        // Crops to a 2:1 aspect ratio, twice as wide as it is tall.
        builder.crop(2.0f, 1.0f)
        // Launching through fileLauncher sends the picked file back into selectedFile.
        builder.createIntent { intent -> fileLauncher.launch(intent) }
    }

    fun updateProceedState() {
        binding!!.apply {
            drawGroup.isVisible = true
            // Proceed is enabled only once the pad holds strokes.
            proceedButton.isEnabled = !signaturePad.isEmpty
        }
    }

    /**
     * Returns 1 for draw or 2 for upload. It is null when no tab is selected, because
     * selectedTabPosition is then -1 and getTabAt returns null.
     */
    val selectedTabId: Int?
        get() = binding!!.tabLayout.getTabAt(binding!!.tabLayout.selectedTabPosition)?.id

    companion object {
        /**
         * Creates the dialog. Set title, message and callbacks on the returned instance
         * before showing it.
         */
        fun newInstance(): SignaturePadDialogFragment = SignaturePadDialogFragment()
    }
}
