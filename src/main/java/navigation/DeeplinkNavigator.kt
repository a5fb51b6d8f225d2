package navigation

import android.app.Activity

/**
 * Opens the screens a deep link names, from the host activity; kind says which screen holds it
 * (6: the appointments home).
 */
class DeeplinkNavigator(val activity: Activity, val kind: Int)
