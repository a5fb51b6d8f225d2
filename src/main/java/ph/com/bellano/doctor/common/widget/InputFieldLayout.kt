package ph.com.bellano.doctor.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ph.com.bellano.doctor.R

/**
 * A titled container around one input: the title carries a required marker once a rule is added,
 * and a broken rule swaps in the error background and shows the rule's message under the input.
 */
open class InputFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backgroundDefault: Drawable?
    private val backgroundError: Drawable?
    private val requiredIndicatorColor: Int
    private val requiredIndicatorText: String
    private val titleVisible: Boolean
    private val titleTextView = TextView(context)
    private val errorTextView = TextView(context)

    // Each rule gives its message and a check that returns true when the rule is broken.
    private val rules = mutableListOf<Pair<String, () -> Boolean>>()
    private var required = false

    var title: CharSequence? = null
        set(value) {
            field = value
            renderTitle()
        }

    /** The message of the rule that broke at the last check, or null when the field passed. */
    var errorMessage: String? = null
        private set

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputFieldLayout, defStyleAttr, 0)
        try {
            backgroundDefault = typedArray.getDrawable(R.styleable.InputFieldLayout_background_default)
            backgroundError = typedArray.getDrawable(R.styleable.InputFieldLayout_background_error)
            requiredIndicatorColor =
                typedArray.getColor(R.styleable.InputFieldLayout_required_indicator_color, 0xFFE53935.toInt())
            requiredIndicatorText =
                typedArray.getString(R.styleable.InputFieldLayout_required_indicator_text) ?: "*"
            titleVisible = typedArray.getBoolean(R.styleable.InputFieldLayout_titleVisible, true)
            title = typedArray.getText(R.styleable.InputFieldLayout_title)
        } finally {
            typedArray.recycle()
        }
        if (backgroundDefault != null) background = backgroundDefault
        errorTextView.setTextColor(requiredIndicatorColor)
        errorTextView.visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(titleTextView, 0)
        addView(errorTextView)
        renderTitle()
    }

    /** The field must hold text, or [condition] (when given) must return false. */
    fun addRule(error: String, condition: (() -> Boolean)? = null) {
        required = true
        rules.add(error to (condition ?: { inputText().isEmpty() }))
        renderTitle()
    }

    /** [validator] gets the input's text and returns true when the value is not accepted. */
    fun addValidator(error: String, validator: (String) -> Boolean) {
        rules.add(error to { validator(inputText()) })
    }

    /** Typed text must read as a name: letters, spaces, periods, apostrophes and hyphens. */
    fun addTextRule(error: String) {
        rules.add(error to {
            val text = inputText()
            text.isNotEmpty() && !NAME_FORMAT.matches(text)
        })
    }

    /** Runs the rules in order; the first broken one is shown. */
    fun hasError(): Boolean {
        val broken = rules.firstOrNull { it.second.invoke() }
        errorMessage = broken?.first
        updateError(broken != null)
        return broken != null
    }

    /** Shows [message] as the field's error, as a broken rule would. */
    fun showError(message: String) {
        errorMessage = message
        updateError(true)
    }

    /** Hides the field's error. */
    fun clearError() = updateError(false)

    /** An error set from outside the rules (a request's outcome): shown when set, hidden when null. */
    var explicitError: String?
        get() = errorMessage
        set(value) = if (value == null) clearError() else showError(value)

    fun updateError(isError: Boolean) {
        if (!isError) errorMessage = null
        val replacement = if (isError) backgroundError else backgroundDefault
        if (replacement != null) background = replacement
        errorTextView.text = errorMessage
        errorTextView.visibility = if (isError && errorMessage != null) View.VISIBLE else View.GONE
    }

    private fun inputText(): String = (getFirstInputChild(this) as? TextView)?.text?.toString() ?: ""

    private fun renderTitle() {
        val text = title
        if (text.isNullOrEmpty() || !titleVisible) {
            titleTextView.visibility = View.GONE
            return
        }
        val builder = SpannableStringBuilder(text)
        if (required) {
            val start = builder.length
            builder.append(requiredIndicatorText)
            builder.setSpan(
                ForegroundColorSpan(requiredIndicatorColor),
                start,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        titleTextView.text = builder
        titleTextView.visibility = View.VISIBLE
    }

    companion object {
        private val NAME_FORMAT = Regex("^[\\p{L} .'-]+$")

        @JvmStatic
        fun hasError(layout: InputFieldLayout): Boolean = layout.hasError()

        /** The field's input: the first EditText inside it, else its first own child view. */
        @JvmStatic
        fun getFirstInputChild(layout: InputFieldLayout): View? {
            val children = (0 until layout.childCount).map { layout.getChildAt(it) }
                .filter { it !== layout.titleTextView && it !== layout.errorTextView }
            return children.firstNotNullOfOrNull { findEditText(it) } ?: children.firstOrNull()
        }

        private fun findEditText(view: View): EditText? = when (view) {
            is EditText -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
            else -> null
        }
    }
}
