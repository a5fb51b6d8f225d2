package app.scanner

/**
 * The screen a QrCaptureHandler reports its scans to.
 */
interface QrScanCallback
