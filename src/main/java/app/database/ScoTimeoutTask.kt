/*
 * Runnable with two modes. The first constructor makes kind 0, which forwards work onto the
 * scheduler of the runtime held by the target. The second makes kind 1, which polls a Bluetooth
 * SCO job by reposting itself on the job's handler every 500 ms. Once roughly five seconds have
 * elapsed, kind 1 logs a timeout and stops and finishes the job.
 */
package app.database

import android.os.Handler
import android.os.SystemClock
import android.util.Log

import audio.BluetoothScoJob
import com.google.android.gms.internal.measurement.y4_2
import logging.Logger

import java.util.concurrent.TimeoutException

class ScoTimeoutTask : Runnable {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val startedAt: Long
    /**
     * Set after each poll and read on the next run, so the timeout check always uses the previous
     * run's measurement.
     */
    @JvmField var elapsedMillis: Long

    constructor(owner: y4_2?, startedAt: Long, elapsedMillis: Long) {
        this.kind = 0
        this.target = owner
        this.startedAt = startedAt
        this.elapsedMillis = elapsedMillis
    }

    constructor(job: BluetoothScoJob) {
        this.kind = 1
        this.target = job
        // elapsedRealtime is monotonic, so changes to the wall clock do not shorten or stretch the
        // timeout.
        startedAt = SystemClock.elapsedRealtime()
        this.elapsedMillis = 0
    }

    override fun run() {
        when (this.kind) {
            0 -> ((target as y4_2).c as MeasurementRuntime).scheduler().post(com.bumptech.glide.l_2(this, 4))
            // Re-checks every 500 ms until five seconds have passed, then gives up.
            else -> if (elapsedMillis < 5000L) {
                val job = target as BluetoothScoJob
                job.poll()
                // Example: a run at 4900 ms stores 4900 and reposts, and a run at 5400 ms sees
                // 4900, polls and stores 5400. The run at 5900 ms then times out, about one
                // interval after five seconds.
                elapsedMillis = SystemClock.elapsedRealtime() - startedAt
                (job.handler as Handler).postDelayed(this, 500L)
            } else {
                val job = target as BluetoothScoJob
                val logger = job.logger as Logger
                val e = TimeoutException()
                // The error is logged only when the job's logger is enabled, but stop and finish
                // always run.
                if (logger.enabled) {
                    Log.e("AS/".plus("BluetoothScoJob"), "Bluetooth sco job timed out", e)
                }
                job.stop()
                job.finish()
            }
        }
    }
}
