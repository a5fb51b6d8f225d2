package ph.com.bellano.doctor.common.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import ph.com.bellano.doctor.data.model.CountryInfo

/**
 * Mobile number field of the login and profile screens. It holds the country picked for it, keeps
 * the typed digits ([cleanNumberFormat]) and checks their count against the country's phone
 * length ([isCleanNumberValid]).
 */
class PhoneNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    var countryInfo: CountryInfo? = null
        private set

    init {
        inputType = InputType.TYPE_CLASS_PHONE
    }

    /**
     * The typed text with every character but the digits dropped.
     */
    val cleanNumberFormat: String
        get() = text?.filter { it.isDigit() }?.toString().orEmpty()

    /**
     * True when the digits count lies within the country's lengths; with no country set, ten
     * digits are asked for.
     */
    val isCleanNumberValid: Boolean
        get() {
            val length = cleanNumberFormat.length
            val country = countryInfo ?: return length == DEFAULT_LENGTH
            return length in country.minPhoneLength..country.maxPhoneLength
        }

    fun setCountryCode(countryInfo: CountryInfo) {
        this.countryInfo = countryInfo
        filters = arrayOf(InputFilter.LengthFilter(countryInfo.maxPhoneLength))
    }

    companion object {
        const val DEFAULT_LENGTH = 10
    }
}
