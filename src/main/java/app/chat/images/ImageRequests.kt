/*
 * Gathers unrelated helpers in one object: ImageView loads through the shared image loader, a
 * run-length penalty over a ByteMatrix, an HMAC-based key derivation, a GL texture size probe,
 * LaunchDarkly attribute and preference migration helpers, JSON string and enum readers, and a
 * nullable Boolean to Byte encoding. The three methods that build requests do it the same way: set
 * data and an ImageViewTarget, clear the resolved owner, size and scale, attach an empty header
 * builder for non-null data, apply placeholders, wire a LoadListener, apply a transformation and
 * enqueue. The other methods read and write no fields of the object.
 */
package app.chat.images

import android.app.Application
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.widget.ImageView
import app.chat.bridge.ChatViewUtils
import app.imageloader.RequestBuilder
import attributes.AttributeValue
import attributes.JsonAttributeValue
import callbacks.DefaultCallback
import coil.target.ImageViewTarget
import com.google.gson.JsonParseException
import com.launchdarkly.sdk.android.m0_2
import com.launchdarkly.sdk.android.t_2
import com.launchdarkly.sdk.l_2
import com.google.crypto.tink.subtle.EngineFactory as CipherFactory
import com.google.zxing.qrcode.encoder.ByteMatrix as ByteGrid
import imageloading.DefaultTransformation
import imageloading.ImageLoaderProvider
import imageloading.LoadListener
import imageloading.Transformations
import com.google.gson.stream.JsonReader as JsonTokenReader
import logging.Logger2
import okhttp3.Headers.Companion.toHeaders
import transform.FilterMapper
import java.io.File
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object ImageRequests {
    @JvmField
    var thread: Thread? = null

    /**
     * Adds up the penalty for runs of five or more equal cells along the rows or the columns:
     * each such run counts its length minus two.
     */
    fun countRunPenalty(matrix: ByteGrid, isHorizontal: Boolean): Int {
        val outerLimit: Int
        val innerLimit: Int
        if (isHorizontal) {
            outerLimit = matrix.height
            innerLimit = matrix.width
        } else {
            outerLimit = matrix.width
            innerLimit = matrix.height
        }
        val cells = matrix.array
        var penalty = 0
        // Outer walks rows when horizontal and columns otherwise; the first array index is the
        // row, so a column is read as cells[inner][outer].
        for (outer in 0 until outerLimit) {
            // With previous at -1 and runLength at 0, the first cell either matches and grows the
            // run to 1 or starts a new run of 1, so each line starts with a count of 1.
            var previous: Byte = -1
            var runLength = 0
            for (inner in 0 until innerLimit) {
                val current = if (isHorizontal) cells[outer][inner] else cells[inner][outer]
                if (current.toInt() == previous.toInt()) {
                    runLength++
                } else {
                    // A run is scored only when a different cell ends it; for example
                    // 0,0,0,0,0,0,1 closes a run of six here and adds 4.
                    if (runLength >= 5) {
                        penalty += runLength - 5 + 3
                    }
                    runLength = 1
                    previous = current
                }
            }
            // Scores a run that reaches the end of the line, which the inner loop never closes.
            if (runLength >= 5) {
                penalty += runLength - 5 + 3
            }
        }
        return penalty
    }

    fun checkArgument(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    @Throws(GeneralSecurityException::class)
    fun hkdf(macAlgorithm: String, ikm: ByteArray, salt: ByteArray, info: ByteArray, size: Int): ByteArray {
        val mac = CipherFactory.MAC.getInstance(macAlgorithm) as Mac
        // Output is capped at 255 MAC blocks, the most that counter values 1 to 255 can number;
        // with a 32-byte MAC the limit is 8160 bytes.
        if (size.toLong() > 255 * mac.macLength) {
            throw GeneralSecurityException("size too large")
        }
        // Extract step: the MAC keyed with the salt, or with macLength zero bytes when the salt is
        // empty, is run over ikm to give the key used for every expansion block.
        if (salt.size == 0) {
            mac.init(SecretKeySpec(ByteArray(mac.macLength), macAlgorithm))
        } else {
            mac.init(SecretKeySpec(salt, macAlgorithm))
        }
        val keySpec = SecretKeySpec(mac.doFinal(ikm), macAlgorithm)
        val output = ByteArray(size)
        mac.init(keySpec)
        var previousBlock = ByteArray(0)
        // counter is a signed Byte, so past 127 it goes negative, yet the single byte fed to the
        // MAC is still 128 to 255.
        var counter: Byte = 1
        var offset = 0
        // Expand step: each block is the MAC of the previous block, info and counter, with an
        // empty previous block the first time. Blocks that end before size are copied whole; the
        // loop stops on the block that reaches or passes size. With a 32-byte MAC and size 40,
        // block 1 is copied whole, offset becomes 32, and block 2 ends the loop.
        while (true) {
            mac.update(previousBlock)
            mac.update(info)
            mac.update(counter.toByte())
            previousBlock = mac.doFinal()
            if (previousBlock.size + offset >= size) {
                break
            }
            System.arraycopy(previousBlock, 0, output, offset, previousBlock.size)
            offset += previousBlock.size
            counter++
        }
        // Copies the needed head of the last block: 8 bytes in the size 40 example. Size 0 copies
        // nothing and returns an empty array, and a size equal to one block copies all of the
        // first block.
        System.arraycopy(previousBlock, 0, output, offset, size - offset)
        return output
    }

    // Reads GL_MAX_TEXTURE_SIZE (3379) through a temporary pbuffer context
    fun queryMaxTextureSize(): Int {
        val display = EGL14.eglGetDisplay(0)
        val version = IntArray(2)
        EGL14.eglInitialize(display, version, 0, version, 1)
        val configAttributes = arrayOf(12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344).toIntArray()
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, numConfigs, 0)
        // No matching config: returns 0 without creating a surface or context.
        if (numConfigs[0] == 0) {
            return 0
        }
        val eglConfig = configs[0]
        val surface = EGL14.eglCreatePbufferSurface(display, eglConfig, intArrayOf(12375, 64, 12374, 64, 12344), 0)
        val context = EGL14.eglCreateContext(display, eglConfig, EGL14.EGL_NO_CONTEXT, intArrayOf(12440, 2, 12344), 0)
        // glGetIntegerv reads from the context current on this thread, so the temporary context
        // must be made current first.
        EGL14.eglMakeCurrent(display, surface, surface, context)
        val maxTextureSize = IntArray(1)
        GLES20.glGetIntegerv(3379, maxTextureSize, 0)
        // Unbinds the context before destroying the surface and context and terminating the
        // display.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(display, surface)
        EGL14.eglDestroyContext(display, context)
        EGL14.eglTerminate(display)
        return maxTextureSize[0]
    }

    fun loadImage(
        view: ImageView,
        data: Any?,
        placeholder: Int?,
        transformation: FilterMapper,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ): ChatViewUtils {
        val context = view.context
        // The request is enqueued, so this returns before the image is loaded; listener callbacks
        // report progress.
        val imageLoader = ImageLoaderProvider.imageLoader(context)
        val builder = RequestBuilder(view.context)
        builder.data = data
        builder.target = ImageViewTarget(view)
        // Reset the values resolved for an earlier target
        builder.resolvedOwner = null
        builder.resolvedSize = null
        builder.resolvedScale = 0
        // Any non-null data gets a fresh, empty header builder; the string from toString is not
        // used.
        data?.toString()?.let {
            builder.headers = emptyMap<String, String>().toHeaders().newBuilder()
        }
        if (placeholder != null) {
            // One resource id serves as placeholder, error and fallback image, and the matching
            // drawables are nulled so they cannot override it. With placeholder null none of these
            // six fields are set here.
            builder.placeholderRes = placeholder
            builder.placeholderDrawable = null
            builder.errorRes = placeholder
            builder.errorDrawable = null
            builder.fallbackRes = placeholder
            builder.fallbackDrawable = null
        }
        // onComplete fills all three slots after onStart, so it runs for whichever of them fires;
        // the last argument differs between the load methods (1 here, 0 and 3 in the others).
        builder.listener = LoadListener(
            onStart,
            onComplete,
            onComplete,
            onComplete,
            1
        )
        // The transformation is applied after every other setting and just before build.
        Transformations.applyTransformation(builder, transformation)
        imageLoader.enqueue(builder.build())
        // The returned ChatViewUtils is created with no arguments and holds no reference to the
        // request.
        return ChatViewUtils()
    }

    /**
     * Only forwards to loadImage, supplying DefaultTransformation and DefaultCallback instances
     * for omitted arguments.
     */
    fun loadImageWithDefaults(
        view: ImageView,
        data: Any?,
        placeholder: Int? = null,
        transformation: FilterMapper = DefaultTransformation,
        onStart: () -> Unit = DefaultCallback(27),
        onComplete: () -> Unit = DefaultCallback(28),
    ): ChatViewUtils {
        return loadImage(
            view = view,
            data = data,
            placeholder = placeholder,
            transformation = transformation,
            onStart = onStart,
            onComplete = onComplete
        )
    }

    /**
     * Drawable counterpart of loadImage: the drawable fills placeholder, error and fallback with
     * their resource ids set to 0, the transformation is always DefaultTransformation, and nothing
     * is returned.
     */
    fun loadImageWithPlaceholder(
        view: ImageView,
        data: Any?,
        drawable: Drawable?,
        onStart: () -> Unit = DefaultCallback(23),
        onComplete: () -> Unit = DefaultCallback(24),
    ) {
        val context = view.context
        val imageLoader = ImageLoaderProvider.imageLoader(context)
        val builder = RequestBuilder(view.context)
        builder.data = data
        builder.target = ImageViewTarget(view)
        // Reset the values resolved for an earlier target
        builder.resolvedOwner = null
        builder.resolvedSize = null
        builder.resolvedScale = 0
        data?.toString()?.let {
            builder.headers = emptyMap<String, String>().toHeaders().newBuilder()
        }
        if (drawable != null) {
            builder.placeholderDrawable = drawable
            builder.placeholderRes = 0
            builder.errorDrawable = drawable
            builder.errorRes = 0
            builder.fallbackDrawable = drawable
            builder.fallbackRes = 0
        }
        builder.listener = LoadListener(onStart, onComplete, onComplete, onComplete, 0)
        Transformations.applyTransformation(builder, DefaultTransformation)
        imageLoader.enqueue(builder.build())
    }

    /**
     * Builds the same request as loadImage but takes a Uri, and its onStart and onComplete are
     * fixed DefaultCallback instances rather than caller-supplied.
     */
    fun loadUriImage(
        view: ImageView,
        data: Uri?,
        placeholder: Int? = null,
        transformation: FilterMapper = DefaultTransformation,
    ): ChatViewUtils {
        val onStart = DefaultCallback(25)
        val onComplete = DefaultCallback(26)
        val context = view.context
        val imageLoader = ImageLoaderProvider.imageLoader(context)
        val builder = RequestBuilder(view.context)
        builder.data = data
        builder.target = ImageViewTarget(view)
        // Reset the values resolved for an earlier target
        builder.resolvedOwner = null
        builder.resolvedSize = null
        builder.resolvedScale = 0
        data?.toString()?.let {
            builder.headers = emptyMap<String, String>().toHeaders().newBuilder()
        }
        if (placeholder != null) {
            builder.placeholderRes = placeholder
            builder.placeholderDrawable = null
            builder.errorRes = placeholder
            builder.errorDrawable = null
            builder.fallbackRes = placeholder
            builder.fallbackDrawable = null
        }
        builder.listener = LoadListener(
            onStart,
            onComplete,
            onComplete,
            onComplete,
            3
        )
        Transformations.applyTransformation(builder, transformation)
        imageLoader.enqueue(builder.build())
        return ChatViewUtils()
    }

    /**
     * Only a JsonAttributeValue is expanded: each name from ld.h() is passed with ld.d(name) to
     * builder.d. Any other AttributeValue leaves builder untouched.
     */
    fun applyContextAttributes(builder: l_2, customValue: AttributeValue) {
        if (customValue is JsonAttributeValue) {
            val ld = customValue.toLdValue()
            for (attrName in ld.h() as Iterable<String>) {
                builder.d(attrName, ld.d(attrName))
            }
        }
    }

    fun migrateLegacyPreferences(store: t_2, logger: Logger2) {
        // Runs once per store: the marker written at the end makes this lookup non-null, so every
        // later call returns here.
        if (store.g("LaunchDarkly-migrations", "v4.0.0") != null) {
            return
        }
        val legacyPrefNames = ArrayList<String>()
        // Scans the shared_prefs directory beside filesDir; when listFiles returns null nothing is
        // found and the marker is still written.
        val files = File((store.c as Application).filesDir.parent + "/shared_prefs/").listFiles()
        val prefsFileNames = ArrayList<String>()
        if (files != null) {
            for (file in files) {
                if (file.isFile && file.name.endsWith(".xml")) {
                    // Drops the four-character .xml suffix, so LaunchDarkly-id.xml becomes
                    // LaunchDarkly-id.
                    prefsFileNames.add(file.name.substring(0, file.name.length - 4))
                }
            }
        }
        var anonKey: String? = null
        for (name in prefsFileNames) {
            if (name.startsWith("LaunchDarkly-")) {
                legacyPrefNames.add(name)
                // anonKey is read here, before the next loop clears and deletes the file it comes
                // from.
                if (name == "LaunchDarkly-id") {
                    anonKey = store.g(name, "instanceId")
                }
            }
        }
        // Each legacy file is cleared through SharedPreferences, then its XML file is deleted.
        for (prefName in legacyPrefNames) {
            (store.c as Application).getSharedPreferences(prefName, 0).edit().clear().apply()
            File((store.c as Application).filesDir.parent + "/shared_prefs/" + prefName + ".xml").delete()
        }
        if (anonKey != null) {
            val lock = Any()
            HashMap<String, Any?>()
            val failed = AtomicBoolean(false)
            // A failure writing anonKey is caught and passed to m0_2.a with the logger, so the
            // migration still goes on to write its marker.
            try {
                synchronized<Unit>(lock) {
                    store.i("LaunchDarkly", "anonKey_user", anonKey)
                }
            } catch (e: Exception) {
                if (!failed.getAndSet(true)) {
                    m0_2.a(logger, e, true, "Failure in persistent data store")
                }
            }
        }
        // Logs only when at least one legacy preferences file was removed.
        if (legacyPrefNames.size != 0) {
            logger.info("initialized v4.0.0 store schema and removed earlier SDK data")
        }
        store.i("LaunchDarkly-migrations", "v4.0.0", "v4.0.0")
    }

    /**
     * Parses a string from the JSON reader and returns the enum constant of the specified class with that name.
     */
    fun <T : Enum<T>> parseEnum(enumClass: Class<T>, reader: JsonTokenReader): T {
        // A token that is not a string makes readStringValue throw. An unknown name, matched
        // case-sensitively by valueOf, becomes a JsonParseException naming the value and class,
        // without the original exception as cause.
        val str = readStringValue(reader = reader)
        try {
            return java.lang.Enum.valueOf(enumClass, str)
        } catch (e: IllegalArgumentException) {
            throw JsonParseException("unsupported value \"%s\" for %s".format(str, enumClass))
        }
    }

    fun readStringValue(reader: JsonTokenReader): String {
        // Only the token with ordinal 5 is accepted and consumed with nextString; peek consumes
        // nothing, so on any other token the reader is left where it was when the exception is
        // thrown.
        return if (reader.peek().ordinal != 5) {
            throw JsonParseException("expected string value")
        } else reader.nextString()
    }

    fun readNullableString(reader: JsonTokenReader): String? {
        val token = reader.peek().ordinal
        // Ordinal 5 is read as a string; ordinal 8 is consumed with nextNull and returned as null;
        // anything else throws without consuming.
        return if (token != 5) {
            if (token != 8) {
                throw JsonParseException("expected string value or null")
            } else {
                reader.nextNull()
                null
            }
        } else reader.nextString()
    }

    /**
     * Encodes null as -1, true as 1 and false as 0; byteToBoolean reverses this.
     */
    fun booleanToByte(bool: Boolean?): Byte {
        var i = -1
        bool?.apply {
            i =  if (true == this) {
                1
            } else {
                0
            }
        }
        return i.toByte()
    }

    /**
     * Kotlin == checks for null first, so two nulls are equal and a null never reaches equals.
     */
    fun equalsNullable(obj: Any?, obj2: Any?): Boolean = obj == obj2

    fun byteToBoolean(b: Byte) : Boolean? {
        // Any byte other than 0 or 1, including the -1 that booleanToByte gives for null, decodes
        // to null.
        return when (b.toInt()) {
            0 -> false
            1 -> true
            else ->  null
        }
    }

}
