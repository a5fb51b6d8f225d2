/*
 * Reads a bundled JSON list of countries once, at construction, and finds countries by ISO alpha
 * code, ignoring case.
 */
package app.hilt.store

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import ph.com.bellano.doctor.data.model.CountryInfo

class CountryCodeRepository(context: Context) {

    val countries: List<CountryInfo>

    init {
        val countriesData = context.assets.open("data/country_codes.json")
        val countriesJson = BufferedReader(InputStreamReader(countriesData)).use { it.readText() }
        val countriesType = object : TypeToken<List<CountryInfo>>() {}.type
        // If Gson returns null, as it does for empty input, the list is empty instead.
        countries = Gson().fromJson(countriesJson, countriesType) ?: listOf()
    }

    /**
     * Returns null when nothing matches; "us" matches "US".
     */
    fun findCountryByIsoAlpha(isoAlpha: String) =
        countries.firstOrNull { it.isoAlpha.equals(isoAlpha, true) }
}
