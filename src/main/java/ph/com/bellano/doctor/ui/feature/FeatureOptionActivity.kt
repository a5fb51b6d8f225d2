/*
 * Lets the doctor pick Basic or Advanced mode, and shows the free trial views only when the loaded
 * doctor is on a free trial. onCreate inflates the layout and hides those views. It then starts
 * collecting the view model's eventFlow and only after that calls fetchDoctor. Each Boolean
 * emitted toggles the views through setFreeTrialVisible.
 */
package ph.com.bellano.doctor.ui.feature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.featureoption.FeatureOptionClickListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.ActivityFeatureOptionBinding
import extensions.setOnSafeClickListener as waitForResourceLoad

@AndroidEntryPoint
class FeatureOptionActivity : Hilt_FeatureOptionActivity() {

    lateinit var viewBinding: ActivityFeatureOptionBinding
    val viewModel by viewModels<FeatureOptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFeatureOptionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        applySystemBarInsets(viewBinding.root)

        Glide.with(this).load(R.drawable.ic_mwellmd_by_mpic).circleCrop().into(viewBinding.logoImageView)

        // Basic closes the screen; Advanced opens the advanced app first.
        viewBinding.basicTextView.waitForResourceLoad(FeatureOptionClickListener(this, 0))
        viewBinding.advanceTextView.waitForResourceLoad(FeatureOptionClickListener(this, 1))

        Glide.with(this).load(R.drawable.bg_feature_option).centerCrop().into(viewBinding.landingImageView)
        // Hidden by default, so nothing shows while the doctor loads or when the load fails.
        setFreeTrialVisible(visible = false)

        // Launched before fetchDoctor because eventFlow keeps no replay, so a value emitted before
        // this collector subscribes would be lost.
        lifecycleScope.launch {
            viewModel.eventFlow.collect {
                setFreeTrialVisible(visible = it)
            }
        }

        viewModel.fetchDoctor()
    }

    /**
     * Keeps the free trial label and its backing image shown or hidden together.
     */
    fun setFreeTrialVisible(visible: Boolean) {
        viewBinding.freeTrialTextView.isVisible = visible
        viewBinding.freeTrialBackImageView.isVisible = visible
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, FeatureOptionActivity::class.java)
    }
}
