package app.b2c

import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable phrase of the B2C terms dialog; a tap runs the dialog action the lambda stands for.
 */
internal class B2cTermsClickableSpan(private val lambda: B2cTermsLambda) : ClickableSpan() {
    override fun onClick(widget: View) {
        lambda()
    }
}
