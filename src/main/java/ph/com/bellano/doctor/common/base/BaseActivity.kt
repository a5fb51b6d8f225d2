/*
 * Base activity that gives subclasses a shared loading dialog, system-bar inset padding and a
 * no-internet check. The dialog is created lazily, reused while it exists and dropped on
 * dismissal, and any open dialog is dismissed on each stop. onCreate starts ObserveUpdateState in
 * lifecycleScope. Each resume refetches feature-flag config through the injected FeatureFlagData.
 */
package ph.com.bellano.doctor.common.base

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialog
import app.common.api.FeatureFlagData
import app.common.api.FeatureFlagPreferences
import app.di.ObserveUpdateState
import app.util.hasInternetConnection
import app.util2.DialogAndQueryHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var featureFlagData: FeatureFlagData

    private var progressDialog: LoadingDialog? = null

    fun applySystemBarInsets(view: View) {
        view.let {
            // On each insets dispatch the view's padding is replaced by the system-bar insets,
            // overwriting any earlier padding. The insets are returned unconsumed, so children
            // still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    top = systemBars.top,
                    bottom = systemBars.bottom,
                    left = systemBars.left,
                    right = systemBars.right
                )
                insets
            }
        }
    }

    fun showProgressDialog(message: String, isCancelable: Boolean) {
        // No dialog is created once the activity is finishing; the null-safe calls below then do
        // nothing.
        if (progressDialog == null && !isFinishing)
            progressDialog = LoadingDialog(this)

        // A dialog that is already showing keeps its earlier message and cancelability.
        if (progressDialog?.isShowing == false) {
            progressDialog?.setCancelable(isCancelable)
            progressDialog?.setMessage(message)
            progressDialog?.show()
        }
    }

    fun showLoading(message: String = "") = showProgressDialog(message, false)

    fun hideLoading() = dismissProgressDialog()

    fun dismissProgressDialog() {
        // A finishing activity drops a hidden dialog, so nothing is shown or reused for it later.
        if (isFinishing && progressDialog?.isShowing != true)
            progressDialog = null

        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onStop() {
        // Because the reference is cleared here, the next showProgressDialog after a stop builds a
        // new dialog.
        dismissProgressDialog()
        super.onStop()
    }

    // Returns true and shows an error dialog when there is no connection
    fun showErrorIfNoInternet() = !hasInternetConnection().apply {
        // Inside apply, this is the connection Boolean, so the dialog appears only when it is
        // false. The outer negation then makes the function return true in that case.
        if (!this) {
            val dialog = DialogAndQueryHelper.createAlertDialog(this@BaseActivity, this@BaseActivity)
            dialog.showWarning()
            dialog.setMessage(getString(R.string.error_no_internet))
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine is tied to lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch { ObserveUpdateState(this@BaseActivity) }
    }

    override fun onResume() {
        // After super.onResume, the injected FeatureFlagData is cast to FeatureFlagPreferences to
        // refetch config. A binding of another type would throw ClassCastException here.
        super.onResume()
        (featureFlagData as FeatureFlagPreferences).fetchConfig()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Same non-cancelable dialog as showLoading, for callers that hold only an activity
         * reference.
         */
        fun showProgressDialogDefault(activity: BaseActivity, message: String = "") {
           activity.showProgressDialog(message, false)
        }

    }

}
