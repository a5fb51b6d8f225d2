/*
 * Runs a screen around a QR frame view: it saves that frame as a PNG in the public Downloads
 * folder, shares the saved file through the system chooser, and navigates to the ID screen or
 * back. Sharing and downloading both call saveQrCodeToDownloads, which snapshots the laid-out
 * frame, so both need the binding set in onViewCreated. Each view creation also starts
 * myQrFlowCollector and calls the ViewModel's getHitList.
 */
package ph.com.bellano.doctor.ui.main.profile.myqr

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import myqr.myQrFlowCollector

import extensions.setOnSafeClickListener as setOnClick

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.databinding.FragmentMyQrBinding

@AndroidEntryPoint
class MyQrFragment : Hilt_MyQrFragment(R.layout.fragment_my_qr) {

    private var _binding: FragmentMyQrBinding? = null
    /**
     * Throws a NullPointerException if read before onViewCreated has assigned _binding.
     */
    val binding get() = _binding!!

    val viewModel: MyQrViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentMyQrBinding.bind(view)

        binding.toolbar.apply {
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // Set the background image
        Glide.with(requireContext())
                .load(R.drawable.bg_my_id)
                .into(binding.myIdBackgroundImageView)

        binding.viewMyIdButton.setOnClick {
            findNavController().navigate(R.id.myIdFragment)
        }

        binding.shareImageView.setOnClick {
            // Only an IOException from creating or writing the file is caught, and the share
            // intent is built only once the file is on disk.
            try {
                // Save the file in downloads folder
                val file = saveQrCodeToDownloads()

                // Share the saved file
                val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)
                // The URI's authority is the package name plus ".provider", which has to match a
                // FileProvider declared for the app; the read-grant flag lets the chosen app open
                // the URI.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(intent, null))
            } catch (e: IOException) {
                Toast.makeText(requireContext(), "Unable to save QR Code.", Toast.LENGTH_SHORT).show()
            }
        }

        binding.downloadQrCodeButton.setOnClick {
            try {
                // This is the same save as sharing, but only a toast reports the result.
                saveQrCodeToDownloads()
                Toast.makeText(requireContext(), "QR Code is Saved to Downloads.", Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                Toast.makeText(requireContext(), "Unable to save QR Code.", Toast.LENGTH_SHORT).show()
            }
        }

        // The coroutine is cancelled with the fragment's lifecycle, not the view's.
        lifecycleScope.launch {
            myQrFlowCollector(this@MyQrFragment)
        }

        // This runs on every view creation, so coming back from the ID screen calls it again.
        viewModel.getHitList()
    }

    fun saveQrCodeToDownloads(): File {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        // Date().time is in milliseconds, so a value of 1234 gives MyQRCode-1234.png; a second
        // save in the same millisecond overwrites the first file.
        val fileName = "MyQRCode-${Date().time}.png"
        val file = File(folder, fileName)

        file.createNewFile()

        // drawToBitmap throws IllegalStateException if the view is not laid out yet.
        val bitmap = binding.qrFrameLayout.drawToBitmap()
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 0 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream)
        val bitmapData = byteArrayOutputStream.toByteArray()

        // use closes the stream even when write throws, and that IOException reaches the callers'
        // catch blocks.
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(bitmapData)
            fileOutputStream.flush()
        }

        return file
    }
}
