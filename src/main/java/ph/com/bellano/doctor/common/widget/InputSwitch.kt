package ph.com.bellano.doctor.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.R
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The app's on/off switch. setCheckedState can change the state without telling the listener.
 */
open class InputSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.switchStyle
) : SwitchMaterial(context, attrs, defStyle) {

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setCheckedState(checked: Boolean, notify: Boolean) {
        if (notify) {
            isChecked = checked
        } else {
            // The listener is detached while the state changes, so it hears nothing.
            super.setOnCheckedChangeListener(null)
            isChecked = checked
            super.setOnCheckedChangeListener(checkedChangeListener)
        }
    }
}
