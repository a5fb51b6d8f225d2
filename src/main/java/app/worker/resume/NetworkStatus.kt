package app.worker.resume

/**
 * The on-call state that OnCallWorker publishes as its progress under "onCallState", stored as
 * the ordinal.
 */
enum class NetworkStatus {
    IDLE,
    LOADING,
    ON_CALL,
    ONLINE,
    OFFLINE
}
