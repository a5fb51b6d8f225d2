/*
 * Shows the text passed in the intent's "message" extra. After five seconds it closes this
 * activity along with the activities beneath it in the task that share its affinity.
 */
package ph.com.bellano.doctor.ui.root

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ph.com.bellano.doctor.common.base.BaseActivity
import ph.com.bellano.doctor.databinding.ActivityRootedBinding

class RootedActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityRootedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRootedBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        applySystemBarInsets(viewBinding.root)
        viewBinding.messageTextView.text = intent.getStringExtra("message")

        // Posted on the main looper, so finishAffinity runs on the UI thread 5000 ms after
        // onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            finishAffinity()
        }, 5000)
    }
}
