/*
 * Shows a scan-type dialog with three buttons. Each button gets a ScanTypeClickHandler built with
 * this dialog and the code 0, 1 or 2. The public listener field is there for callers to set. Each
 * time the dialog starts, its window is made full width and its background is cleared.
 */
package ph.com.bellano.doctor.ui.main.profile.myid

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import myid.ScanTypeClickHandler
import myid.ScanTypeListener
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.DialogScanTypeBinding
import extensions.setOnSafeClickListener as onClick

@AndroidEntryPoint
class ScanTypeDialogFragment : Hilt_ScanTypeDialogFragment(R.layout.dialog_scan_type) {

    private var binding: DialogScanTypeBinding? = null

    var listener: ScanTypeListener? = null

    /**
     * The window exists by onStart, so the layout is set to match the parent's width and wrap its
     * content's height. ColorDrawable(0) is fully transparent, which replaces the default window
     * background.
     */
    override fun onStart() {
        super.onStart()
        if(dialog != null) {
            dialog?.window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog?.window?.run {
                setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogScanTypeBinding.bind(view)
        binding?.medicalRecordButton?.onClick(ScanTypeClickHandler(this, 0))
        binding?.mwellnessScoreButton?.onClick(ScanTypeClickHandler(this, 1))
        binding?.appointmentButton?.onClick(ScanTypeClickHandler(this, 2))
    }

    companion object {

        const val TAG = "ScanTypeDialogFragment"
    }
}
