/*
 * Runs one of many zero-argument actions on a target object, chosen by an integer kind, so one
 * class can serve as many small callbacks. A caller builds it with a target and a kind, then
 * invokes it. Kind 0 decodes a BitmapLoader's source in several steps. It reads the bounds from a
 * peeked buffer and works out the EXIF orientation. It then picks a bitmap config and a
 * power-of-two sample size plus a density-ratio scale, and does the full decode. Last, it flips or
 * rotates the pixels into a new bitmap and wraps it in a DecodedImage. The other kinds do UI,
 * navigation, storage, logging or call actions and return their result, or Unit.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.datastore.core.DataStore
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import appointment.AppointmentTabType
import app.appointment.repo.ClinicRepository
import call.CallController
import app.calling.ConsultationCallViewModel2
import app.call.CallScope
import app.call.CallState
import app.datastore.StoreWrapper
import app.gesture.GestureController
import app.imageloader2.BitmapDefaults
import app.imageloader2.SizeUtils
import app.logging3.Logs
import app.ui.layout.Size
import app.util.hasInternetConnection
import app.settings.experimental.ResetRemoteConfigCoroutine
import app.util2.DialogAndQueryHelper
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import app.stdlib.ranges.a
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okio.buffer
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.common.base.BaseApplication
import ph.com.bellano.doctor.common.dialog.CommonWebDialogFragment
import ph.com.bellano.doctor.ui.clinicalnote.prescription.OrderAdapter
import ph.com.bellano.doctor.ui.clinicalnote.prescription.PrescriptionAdapter
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity
import ph.com.bellano.doctor.ui.communication.chat.live.ConsultationChatLiveActivity
import ph.com.bellano.doctor.ui.communication.incoming.IncomingCallDialogFragment
import ph.com.bellano.doctor.ui.landing.LandingActivity
import ph.com.bellano.doctor.ui.landing.login.email.LoginEmailFragment
import ph.com.bellano.doctor.ui.landing.splash.SplashFragment
import ph.com.bellano.doctor.ui.main.appointment.list.AppointmentFragment
import ph.com.bellano.doctor.ui.main.settings.account.delete.DeleteAccountFragment
import ph.com.bellano.doctor.ui.main.settings.experimental.ExperimentalFragment
import ph.com.bellano.doctor.ui.onboarding.OnboardingActivity
import ph.com.bellano.doctor.ui.onboarding.agreement.OnboardingAgreementFragment
import ph.com.bellano.doctor.ui.profile.edit.EditProfileActivity

/**
 * Each kind casts target to its own type, so a target that does not match its kind throws
 * ClassCastException.
 * Kind 4 (photoview-dialog's own dismiss callback, a library internal) is in DispatchLambdaLibraryKinds.kt, out of the build.
 */
