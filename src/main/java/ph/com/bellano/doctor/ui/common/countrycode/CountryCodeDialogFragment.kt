/*
 * Dialog that lists the injected repository's countries and reports the one picked. It passes
 * itself to the adapter as the callback, so a row click reaches deliver. deliver invokes
 * onCountrySelected and then dismisses. If no listener is set, a click still closes the dialog and
 * the choice is lost.
 */
package ph.com.bellano.doctor.ui.common.countrycode

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import app.callback.ValueCallback

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.data.model.CountryInfo
import ph.com.bellano.doctor.databinding.DialogCountryCodeBinding

import app.hilt.store.CountryCodeRepository

@AndroidEntryPoint
class CountryCodeDialogFragment :
    Hilt_CountryCodeDialogFragment(R.layout.dialog_country_code),
    ValueCallback<CountryInfo> {

    /**
     * Set in onViewCreated and cleared in onDestroy, so it is non-null only between the two.
     */
    private var binding: DialogCountryCodeBinding? = null
    var onCountrySelected: ((CountryInfo) -> Any?)? = null

    fun setOnCountryClickListener(listener: (CountryInfo) -> Any?) {
        onCountrySelected = listener
    }

    @Inject
    lateinit var countryInfoDataHelper: CountryCodeRepository

    override fun deliver(item: CountryInfo) {
        onCountrySelected?.invoke(item)
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCountryCodeBinding.bind(view)
        binding!!.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Inside this block, this is the country list and this@CountryCodeDialogFragment is the
        // dialog acting as the click callback.
        with(countryInfoDataHelper.countries) {
            val adapter = CountryCodeAdapter(this, this@CountryCodeDialogFragment)
            binding!!.countryCodeRecyclerView.adapter = adapter
        }
    }

    companion object {
        val TAG: String = CountryCodeDialogFragment::class.java.simpleName

        fun dialogTag(): String = TAG
    }
}
