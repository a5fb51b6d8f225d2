package ph.com.bellano.doctor.common.base

import androidx.annotation.LayoutRes
import app.common.api.FeatureFlagData
import javax.inject.Inject

/**
 * Dialog fragment base: the feature flags are injected on first attach by Hilt_BaseDialogFragment.
 */
abstract class BaseDialogFragment : Hilt_BaseDialogFragment {

    @Inject
    lateinit var featureFlagData: FeatureFlagData

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** Shows the host activity's progress dialog. */
    fun showLoading(message: String = "") {
        (activity as? BaseActivity)?.showProgressDialog(message, false)
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.dismissProgressDialog()
    }
}
