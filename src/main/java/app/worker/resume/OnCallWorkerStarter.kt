package app.worker.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.worker.OnCallWorker

/**
 * Launches the two on-call jobs of [worker] side by side in [scope].
 */
fun OnCallWorkerStarter(scope: CoroutineScope, worker: OnCallWorker) {
    // Each job runs in its own coroutine, so neither waits for the other.
    scope.launch { worker.runForegroundLoop() }
    scope.launch { worker.pollOnCallState() }
}
