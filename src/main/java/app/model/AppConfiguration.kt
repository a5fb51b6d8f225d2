/*
 * Groups maintenance status, build and version details, and account feature toggles into one
 * immutable value.
 */
package app.model

data class AppConfiguration(
    val isMaintenance: Boolean,
    val systemUpdateMessage: String,
    val minorBuildNumber: Int,
    val majorBuildNumber: Int,
    val versionName:String,
    val isDeleteAccountEnable:Boolean,
    val isDeleteAccountV2Enable:Boolean,
    val isActivateDeactivateAccountEnable:Boolean
)
