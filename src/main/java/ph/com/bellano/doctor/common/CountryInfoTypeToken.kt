/*
 * Gives Gson the full generic type List<CountryInfo> so that it can deserialize such lists.
 */
package ph.com.bellano.doctor.common

import com.google.gson.reflect.TypeToken
import ph.com.bellano.doctor.data.model.CountryInfo

class CountryInfoTypeToken : TypeToken<List<CountryInfo>>()
