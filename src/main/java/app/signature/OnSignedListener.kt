package app.signature

import com.github.gcacace.signaturepad.views.SignaturePad
import ph.com.bellano.doctor.ui.common.signature.SignaturePadDialogFragment

/**
 * Keeps the proceed button in step with the pad: a stroke enables it, clearing the pad disables it.
 */
class OnSignedListener(private val fragment: SignaturePadDialogFragment) : SignaturePad.OnSignedListener {

    override fun onStartSigning() {
    }

    override fun onSigned() {
        fragment.updateProceedState()
    }

    override fun onClear() {
        fragment.updateProceedState()
    }
}
