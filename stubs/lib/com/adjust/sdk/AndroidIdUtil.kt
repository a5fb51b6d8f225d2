// Stand-in for the Adjust SDK's Android id reader: Settings.Secure.ANDROID_ID.
package com.adjust.sdk

import android.content.Context
import android.provider.Settings

object AndroidIdUtil {
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
