/*
 * Shows the sign-up terms dialog over the B2C web screen. onViewCreated builds three spanned
 * texts: the agreement line with tappable, coloured phrases, a sign-in link, and a bulleted list
 * of reminder requirements. Each tappable phrase carries a B2cTermsLambda with its own index. The
 * sign-up button stays disabled until the agreement checkbox is ticked. applyClickSpan and
 * applyColorSpan find a phrase by its first occurrence in the already formatted string, so each
 * phrase must appear verbatim in its host text, and dismissing the dialog finishes the host
 * activity through listener unless finishOnDismiss was cleared first.
 */
package ph.com.bellano.doctor.ui.adb2c

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import app.b2c.AnalyticsTracker
import app.b2c.B2cRegisterClickLambda
import app.b2c.B2cTermsClickableSpan
import app.b2c.B2cTermsLambda

import extensions.setOnSafeClickListener as setOnClick

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseDialogFragment
import ph.com.bellano.doctor.databinding.DialogB2cTermsBinding

class B2CTermsDialogFragment : BaseDialogFragment(R.layout.dialog_b2c_terms) {
    companion object {
        /**
         * Tag the host activity uses to find an already shown instance before it creates a new
         * one.
         */
        val TAG = "B2CTermsDialogFragment"
    }

    lateinit var viewBinding: DialogB2cTermsBinding

    /**
     * Set to false before dismissing to keep the host activity open; while it is true, any
     * dismissal also closes that activity.
     */
    var finishOnDismiss = true

    /**
     * Set by the host right before show; as a plain field it stays null after recreation until the
     * host assigns it again, and until then a dismissal finishes nothing.
     */
    var listener: AnalyticsTracker? = null

    override fun onDismiss(dialog: DialogInterface) {
        if (finishOnDismiss) listener?.activity?.finish()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewBinding = DialogB2cTermsBinding.bind(view)

        // Apply hyperlink styled terms and conditions
        run {
            // The hint is a format string whose four placeholders take the four phrases, so each
            // phrase sits verbatim inside termsDefinitions for the index lookups below.
            val termsDefinitions = getString(
                R.string.onboarding_terms_sign_in_terms_hint,
                getString(R.string.onboarding_terms_sign_in_agree),
                getString(R.string.onboarding_terms_sign_in_terms_of_service),
                getString(R.string.onboarding_terms_sign_in_and),
                getString(R.string.onboarding_terms_sign_in_privacy_policy)
            )
            val spannable = SpannableString(termsDefinitions)
            // Click and colour spans are set separately over the same range, so tap target and
            // colour are independent: the agree and and phrases are tappable yet shown in black.
            applyClickSpan(spannable, getString(R.string.onboarding_terms_sign_in_agree),
                B2cTermsLambda(this@B2CTermsDialogFragment, 1)
            )
            applyColorSpan(spannable, getString(R.string.onboarding_terms_sign_in_agree), R.color.black)

            applyClickSpan(spannable, getString(R.string.onboarding_terms_sign_in_and),
                B2cTermsLambda(this@B2CTermsDialogFragment, 2)
            )
            applyColorSpan(spannable, getString(R.string.onboarding_terms_sign_in_and), R.color.black)

            applyClickSpan(spannable, getString(R.string.onboarding_terms_sign_in_terms_of_service),
                B2cTermsLambda(this@B2CTermsDialogFragment, 3)
            )
            applyColorSpan(spannable, getString(R.string.onboarding_terms_sign_in_terms_of_service), R.color.primary_3EF)

            applyClickSpan(spannable, getString(R.string.onboarding_terms_sign_in_privacy_policy),
                B2cTermsLambda(this@B2CTermsDialogFragment, 4)
            )
            applyColorSpan(spannable, getString(R.string.onboarding_terms_sign_in_privacy_policy), R.color.primary_3EF)

            viewBinding.agreeTextView.text = spannable
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
            viewBinding.agreeTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        // Go To Login
        run {
            val definitions = getString(
                R.string.onboarding_terms_sign_in_hint,
                getString(R.string.onboarding_terms_sign_in)
            )

            val spannable = SpannableString(definitions)
            // Index 0 is used only on the sign-in text; the four agreement phrases use 1 to 4.
            applyClickSpan(spannable, getString(R.string.onboarding_terms_sign_in),
                B2cTermsLambda(this@B2CTermsDialogFragment, 0)
            )
            applyColorSpan(spannable, getString(R.string.onboarding_terms_sign_in), R.color.primary_3EF)

            viewBinding.signTextView.text = spannable
            viewBinding.signTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        // Apply register click and checkbox changed listener
        viewBinding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.signupButton.isEnabled = isChecked
        }
        viewBinding.signupButton.setOnClick(B2cRegisterClickLambda(this))
        // Unchecking an already unchecked box fires no change event, so the button is disabled
        // here directly instead of being left to the listener.
        viewBinding.agreeCheckBox.isChecked = false
        viewBinding.signupButton.isEnabled = false

        run {
            val termsDefinitions = getString(
                R.string.onboarding_terms_reminder_requirements,
                getString(R.string.onboarding_terms_reminder_requirement_1),
                getString(R.string.onboarding_terms_reminder_requirement_2),
                getString(R.string.onboarding_terms_reminder_requirement_3)
            )

            val spannable = SpannableString(termsDefinitions)

            // Each requirement gets a bullet with a 20-pixel gap over its own range; if a
            // requirement string were absent, indexOf would return -1 and setSpan would throw.
            spannable.setSpan(
                BulletSpan(20),
                termsDefinitions.indexOf(getString(R.string.onboarding_terms_reminder_requirement_1)),
                termsDefinitions.indexOf(getString(R.string.onboarding_terms_reminder_requirement_1)) +
                        getString(R.string.onboarding_terms_reminder_requirement_1).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                BulletSpan(20),
                termsDefinitions.indexOf(getString(R.string.onboarding_terms_reminder_requirement_2)),
                termsDefinitions.indexOf(getString(R.string.onboarding_terms_reminder_requirement_2)) +
                        getString(R.string.onboarding_terms_reminder_requirement_2).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                BulletSpan(20),
                termsDefinitions.indexOf(getString(R.string.onboarding_terms_reminder_requirement_3)),
                termsDefinitions.indexOf(getString(R.string.onboarding_terms_reminder_requirement_3)) +
                        getString(R.string.onboarding_terms_reminder_requirement_3).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            viewBinding.requirementTextView.text = spannable
        }

    }

    /**
     * Colours the first occurrence of string. A phrase that is not found gives -1 as the start and
     * setSpan throws IndexOutOfBoundsException. If the phrase also appears earlier in the text,
     * that earlier spot gets the colour.
     */
    private fun applyColorSpan(spannable: SpannableString, string: String, color: Int) {
        val textForClick = spannable.toString()
        val textIndex = textForClick.indexOf(string)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), color)),
            textIndex,
            textIndex + string.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Top-level helper that attaches a B2cTermsClickableSpan wrapping lambda to the first occurrence
 * of string, with the same not-found and repeat behaviour as applyColorSpan.
 */
private fun applyClickSpan(
    spannable: SpannableString,
    string: String,
    lambda: B2cTermsLambda
) {
    val textForClick = spannable.toString()
    val clickableSpan = B2cTermsClickableSpan(lambda)
    val textIndex = textForClick.indexOf(string)

    spannable.setSpan(
        clickableSpan,
        textIndex,
        textIndex + string.length,
        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
