package app.database

import android.content.Context
import android.content.SharedPreferences

/**
 * The measurement service's context, holding the preferences its stored values live in.
 */
class AppContext(val context: Context) {

    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE)
}
