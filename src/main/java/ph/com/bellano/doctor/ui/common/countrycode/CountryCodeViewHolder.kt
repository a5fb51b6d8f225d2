/*
 * Holds one country row's binding so the adapter can fill its views.
 */
package ph.com.bellano.doctor.ui.common.countrycode

import androidx.recyclerview.widget.RecyclerView

import ph.com.bellano.doctor.databinding.AdapterCountryCodeBinding

class CountryCodeViewHolder(val binding: AdapterCountryCodeBinding) : RecyclerView.ViewHolder(binding.root)
