package validation

import android.view.View
import android.view.ViewGroup
import ph.com.bellano.doctor.common.widget.InputFieldLayout

/**
 * Checks every InputFieldLayout found under a root view, [maxDepth] levels down at most. A true
 * result from verifyRuleFields means at least one field broke a rule.
 */
class InputFieldHelper(private val maxDepth: Int = Int.MAX_VALUE) {

    private val fields = mutableListOf<InputFieldLayout>()

    fun attach(root: View) {
        fields.clear()
        collect(root, 0)
    }

    /** Every field is checked, so each one shows its own error state. */
    fun verifyRuleFields(includeHidden: Boolean): Boolean =
        checkedFields(includeHidden).map { it.hasError() }.any { it }

    /** One message per field that breaks a rule, in layout order. */
    fun getErrorList(includeHidden: Boolean): List<String> =
        checkedFields(includeHidden).filter { it.hasError() }.mapNotNull { it.errorMessage }

    private fun checkedFields(includeHidden: Boolean): List<InputFieldLayout> =
        if (includeHidden) fields else fields.filter { isShown(it) }

    // Visible itself and in every parent up to the attached root.
    private fun isShown(field: InputFieldLayout): Boolean {
        var view: View? = field
        while (view != null) {
            if (view.visibility != View.VISIBLE) return false
            view = view.parent as? View
        }
        return true
    }

    private fun collect(view: View, depth: Int) {
        if (view is InputFieldLayout) fields.add(view)
        if (view is ViewGroup && depth < maxDepth) {
            for (index in 0 until view.childCount) collect(view.getChildAt(index), depth + 1)
        }
    }
}
