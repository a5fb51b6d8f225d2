package watchers

import android.text.Editable
import android.text.TextWatcher
import ph.com.bellano.doctor.ui.landing.login.LoginFragment

/**
 * Text watcher shared by several inputs; [kind] says which input it watches and what an edit
 * does. Only afterTextChanged does any work.
 */
class TextChangeWatcher(val target: Any, val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // 2: textinput.TextInputWatcher (Stream message input; libs)

            // The text of a chip input field: each edit hands the new text on to the debouncer.
            4 -> (target as (String?) -> Unit)(s?.toString())

            // The mobile number of the login screen: every edit checks the number again, which
            // enables or disables the continue button.
            7 -> (target as LoginFragment).sendOtpRequest()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
