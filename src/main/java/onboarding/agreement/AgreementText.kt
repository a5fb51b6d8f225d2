/*
 * Builds the agreement sentence with its terms and privacy phrases made clickable. Each phrase
 * opens a web dialog through the fragment manager, and the optional callbacks can veto a click.
 */
package onboarding.agreement

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentManager
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment

class AgreementText(
    val context: Context,
    val fragmentManager: FragmentManager,
    val onTermsClick: (() -> Boolean)?,
    val onPrivacyClick: (() -> Boolean)?
) : SpannableStringBuilder() {

    /**
     * Both links share this field, which holds whichever dialog was opened last so that the next
     * click can dismiss it.
     */
    var webDialog: CommonWebDialogFragment? = null

    init {
        val terms = context.getString(R.string.onboarding_spannable_terms)
        val privacy = context.getString(R.string.onboarding_spannable_privacy)
        // The formatted text must contain both phrases verbatim, because their spans are placed at
        // the first index where each phrase occurs.
        val agreement = context.getString(R.string.onboarding_spannable_agreement, terms, privacy)

        // Append agreement message with links
        append(agreement)

        // Handle click on terms
        setSpan(
            LinkSpan(this, WebDialogOpener(this, 0), 0),
            agreement.indexOf(terms), agreement.indexOf(terms) + terms.length,
            0
        )

        // Handle click on privacy
        setSpan(
            LinkSpan(this, WebDialogOpener(this, 1), 0),
            agreement.indexOf(privacy), agreement.indexOf(privacy) + privacy.length,
            0
        )
    }
}
