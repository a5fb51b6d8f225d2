/*
 * Handles a decoded barcode by navigating from the scanner screen to the patient permission
 * screen, passing along the scanned text. The callback must be a QrScannerFragment for navigation
 * to work.
 */
package app.scanner

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import capture.CaptureHandlerBase
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import ph.com.bellano.doctor.ui.main.profile.scanner.QrScannerFragment
import ph.com.bellano.doctor.ui.main.profile.scanner.QrScannerFragmentDirections

class QrCaptureHandler(
    activity: FragmentActivity,
    decoratedBarcodeView: DecoratedBarcodeView,
    val callback: QrScanCallback
) : CaptureHandlerBase(
    activity,
    decoratedBarcodeView
) {
    override fun barcodeResult(result: BarcodeResult?) {
        // A null result becomes an empty string, so navigation still happens without any scanned
        // text.
        val value: String = result?.let { it.result.text } ?: ""

        // Open the patient permission screen with the scanned text
        val fragment = callback as QrScannerFragment
        // findNavController needs the fragment to be hosted in a NavHost.
        fragment.findNavController().navigate(QrScannerFragmentDirections.navigateToPatientPermissionFragment(value))
    }
}
