/*
 * Re-evaluates the fragment's issue checkbox each time the watched text finishes changing, by
 * passing the stored fragment to the static CertificateFragment.updateIssueCheckBox.
 */
package app.certificate;

import android.text.Editable;
import android.text.TextWatcher;

import ph.com.bellano.doctor.ui.clinicalnote.certificate.CertificateFragment;

public final class CertificateTextWatcher implements TextWatcher {

    public final int mode;
    public final CertificateFragment fragment;

    public CertificateTextWatcher(CertificateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both branches make the same call, so every value of mode, including 0, updates the
        // checkbox once per edit.
        switch (mode) {
            case 0:
                CertificateFragment.updateIssueCheckBox(fragment);
                return;
            default:
                CertificateFragment.updateIssueCheckBox(fragment);
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
