/*
 * Holds the display state of a checkable control. Its hash and text form include a
 * notifyCheckChange entry that is fixed to false.
 */
package app.schedule.ui

data class ViewStateValue(
    val text: String,
    val textColor: Int,
    val isChecked: Boolean,
    val isEnabled: Boolean
) {
    // notifyCheckChange is always false but still takes part in hashCode and toString
    override fun hashCode(): Int {
        // Chains the fields in declaration order with multiplier 31. The generated equals compares
        // only the four properties, and the extra term is constant, so equal values still hash
        // equally.
        var result = text.hashCode()
        result = result * 31 + textColor.hashCode()
        result = result * 31 + isChecked.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewStateValue(text=$text, textColor=$textColor, isChecked=$isChecked, " +
            "notifyCheckChange=false, isEnabled=$isEnabled)"
    }
}
