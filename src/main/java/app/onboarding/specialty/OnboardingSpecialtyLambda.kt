/*
 * One class serves as several specialty-screen callbacks, with kind choosing the behaviour: kinds
 * 1 and 2 open document pickers, other click kinds show the signature pad, 3 uploads a chosen
 * signature file, and 0 checks an ID length. Click kinds reach onClick through invoke, and the
 * signature pad's callback builds a kind-3 instance, so a drawn signature ends in the same upload
 * path.
 */
package app.onboarding.specialty

import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.util.loggerTagFor
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import java.io.File
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.common.signature.SignaturePadDialogFragment
import ph.com.bellano.doctor.ui.onboarding.specialty.OnboardingSpecialtyFragment

class OnboardingSpecialtyLambda(val fragment: OnboardingSpecialtyFragment, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun onClick(view: View) {
        when (kind) {
            1 -> {
                val title = fragment.getString(R.string.onboarding_specialty_medical_document_picker)
                // The empty MIME array passes no type list, unlike kind 2, which limits the picker
                // to PNG and JPEG.
                fragment.firstActivityLauncher.launch(OnboardingSpecialtyFragment.createDocumentChooser(title, arrayOf()))
            }
            2 -> {
                val title = fragment.getString(R.string.onboarding_specialty_signature_picker)
                fragment.secondActivityLauncher.launch(
                    OnboardingSpecialtyFragment.createDocumentChooser(title, arrayOf("image/png", "image/jpeg"))
                )
            }
            else -> {
                val signaturePadFragment = SignaturePadDialogFragment.newInstance().apply {
                    drawMode = false
                    // The returned file goes to a new kind-3 instance, which saves form input and
                    // starts the upload.
                    onSignatureSelected = { file ->
                        OnboardingSpecialtyLambda(fragment, 3).invoke(file)
                    }
                }

                signaturePadFragment.show(fragment.childFragmentManager, SignaturePadDialogFragment.loggerTagFor())
            }
        }
    }

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                onClick(p1 as View) }
            2 -> {
                onClick(p1 as View) }
            3 -> {
                val f = (p1 as File)
                // Form input is collected before the upload coroutine starts; the upload runs in
                // viewModelScope, so it is cancelled when the view model is cleared.
                fragment.collectFormInfo()
                with(fragment.viewModel) {
                    viewModelScope.launch {
                        uploadSignature(f)
                    }
                }
                Unit
            }
            0 -> {
                val socialMediaId = p1 as EditText
                
                fun charLimit() = 9
                
                fun minimumChar() = 7
                
                with(fragment.binding) {
                    // Length is read from the PRC number field, not from the EditText passed in.
                    val idLength: Int = prcNumberEditText.text.toString().length
                    // The range excludes the limit: 7 or 8 characters give true, while 6 or 9 give
                    // false.
                    idLength in minimumChar() until charLimit()
                }
            }
            else -> {
                onClick(p1 as View) }
        }
    }
}
