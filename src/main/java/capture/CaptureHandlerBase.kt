package capture

import android.app.Activity
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * A CaptureManager that hands a decoded barcode to barcodeResult instead of finishing the host
 * activity with a result intent.
 */
open class CaptureHandlerBase(
    activity: Activity,
    barcodeView: DecoratedBarcodeView
) : CaptureManager(activity, barcodeView) {

    override fun returnResult(rawResult: BarcodeResult?) {
        barcodeResult(rawResult)
    }

    open fun barcodeResult(result: BarcodeResult?) = Unit
}
