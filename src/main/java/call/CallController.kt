package call

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Owns the work a call or chat screen starts outside its lifecycle scope (connecting, listening
 * for messages); onActivityDestroy stops it with the screen.
 */
class CallController(val activity: Activity) {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun onActivityDestroy() {
        scope.cancel()
    }
}
