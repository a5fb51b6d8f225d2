/*
 * Call control base holding an optional session and a Main-dispatcher scope tied to one
 * cancellable Job.
 */
package call.session

import consultation.chat.live.CallSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class CallCoroutineHost  : CallControl {

    var session: CallSession? = null
    val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

}
