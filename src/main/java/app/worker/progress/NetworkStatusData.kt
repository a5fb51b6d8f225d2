package app.worker.progress

import androidx.work.Data
import app.worker.resume.NetworkStatus

/**
 * The on-call state stored as an ordinal under "onCallState". A missing key reads as IDLE.
 */
val Data.networkStatus: NetworkStatus
    get() {
        val ordinal = getInt("onCallState", -1)
        if (ordinal == -1) return NetworkStatus.IDLE
        return NetworkStatus.values()[ordinal]
    }
