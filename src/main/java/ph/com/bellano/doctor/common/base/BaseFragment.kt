package ph.com.bellano.doctor.common.base

import androidx.annotation.LayoutRes
import app.common.api.FeatureFlagData
import javax.inject.Inject

/**
 * Fragment base: the feature flags are injected on first attach by Hilt_BaseFragment.
 */
abstract class BaseFragment : Hilt_BaseFragment {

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
