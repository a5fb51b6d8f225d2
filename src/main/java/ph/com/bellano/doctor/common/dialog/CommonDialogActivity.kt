/*
 * Hosts one alert dialog filled from intent extras and finishes itself when that dialog is
 * dismissed.
 */
package ph.com.bellano.doctor.common.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util2.DialogAndQueryHelper.Companion.createAlertDialog

class CommonDialogActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = createAlertDialog(this, this).apply {
            setTitleText(intent.getStringExtra("EXTRA_TITLE") ?: "")
            setMessage(intent.getStringExtra("EXTRA_MESSAGE") ?: "")
            // A missing title or message becomes an empty string, and a missing icon or title
            // colour extra arrives as -1.
            setIcon(intent.getIntExtra("EXTRA_ICON_RES", -1))
            setTitleColor(intent.getIntExtra("EXTRA_TITLE_COLOR_RES", -1))
            setOnDismissCallback { finish() }
        }
        dialog.show()
    }
}
