/*
 * A clickable span that runs the given action on click and styles its text by kind, taking the
 * colour's context from the owner.
 */
package onboarding.agreement

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountFragment

class LinkSpan(
    val owner: Any,
    val action: () -> Unit,
    val kind: Int
) : ClickableSpan() {

    override fun onClick(view: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Calling super first applies the default link colour and underline, and each branch below
        // then overrides them.
        super.updateDrawState(ds)
        // Kind 0 expects an AgreementText owner, kind 1 a LoginEmailFragment and any other kind a
        // DeleteAccountFragment; an owner of the wrong type throws ClassCastException when the
        // span is drawn. Only the last branch keeps the underline.
        when (kind) {
            0 -> ds.apply {
                color = ContextCompat.getColor(
                    (owner as AgreementText).context, R.color.primary_27E
                )
                isUnderlineText = false
            }
            1 -> ds.apply {
                color = ContextCompat.getColor(
                    (owner as LoginEmailFragment).requireContext(), R.color.primary_27E
                )
                isUnderlineText = false
            }
            else -> ds.apply {
                color = ContextCompat.getColor(
                    (owner as DeleteAccountFragment).requireContext(), R.color.primary_27E
                )
                isUnderlineText = true
            }
        }
    }
}
