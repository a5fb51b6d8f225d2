// Stand-in for the Smartech SDK's utilities: the client id is read from the app's manifest meta-data "SMT_APP_ID".
package com.pritanor.android.utility

import android.content.Context
import android.content.pm.PackageManager

object SMTCommonUtility {
    @JvmStatic
    fun getClientId(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("SMT_APP_ID")
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
