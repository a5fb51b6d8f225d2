package fetch

import app.mixed.ValueHolder
import ph.com.bellano.doctor.data.model.License
import prc.license.PrcLicenseRemoteSource

/**
 * Reads the PRC license behind [url] through the license source the holder carries.
 */
class ConfigFetchLambda(private val licenseRepository: ValueHolder, private val url: String) : suspend () -> License? {
    override suspend fun invoke(): License? =
        (licenseRepository.a as PrcLicenseRemoteSource).analyzeLicense(url)
}
