package ph.com.bellano.doctor.ui.onboarding.info

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.ui.common.countrycode.CountryCodeDialogFragment

/**
 * The country choice of the contact number: the country list, from which the picked country is
 * handed to [onCountrySelected]. [country] is the one currently set.
 */
class PhoneBottomSheet(
    private val country: CountryInfo,
    private val onCountrySelected: (CountryInfo) -> Unit
) {
    fun show(context: Context) {
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<FragmentActivity>()
            .first()
        val dialog = CountryCodeDialogFragment()
        dialog.setOnCountryClickListener { onCountrySelected(it) }
        dialog.show(activity.supportFragmentManager, CountryCodeDialogFragment.TAG)
    }
}
