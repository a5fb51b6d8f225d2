/*
 * Shows a screen after a consultation call has ended, with an optional header title taken from the
 * launching intent. Both the close icon and the continue button just finish the activity.
 */
package ph.com.bellano.doctor.ui.communication.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import extensions.setOnSafeClickListener as onClick
import ph.com.bellano.doctor.common.base.BaseActivity
import ph.com.bellano.doctor.databinding.ActivityConsultationCallCompletedBinding

class ConsultationCallCompletedActivity: BaseActivity() {

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"

        /**
         * Builds the launch intent, storing the title under EXTRA_TITLE so that onCreate can read
         * it back.
         */
        fun createIntent(context: Context, title: String): Intent =
            Intent(context, ConsultationCallCompletedActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
    }

    lateinit var viewBinding: ActivityConsultationCallCompletedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityConsultationCallCompletedBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)

        // A missing extra becomes an empty string, and an empty title leaves the layout's own
        // header text in place.
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        if (title.isNotEmpty()) {
            viewBinding.headerTextView.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        }
        viewBinding.closeImageView.onClick { finish() }
        viewBinding.continueButton.onClick { finish() }
    }
}
