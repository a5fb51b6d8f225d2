/*
 * Holds configuration values read from JSON: a maintenance flag with a message, major and minor
 * build numbers, a version name and three feature flags. Every field is nullable.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigurationResponse(
    @Json(name = "isMaintenance") val isMaintenance: Boolean?,
    @Json(name = "message") val message: String?,
    @Json(name = "minorbuildNumber") val minorBuildNumber: Int?,
    @Json(name = "majorbuildNumber") val majorBuildNumber: Int?,
    @Json(name = "versionName") val versionName: String?,
    @Json(name = "isShowDeleteAccountButton") val isShowDeleteAccountButton: Boolean?,
    @Json(name = "isDeleteAccountV2Enable") val isDeleteAccountV2Enable: Boolean?,
    @Json(name = "isActivateDeactivateAccountEnable") val isActivateDeactivateAccountEnable: Boolean?
)
