/*
 * Hosts a four-step profile editor. A navigation host fragment shows one step at a time, and the
 * toolbar, the back key and the continue button all forward to the current step fragment through
 * EditProfileCallback. The five view models are scoped to this activity, so step fragments that
 * use activityViewModels share the same instances and keep entered data across steps. A flow
 * collector bound to the activity runs in lifecycleScope until the activity is destroyed.
 */
package ph.com.bellano.doctor.ui.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ui.profile.edit.EditProfileCallback
import ui.profile.edit.EditProfileFlowCollector
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseActivity
import ph.com.bellano.doctor.databinding.ActivityEditProfileBinding
import ph.com.bellano.doctor.ui.profile.edit.address.EditProfileAddressViewModel
import ph.com.bellano.doctor.ui.profile.edit.finance.EditProfileFinancialViewModel
import ph.com.bellano.doctor.ui.profile.edit.info.EditProfileInfoViewModel
import ph.com.bellano.doctor.ui.profile.edit.specialty.EditProfileSpecialtyViewModel
import app.view.ViewUtils

class EditProfileActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, EditProfileActivity::class.java)
    }

    lateinit var viewBinding: ActivityEditProfileBinding
    val viewModel: EditProfileViewModel by viewModels { defaultViewModelProviderFactory }
    val infoViewModel: EditProfileInfoViewModel by viewModels { defaultViewModelProviderFactory }
    val specialtyViewModel: EditProfileSpecialtyViewModel by viewModels { defaultViewModelProviderFactory }
    val addressViewModel: EditProfileAddressViewModel by viewModels { defaultViewModelProviderFactory }
    val financialViewModel: EditProfileFinancialViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * Built on first read from viewBinding, so it must not be touched before onCreate assigns the
     * binding; index 0 is step 1.
     */
    val stepViews by lazy {
        listOf(
            viewBinding.step1View,
            viewBinding.step2View,
            viewBinding.step3View,
            viewBinding.step4View
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditProfileBinding.inflate(layoutInflater).apply {
            setContentView(root)
            applySystemBarInsets(root)
        }
        ViewUtils.setClickListener(viewBinding.continueButton) {
            val currentFragment = getCurrentStepFragment()
            if (currentFragment != null) {
                currentFragment.onContinue()
            }
        }

        viewBinding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Enabled from the start, so every back press is intercepted and handed to the current
        // step's handleBack. When no step fragment is found, back does nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment: EditProfileCallback? = getCurrentStepFragment()
                fragment?.handleBack()
            }
        })


        lifecycleScope.launch {
            EditProfileFlowCollector(this@EditProfileActivity).collect()
        }
    }

    fun getCurrentStepFragment(): EditProfileCallback? {
        val navHost = supportFragmentManager.findFragmentById(R.id.mainFragment)
        // Takes the first child of the navigation host, and returns null if the host is absent or
        // that child does not implement EditProfileCallback.
        return navHost?.childFragmentManager?.fragments?.get(0) as? EditProfileCallback
    }

    /**
     * Set while a save is running, from its loading event to its retry event.
     */
    var saving = false

    fun isSaving(): Boolean = saving

    fun scrollToTop() {
        viewBinding.scrollView.scrollTo(0, 0)
    }

    fun highlightStep(step: Int) {
        // Steps are 1-based: highlightStep(3) selects index 2 (step3View) and clears the other
        // three. A step outside 1..4 throws on the list lookup.
        stepViews.filterIndexed { index, _ -> index != step - 1 }.forEach { it.isSelected = false }
        stepViews[step - 1].isSelected = true
    }

}
