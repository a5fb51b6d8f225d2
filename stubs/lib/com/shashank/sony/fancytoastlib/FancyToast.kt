// Stand-in for FancyToast (JitPack, not served): a plain Toast with the message; the type and the icon flag pick no styling here.
package com.shashank.sony.fancytoastlib

import android.content.Context
import android.widget.Toast

object FancyToast {
    const val LENGTH_SHORT = Toast.LENGTH_SHORT
    const val LENGTH_LONG = Toast.LENGTH_LONG

    const val SUCCESS = 1
    const val WARNING = 2
    const val ERROR = 3
    const val INFO = 4
    const val DEFAULT = 5
    const val CONFUSING = 6

    @JvmStatic
    fun makeText(context: Context, message: CharSequence?, duration: Int, type: Int, androidIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)
}