class DispatchLambda(private val target: Any, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    public override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val loader = target as BitmapLoader
                    val options = BitmapFactory.Options()
                    val fileSource = loader.source
                    // Reads go through this wrapper, and its recorded error is checked after each
                    // BitmapFactory pass. A failed read therefore raises that exception instead of
                    // surfacing as missing bounds or a null bitmap.
                    val source = ExceptionCatchingSource(fileSource.bufferedSource())
                    val buffered = source.buffer()
                    // Read only the image bounds first.
                    options.inJustDecodeBounds = true
                    // peek() reads ahead without consuming the buffer, so the EXIF read and the
                    // full decode below still start from the first byte.
                    BitmapFactory.decodeStream(buffered.peek().inputStream(), null, options)
                    source.error?.let { throw it }
                    options.inJustDecodeBounds = false

                    val paint = PaintDefaults.paint
                    val outMimeType = options.outMimeType
                    val mimeTypes = ExifMimeTypes.types
                    // Mode 0 ignores EXIF. Mode 1 reads EXIF only when the bounds pass reported a
                    // MIME type listed in ExifMimeTypes.types. Mode 2 always reads it.
                    val orientationMode = IndexHelper.ordinalOf(loader.resizeMode)
                    val exifOrientation: ExifOrientation =
                        when (orientationMode) {
                            0 -> ExifOrientation.DEFAULT
                            1 ->
                                if (outMimeType != null && ExifMimeTypes.types.contains(outMimeType)) {
                                    val peeked = buffered.peek()
                                    val inputStream = peeked.inputStream()
                                    val exifInterface = ExifInterface(ExifStreamAdapter(inputStream))
                                    ExifOrientation(exifInterface.isFlipped, exifInterface.getRotationDegrees())
                                } else {
                                    ExifOrientation.DEFAULT
                                }
                            2 -> {
                                val peeked = buffered.peek()
                                val inputStream = peeked.inputStream()
                                val exifInterface = ExifInterface(ExifStreamAdapter(inputStream))
                                ExifOrientation(exifInterface.isFlipped, exifInterface.getRotationDegrees())
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    source.error?.let { throw it }
                    options.inMutable = false

                    val requestOptions = loader.options
                    val colorSpace = requestOptions.colorSpace
                    colorSpace?.let { space -> options.inPreferredColorSpace = space }
                    options.inPremultiplied = requestOptions.premultiplied
                    val rotationDegrees = exifOrientation.rotationDegrees
                    var config = requestOptions.config
                    val isFlipped = exifOrientation.isFlipped
                    // A flip or rotation is drawn later into a new bitmap of the decoded config,
                    // which a HARDWARE bitmap cannot be, so such a config or a missing one becomes
                    // ARGB_8888.
                    if (isFlipped || rotationDegrees > 0) {
                        if (config == null || config == Bitmap.Config.HARDWARE) {
                            config = Bitmap.Config.ARGB_8888
                        }
                    }
                    // RGB_565 drops the alpha channel, so it is chosen only for JPEG data and only
                    // when ARGB_8888 was about to be used.
                    if (requestOptions.preferRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                        config = Bitmap.Config.RGB_565
                    }
                    val outConfig = options.outConfig
                    val rgbaF16 = Bitmap.Config.RGBA_F16
                    // A source that decodes natively as RGBA_F16 keeps that wide format unless
                    // HARDWARE was requested.
                    options.inPreferredConfig = if (outConfig == rgbaF16 && config != Bitmap.Config.HARDWARE) rgbaF16 else config
                    val sizeSource = fileSource.sizeSource()
                    val isExif = sizeSource is ExifSizeSource
                    val context = requestOptions.context
                    val size = requestOptions.size
                    // With no requested size and a density-carrying size source, BitmapFactory
                    // rescales from the source density to the screen density and does no
                    // subsampling.
                    if (isExif && size == Size.UNSPECIFIED) {
                        // Scale from the source density to the display density.
                        options.inSampleSize = 1
                        options.inScaled = true
                        options.inDensity = (sizeSource as ExifSizeSource).density
                        options.inTargetDensity = context.resources.getDisplayMetrics().densityDpi
                    } else {
                        var width = options.outWidth
                        if (width > 0) {
                            val height = options.outHeight
                            var h = height
                            if (height > 0) {
                                // Bounds are compared with the target in displayed orientation;
                                // for example, a 4000x3000 image turned 90 degrees is treated as
                                // 3000x4000.
                                if (rotationDegrees == 90 || rotationDegrees == 270) {
                                    width = h.also { h = width }
                                }
                                val targetWidth = if (size == Size.UNSPECIFIED) width else SizeUtils.resolveSize(size.width, requestOptions.scaleMode)
                                val targetHeight = if (size == Size.UNSPECIFIED) h else SizeUtils.resolveSize(size.height, requestOptions.scaleMode)
                                // highestOneBit rounds each integer ratio down to a power of two.
                                // For a 4000x3000 image and a 1000x1000 target, 4000/1000 gives 4
                                // and 3000/1000 = 3 gives 2.
                                val widthScale = Integer.highestOneBit(width / targetWidth)
                                val heightScale = Integer.highestOneBit(h / targetHeight)
                                // Continuing the example, mode 0 takes the smaller factor, 2, so
                                // the image still covers the target in both dimensions. Mode 1
                                // takes the larger, 4, so it fits inside.
                                val inSampleSize = when (IndexHelper.ordinalOf(requestOptions.scaleMode)) {
                                    0 -> minOf(widthScale, heightScale)
                                    1 -> maxOf(widthScale, heightScale)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // An image smaller than the target gives a ratio of 0 and a
                                // highestOneBit of 0, so the factor is raised to 1, which means no
                                // subsampling.
                                options.inSampleSize = inSampleSize.coerceAtLeast(1)
                                val sampledWidth: Double = width / options.inSampleSize.toDouble()
                                val widthRatio = targetWidth / sampledWidth
                                val sampledHeight = h / options.inSampleSize.toDouble()
                                val heightRatio = targetHeight / sampledHeight
                                // The residual scale finishes the resize. With factor 2 the
                                // sampled size is 2000x1500, giving ratios 0.5 and 0.667, and mode
                                // 0 keeps 0.667 for a 1333x1000 result. With factor 4 it is
                                // 1000x750 with ratios 1.0 and 1.333, and mode 1 keeps 1.0.
                                var scale = when (IndexHelper.ordinalOf(requestOptions.scaleMode)) {
                                    0 -> maxOf(widthRatio, heightRatio)
                                    1 -> minOf(widthRatio, heightRatio)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                if (requestOptions.snapScale) {
                                    scale = a(scale)
                                }
                                // The bitmap needs to be scaled if the requested size does not exactly match the image size.
                                options.inScaled = scale != 1.0
                                // BitmapFactory scales by inTargetDensity/inDensity. Pinning one
                                // side at Int.MAX_VALUE keeps the ratio precise; for 0.667,
                                // inDensity is Int.MAX_VALUE and inTargetDensity is about two
                                // thirds of it.
                                if (options.inScaled) {
                                    // Express the scale as a ratio of densities.
                                    if (scale > 1) {
                                        options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                                        options.inTargetDensity = Int.MAX_VALUE
                                    } else {
                                        options.inDensity = Int.MAX_VALUE
                                        options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                                    }
                                }
                            } else {
                                // Bounds the decoder could not read leave no dimensions to
                                // compare, so the decode runs at full size without scaling.
                                options.inSampleSize = 1
                                options.inScaled = false
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    }
                    // This pass consumes the buffer, and use closes it afterwards, so nothing can
                    // read the source after this point.
                    val bitmap = buffered.use {
                        BitmapFactory.decodeStream(it.inputStream(), null, options)
                    }
                    source.error?.let { sourceError ->
                        throw sourceError
                    }

                    // BitmapFactory signals undecodable data with null, which is turned into an
                    // IllegalStateException here.
                    val decodedBitmap = bitmap ?: error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    val finalBitmap = run {
                        // The bitmap is marked with the screen density so that the BitmapDrawable
                        // built below does not rescale it again when drawn.
                        decodedBitmap.setDensity(context.resources.getDisplayMetrics().densityDpi)

                        // Apply the EXIF flip and rotation.
                        if (isFlipped || rotationDegrees > 0) {
                            val matrix = Matrix()
                            val dx = decodedBitmap.width / 2.0f
                            val dy = decodedBitmap.height / 2.0f
                            if (isFlipped) {
                                // Flip and rotation both pivot on the center, and the flip is
                                // posted first, so it happens before the rotation.
                                matrix.postScale(-1.0f, 1.0f, dx, dy)
                            }
                            if (rotationDegrees > 0) {
                                matrix.postRotate(rotationDegrees.toFloat(), dx, dy)
                            }

                            // Translate the bitmap back to the top-left corner of the canvas.
                            val rect = RectF(0.0f, 0.0f, decodedBitmap.width.toFloat(), decodedBitmap.height.toFloat())
                            // Rotating about the center moves the bounds when the sides differ. A
                            // 400x300 bitmap turned 90 degrees maps to left 50 and top -50, so it
                            // is shifted by (-50, 50) to land at the origin.
                            matrix.mapRect(rect)
                            if (rect.left != 0.0f || rect.top != 0.0f) {
                                matrix.postTranslate(-rect.left, -rect.top)
                            }

                            // Create the target bitmap, swapping its dimensions for quarter turns.
                            val outputBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                                val sourceHeight = decodedBitmap.height
                                Bitmap.createBitmap(sourceHeight, decodedBitmap.width, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                            } else {
                                val sourceWidth = decodedBitmap.width
                                Bitmap.createBitmap(sourceWidth, decodedBitmap.height, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                            }

                            // Draw the bitmap.
                            Canvas(outputBitmap).drawBitmap(decodedBitmap, matrix, paint)
                            // Only the transformed copy is returned, so the pre-transform pixels
                            // are freed at once.
                            decodedBitmap.recycle()
                            return@run outputBitmap
                        }

                        return@run decodedBitmap
                    }
                    val resources = context.resources
                    val bitmapDrawable = BitmapDrawable(resources, finalBitmap)
                    // The image counts as sampled when it was subsampled or density-scaled, that
                    // is, when it was not decoded at its native pixel size.
                    val isSampled = options.inSampleSize > 1 || options.inScaled
                    DecodedImage(bitmapDrawable, isSampled)
            }
            // Wraps the target data store in a StoreWrapper.
            1 -> StoreWrapper((target as DataStore<*>))
            2 -> {
                // Resets the controller, turns it off and then refreshes it, in that order, and
                // returns Unit.
                val controller = target as GestureController
                controller.reset()
                controller.setEnabled(false)
                controller.refresh()
                Unit
            }
            // The target string is passed to Logs.createLogger, and the new logger is returned.
            3 -> Logs.createLogger((target as String))
            // Starts callCoroutine in the call scope and returns its Deferred without awaiting it.
            5 -> (target as CallScope).scope.async { target.callCoroutine() }
            6 -> target as CallState 
            7 -> {
                // Does nothing when no activity is tracked, or when the landing activity is
                // already current, so it is not started on top of itself.
                val activity = (target as BaseApplication).appLifecycleTracker.currentActivity
                if (activity != null && activity::class.java.name != LandingActivity::class.java.name) {
                    LandingActivity.start(activity)
                }
                Unit
            }
            8 -> {
                (target as OrderAdapter).inputChangeListener.invoke(target.getFilledOrders())
                Unit
            }
            9 -> {
                (target as PrescriptionAdapter).inputChangeListener.invoke(target.getFilledPrescriptions())
                Unit
            }
            // The !! throws NullPointerException if the activity's featureFlags is null.
            10 -> ConsultationCallViewModel2((target as ConsultationCallActivity).featureFlags!!.a as ClinicRepository)
            11 -> CallController(target as ConsultationChatLiveActivity)
            // Yields an empty string when the fragment has no arguments or the key is absent.
            12 -> (target as IncomingCallDialogFragment).arguments?.getString("APPOINTMENT_ID") ?: ""
            13 -> (target as LoginEmailFragment).findNavController().navigate(ActionOnlyNavDirections(R.id.navigateToLoginSignupEmailFragment))
            14 -> (target as SplashFragment).requireContext().hasInternetConnection()
            15 -> {
                val extras = (target as AppointmentFragment).getArguments()
                // Bundle.getInt returns 0 for a missing key, which selects the first enum
                // constant, and an index past the end throws. Missing arguments give ALL.
                extras?.let { p0 -> AppointmentTabType.values()[p0.getInt("EXTRA_APPOINTMENT_TAB_TYPE")] } ?: AppointmentTabType.ALL
            }
            16 -> {
                // Any earlier terms dialog is dismissed, and the new one is stored before it is
                // shown, so the fragment keeps a handle on only the latest one.
                val fragment = target as DeleteAccountFragment
                fragment.termsDialog?.dismiss()
                val dialog = DialogAndQueryHelper.createWebDialog(null, null, "https://www.clinic-app.example/terms-and-conditions")
                fragment.termsDialog = dialog
                dialog.show(fragment.childFragmentManager, CommonWebDialogFragment.TAG)
                Unit
            }
            17 -> {
                val fragment = target as ExperimentalFragment
                // The reset runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch { ResetRemoteConfigCoroutine(fragment)() }
                Unit
            }
            // Lists the five onboarding step views in step order.
            18 -> listOf((target as OnboardingActivity).viewBinding.step1View, target.viewBinding.step2View, target.viewBinding.step3View, target.viewBinding.step4View, target.viewBinding.step5View)
            // True once the onboarding agreement has a non-empty signedMoa.
            19 -> !(target as OnboardingAgreementFragment).viewModel.getOrCreateOnboardingAgreement().signedMoa.isEmpty()
            else -> listOf((target as EditProfileActivity).viewBinding.step1View, target.viewBinding.step2View, target.viewBinding.step3View, target.viewBinding.step4View)
        }
    }
}
