/*
 * Dispatches one callback per integer kind for the specialty edit screen. Kinds 0–2 check whether
 * a section has its required input, 3 and 4 open document pickers, 5 handles a signature file, and
 * any other kind opens the signature pad. A signature chosen on the pad is sent back through a new
 * instance with kind 5, which notifies the fragment and starts an upload in the view model's
 * scope.
 */
package app.profile.specialty

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.util.loggerTagFor
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.common.signature.SignaturePadDialogFragment
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyFragment
import java.io.File

class EditProfileSpecialtyLambda(
        private val fragment: EditProfileSpecialtyFragment,
        private val kind: Int
) : Function1<Any, Any> {

    override operator fun invoke(p1: Any): Any {
        // The result's type depends on kind: a Boolean for kinds 0–2 and Unit for every other
        // kind.
        return when (kind) {
            0, 1, 2 -> isValid(p1 as LinearLayout)
            3, 4 -> onClick(p1 as View)
            5 -> {
                val file = p1 as File
                fragment.onSignatureDrawn()
                val model = fragment.viewModel
                // The upload runs in the view model's scope, so it is tied to the view model
                // rather than to the dialog or the fragment's view.
                model.viewModelScope.launch {
                    UploadSignatureCoroutine(model, file).invoke()
                }
                Unit
            }
            else -> onClick(p1 as View)
        }
    }

    /**
     * Checks whether the section chosen by [kind] has the required input:
     * a specialty, a hospital affiliation answer, or a language/dialect.
     * @return `true` if the section is filled in, else `false`.
     */
    fun isValid(layout: LinearLayout): Boolean {
        when (kind) {
            0 -> return fragment.selectedSpecialtyAdapter.itemCount > 0
            // Answering No is valid with no affiliations, and Yes needs at least one selected
            // affiliation. With no button checked the id is -1, so the check fails.
            1 -> return if (fragment.binding!!.hospitalAffiliationRadioGroup.checkedRadioButtonId == R.id.hospitalAffiliationNoRadioButton) {
                true
            } else {
                fragment.binding!!.hospitalAffiliationRadioGroup.checkedRadioButtonId == R.id.hospitalAffiliationYesRadioButton &&
                        fragment.selectedHospitalAffiliationAdapter.itemCount > 0
            }
            else -> return fragment.selectedLanguageDialectAdapter.itemCount > 0
        }
    }

    /**
     * Opens the medical document picker, the signature picker or the signature pad, depending on [kind].
     */
    fun onClick(view: View) {
        when (kind) {
            3 -> {
                // No MIME types are passed for the medical document, unlike the signature picker's
                // PNG and JPEG list.
                fragment.medicalDocumentLauncher.launch(fragment.createDocumentIntent(fragment.getString(R.string.edit_profile_specialty_medical_document_picker), arrayOf()))
            }
            4 -> {
                fragment.signatureLauncher.launch(fragment.createDocumentIntent(fragment.getString(R.string.onboarding_specialty_signature_picker), arrayOf("image/png", "image/jpeg")))
            }
        else -> {
            val companion = SignaturePadDialogFragment
            val signaturePad = SignaturePadDialogFragment.newInstance().apply {
                drawMode = false
            }
            // A kind-5 instance on the same fragment receives the picked File, so the pad's result
            // goes through the upload branch of invoke.
            val lambda = EditProfileSpecialtyLambda(fragment, 5)
            signaturePad.onSignatureSelected = { lambda(it) }
            signaturePad.show(fragment.childFragmentManager, companion.loggerTagFor())
        }
        }
    }
}
