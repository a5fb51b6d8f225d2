/*
 * Hosts a scanner view driven by a QrCaptureHandler and asks for the camera permission on every
 * resume until permissionRequested is set. onViewCreated binds the layout, then builds the handler
 * from the activity's intent and saved state and calls decode. The pause, save and destroy
 * callbacks are forwarded to the handler, so capture must be set before they run. The permission
 * result goes to MainFragmentCallbacks.
 */
package ph.com.bellano.doctor.ui.main.profile.scanner

import android.Manifest
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import app.scanner.QrCaptureHandler
import app.scanner.QrScanCallback
import app.viewmodel.MainFragmentCallbacks

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentMyQrScannerBinding

@AndroidEntryPoint
class QrScannerFragment : Hilt_QrScannerFragment(R.layout.fragment_my_qr_scanner),
        QrScanCallback {

    private var _binding: FragmentMyQrScannerBinding? = null
    private val binding get() = _binding!!

    lateinit var capture: QrCaptureHandler

    /**
     * Set once the camera permission is refused, so onResume does not ask again; while it is
     * unset, each onResume asks and a grant starts the camera.
     */
    var permissionRequested = false

    /**
     * The launcher is registered in a property initializer because activity-result launchers must
     * be registered before the fragment reaches STARTED; that lets onResume launch it.
     */
    private val permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                // Granted: the camera starts. Denied: a warning, and the request is not repeated.
                MainFragmentCallbacks(this, 4).onActivityResult(result)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentMyQrScannerBinding.bind(view)

        binding.toolbar.apply {
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        capture = QrCaptureHandler(requireActivity(), binding.barcodeScannerView, this).apply {
            initializeFromIntent(requireActivity().intent, savedInstanceState)
            setShowMissingCameraPermissionDialog(false, "")
            decode()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!permissionRequested) {
            // Only CAMERA is requested, but the multiple-permissions contract still takes an
            // array.
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The handler writes its state into the same Bundle that initializeFromIntent receives
        // when the view is recreated.
        capture.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }
}
