package ph.com.bellano.doctor.common.base

import androidx.annotation.LayoutRes
import app.common.api.FeatureFlagData
import javax.inject.Inject

/**
 * Bottom sheet base: the feature flags are injected on first attach by
 * Hilt_BaseBottomSheetDialogFragment.
 */
abstract class BaseBottomSheetDialogFragment : Hilt_BaseBottomSheetDialogFragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    @Inject
    lateinit var featureFlagData: FeatureFlagData

    /** Shows the host activity's progress dialog. */
    fun showLoading(message: String = "") {
        (activity as? BaseActivity)?.showProgressDialog(message, false)
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.dismissProgressDialog()
    }
}
