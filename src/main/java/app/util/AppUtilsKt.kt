/*
 * Collects independent helpers for Android resource and permission lookups, ConstraintLayout
 * editing, chat reaction conversion and sync status, file copying, hex and stack-trace text,
 * placeholder formatting, lenient JSON parsing, JSON adapter nullability, and logging prefixed
 * with the caller's location. The only shared state is appContext, which must be assigned before
 * it is read. The hash-table helpers work as a set. newHashTable picks the slot array.
 * readTableEntry and writeTableEntry access it whatever its width. removeFromTable walks bucket
 * chains stored in an entries array where each entry packs hash prefix bits above the mask and a
 * 1-based next index inside it.
 */
@file:JvmName("AppUtilsKt")

package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionOrThrow
import androidx.documentfile.provider.DocumentFile
import kotlin.jvm.internal.Intrinsics
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.internal.Streams
import com.google.gson.JsonParseException
import com.google.gson.JsonElement
import io.getstream.chat.android.client.extensions.isPermanent
import com.squareup.moshi.JsonAdapter
import app.entity.ArticleCategoryEntity
import app.entity.ArticleEntity
import app.imageloader.ClassNameHolder
import com.squareup.moshi.Moshi as AdapterRegistry
import com.squareup.moshi.internal.NonNullJsonAdapter as NonNullAdapterWrapper
import com.squareup.moshi.internal.NullSafeJsonAdapter as NullSafeAdapterWrapper
import app.model.AppointmentStatus
import app.model.Article
import app.model.ArticleCategory
import app.model.Icd10
import app.model.MedicalNote
import app.model.MedicalOrder
import app.model.MedicalPrescription
import com.google.gson.stream.JsonReader as JsonSourceReader
import reaction.ReactionData
import io.getstream.result.Result.Failure
import io.getstream.result.Result as ReactionResult
import io.getstream.result.Result.Success
import app.thread.DateSeparator
import app.thread.EmptyThreadPlaceholder
import app.thread.ListItem
import app.view.ViewUtils
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.SyncStatus
import io.getstream.chat.android.models.User
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import ph.com.bellano.doctor.data.model.Appointment
import ph.com.bellano.doctor.data.model.AzureCommunication
import ph.com.bellano.doctor.data.model.MedicalFile
import ph.com.bellano.doctor.data.model.UploadFile
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentCommunication
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentDetailsResponse
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentMedicalFile
import ph.com.bellano.doctor.data.repository.common.remote.response.AppointmentNotesResponse
import support.CommonUtils

/**
 * Anonymous classes use the full class name because their simple name is empty. Either way, only
 * the part after the last dot is kept, capped at 23 characters, so an anonymous "app.ui.Home$1"
 * gives "Home$1".
 */
fun Any.loggerTagFor(): String {
    var str: String
    str = if (!javaClass.isAnonymousClass) {
        javaClass.simpleName.split(".").lastOrNull()?.take(23) ?: javaClass.simpleName.take(23)
    } else {
        javaClass.name.split(".").lastOrNull()?.take(23) ?: javaClass.name.take(23)
    }
    if (str.isEmpty()) {
        str = javaClass.simpleName.take(23)
    }
    return str
}

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * block edits a copy cloned from the layout's current constraints, so it sees the existing ones.
 * Nothing reaches the layout until applyTo runs after block returns.
 */
fun ConstraintLayout.applyConstraints(block: ConstraintSet.() -> Unit) {
    val set = ConstraintSet().apply { clone(this@applyConstraints) }
    set.block()
    set.applyTo(this)
}

/**
 * Views are chained in argument order between the parent's left and right edges with spread style.
 * Passing null weights means no per-view weights, and each view needs a valid id.
 */
fun ConstraintSet.createHorizontalChainOf(vararg views: View) {
    createHorizontalChain(
        ConstraintSet.PARENT_ID,
        ConstraintSet.LEFT,
        ConstraintSet.PARENT_ID,
        ConstraintSet.RIGHT,
        views.map { it.id }.toIntArray(),
        null,
        ConstraintSet.CHAIN_SPREAD
    )
}

/**
 * Same as the horizontal chain, but between the parent's top and bottom.
 */
fun ConstraintSet.createVerticalChainOf(vararg views: View) {
    createVerticalChain(
        ConstraintSet.PARENT_ID,
        ConstraintSet.TOP,
        ConstraintSet.PARENT_ID,
        ConstraintSet.BOTTOM,
        views.map { it.id }.toIntArray(),
        null,
        ConstraintSet.CHAIN_SPREAD
    )
}

/**
 * Pins the given side of the view to the same side of the parent, for example ConstraintSet.TOP to
 * the parent's top.
 */
fun ConstraintSet.connectToParentSide(view: View, side: Int) {
    connect(view.id, side, ConstraintSet.PARENT_ID, side)
}

/**
 * runCatching turns the exception thrown for an unset attribute into null, but it also swallows
 * any other exception.
 */
fun TypedArray.getColorOrNull(@StyleableRes index: Int) = runCatching { getColorOrThrow(index) }.getOrNull()

fun TypedArray.getDimensionOrNull(@StyleableRes index: Int) = runCatching { getDimensionOrThrow(index) }.getOrNull()

fun TypedArray.getColorStateListOrNull(context: Context, @StyleableRes index: Int): ColorStateList? {
    // A resource id of 0 means the attribute is absent or holds an inline value rather than a
    // reference, and both cases yield null.
    val resId = getResourceId(index, 0)
    return if (resId != 0) {
        AppCompatResources.getColorStateList(context, resId)
    } else {
        null
    }
}

fun TypedArray.getDrawableOrNull(context: Context, @StyleableRes index: Int): Drawable? {
    val resId = getResourceId(index, 0)
    return if (resId != 0) AppCompatResources.getDrawable(context, resId) else null
}

fun Context.getDrawableOrThrow(@DrawableRes id: Int): Drawable =
    CommonUtils.getDrawableOrThrow(this, "<this>", this, id)

/**
 * An unknown name makes getIdentifier return 0, and getDrawable then throws. Every exception is
 * caught and turned into null.
 */
fun Context.getDrawableByName(resIdName: String) = try {
    if (resIdName == null) throw Resources.NotFoundException()
    val resourceId = resources.getIdentifier(resIdName, "drawable", packageName)
    ContextCompat.getDrawable(this, resourceId)
} catch (e: Exception) {
    null
}

/**
 * Only the user id obtained from fetchUserId is stored, so the full User object is dropped;
 * resolveReactionUser rebuilds it.
 */
internal fun Reaction.toReactionEntity(): ReactionData {
    return ReactionData(
        messageId = messageId,
        userId = fetchUserId(),
        type = type,
        score = score,
        createdAt = createdAt,
        createdLocallyAt = createdLocallyAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        enforceUnique = enforceUnique,
        extraData = extraData,
        syncStatus = syncStatus,
    )
}

/**
 * fetchUser is awaited once with the stored userId. extraData is copied into a new mutable map, so
 * the returned reaction does not share the record's map.
 */
internal suspend fun ReactionData.resolveReactionUser(fetchUser: suspend (String) -> User): Reaction {
    return Reaction(
        messageId = messageId,
        type = type,
        score = score,
        user = fetchUser(userId),
        extraData = extraData.toMutableMap(),
        createdAt = createdAt,
        createdLocallyAt = createdLocallyAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        syncStatus = syncStatus,
        userId = userId,
        enforceUnique = enforceUnique,
    )
}

/**
 * Success marks the reaction COMPLETED, and failure sets a status chosen by isPermanent. copy
 * leaves every other field unchanged.
 */
fun Reaction.withSyncResult(result: ReactionResult<*>): Reaction {
    return when (result) {
        is Success -> copy(
            syncStatus = SyncStatus.COMPLETED,
        )
        is Failure -> {
            val syncStatus = when {
                // When the error is permanent, the reaction is never retried; every other
                // failure is queued for another sync.
                result.error.isPermanent() -> SyncStatus.FAILED_PERMANENTLY
                else -> SyncStatus.SYNC_NEEDED
            }
            copy(syncStatus = syncStatus)
        }
    }
}

fun Reaction.withCurrentUser(
    currentUser: User,
    isOnline: Boolean,
    enforceUnique: Boolean,
): Reaction {
    // Offline reactions start as SYNC_NEEDED instead of IN_PROGRESS; withSyncResult later settles
    // online ones.
    val status = if (isOnline) SyncStatus.IN_PROGRESS else SyncStatus.SYNC_NEEDED
    return copy(
        user = currentUser,
        userId = currentUser.id,
        syncStatus = status,
        enforceUnique = enforceUnique,
    )
}

@Throws(IOException::class)
fun copyAssetToCache(context: Context, assetName: String): File {
    // The destination mirrors the asset path under the cache directory. For a nested name such as
    // "docs/a.pdf" the parent folders are created first. An existing file of the same name is
    // overwritten.
    val outFile = File(context.cacheDir, assetName)
    if (assetName.contains("/")) {
        outFile.parentFile?.mkdirs()
    }
    copyStreamToFile(context.assets.open(assetName), outFile)
    return outFile
}

@Throws(IOException::class)
fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
    // use closes both streams even if the copy throws, so the caller hands over ownership of
    // inputStream. Data moves in 1024-byte chunks.
    inputStream.use { input ->
        outputFile.outputStream().use { fileOut ->
            input.copyTo(fileOut, 1024)
        }
    }
}

@Throws(IOException::class)
fun copyAssetToPdf(context: Context, assetName: String, filePath: String, pdfName: String?) {
    // The target is <external storage>/<filePath>/<pdfName>.pdf. mkdirs creates any missing
    // intermediate folders before the asset is copied.
    val externalDirectory =
        Environment.getExternalStorageDirectory().toString() + "/" + filePath
    val dir = File(externalDirectory)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    val outFile = File(externalDirectory, "/$pdfName.pdf")
    copyStreamToFile(context.assets.open(assetName), outFile)
}

/** Debug log hook; intentionally does nothing. */
@Suppress("UNUSED_PARAMETER")
fun Any.logDebug(message: String) {
}

/** The same debug log hook under the name the Java callers and the flow pieces use. */
fun Any.requireNonNullMessage(message: String) = logDebug(message)

/** True when the device has a usable network (cellular/wifi/ethernet). */
fun Context.hasInternetConnection(): Boolean {
    // Returns false when the service or the active network's capabilities are unavailable. Only
    // cellular, wifi and ethernet transports count, and any other transport yields false.
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return when {
        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
            logDebug("Internet NetworkCapabilities.TRANSPORT_CELLULAR")
            true
        }
        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
            logDebug("Internet NetworkCapabilities.TRANSPORT_WIFI")
            true
        }
        nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
            logDebug("Internet NetworkCapabilities.TRANSPORT_ETHERNET")
            true
        }
        else -> false
    }
}

/**
 * On API 29 (Q) and above no storage permission is checked; below that,
 * WRITE_EXTERNAL_STORAGE must be granted.
 */
val Context.hasStoragePermission: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

/**
 * Returns null when the URI cannot be wrapped as a document or its stream cannot be opened. A
 * cached file with the same name is overwritten.
 */
fun Uri.copyUriToCacheFile(context: Context): File? {
    val file = DocumentFile.fromSingleUri(context, this) ?: return null
    val fileName = file.name.toString()

    val inputStream = context.contentResolver.openInputStream(this) ?: return null
    // Keep only the last path segment so a provider-supplied name cannot leave the cache directory.
    val cacheFile = File(context.cacheDir, File(fileName).name)

    inputStream.use { input ->
        cacheFile.outputStream().use { output ->
            input.copyTo(output, 4096)
            output.flush()
        }
    }

    return cacheFile
}

/**
 * Must be assigned before its first read, because reading a lateinit property earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var appContext: Context

/**
 * Each pair of characters becomes one byte, high nibble first, and either letter case is accepted.
 * For example, "0aFF" gives bytes 0x0A and 0xFF (stored as -1). Odd length or a non-hex character
 * throws IllegalArgumentException.
 */
fun hexToBytes(hex: String): ByteArray {
    require(hex.length % 2 == 0) { "Expected a string of even length" }
    val bytes = ByteArray(hex.length / 2)
    for (i in bytes.indices) {
        val highDigit = Character.digit(hex[i * 2], 16)
        val lowDigit = Character.digit(hex[i * 2 + 1], 16)
        require(highDigit != -1 && lowDigit != -1) { "input is not hexadecimal" }
        bytes[i] = ((highDigit shl 4) + lowDigit).toByte()
    }
    return bytes
}

private const val HEX_CHARS = "0123456789abcdef"

/** Lowercase hex for a byte array. */
fun ByteArray.bytesToHex(): String {
    val result = StringBuilder(size * 2)
    for (octet in this) {
        val i = octet.toInt()
        // The byte is sign-extended to an int, so masking after ushr is what isolates the high
        // nibble. Byte -1 gives hi 15 and low 15, which appends "ff".
        val hi = i ushr 4 and 0x0F
        val low = i and 0x0F
        result.append(HEX_CHARS[hi])
        result.append(HEX_CHARS[low])
    }
    return result.toString()
}

/**
 * Captures the whole printed trace, including causes and suppressed exceptions, as a string
 * instead of writing it to stderr.
 */
fun Throwable.stackTraceAsString(): String {
    val sw = StringWriter(256)
    val pw = PrintWriter(sw, false)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

/**
 * Appends [template] from [start] up to the next unescaped "{}" placeholder, replaced by [arg].
 * An escaped "\{}" is copied literally. Returns the index to continue from.
 */
fun appendFormatArg(builder: StringBuilder, start: Int, template: String, arg: Any?): Int {
    // Worked example: template "a\{}b{}c", start 0, arg 7. The first "{}" at 2 follows a
    // backslash, so "a" and a literal "{}" are appended and the scan moves to 4. The next "{}" at
    // 5 appends "b" and "7" and returns 7, from where the caller continues with "c". A null arg
    // inserts nothing, and a placeholder at index 0 is never treated as escaped.
    var index = start
    while (index < template.length) {
        val placeholder = template.indexOf("{}", index)
        if (placeholder < 0) {
            builder.append(template.substring(index))
            return template.length
        }
        if (placeholder > 0) {
            val escape = placeholder - 1
            if (template[escape] == '\\') {
                builder.append(template.substring(index, escape))
                index = placeholder + 2
                builder.append(template.substring(placeholder, index))
                continue
            }
        }
        builder.append(template.substring(index, placeholder))
        builder.append(arg?.toString() ?: "")
        return placeholder + 2
    }
    return template.length
}

/** Keeps the bits of [prefix] outside [mask] and the bits of [suffix] inside it. */
fun combineMasked(prefix: Int, suffix: Int, mask: Int): Int {
    // Example: prefix 0xABCD, suffix 0x12, mask 0xFF gives 0xAB12.
    return (prefix and mask.inv()) or (suffix and mask)
}

fun scrambleHash(hashCode: Int): Int {
    // Multiplies, rotates by 15 and multiplies again, truncating to 32 bits each time. This mixes
    // high bits into the low bits that "hash and mask" selects.
    return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
}

fun scrambledHashOf(value: Any?): Int {
    // Null hashes as 0, so a null key gets a fixed bucket like any other key.
    return scrambleHash(value?.hashCode() ?: 0)
}

/**
 * Unlinks the entry matching [key] (and [value], when [values] is given) from the bucket chain of
 * [table]. Returns the removed entry index, or -1 when no entry matches.
 */
fun removeFromTable(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?,
): Int {
    // A table slot holds the 1-based index of a chain's head, where 0 means empty. Each entry
    // keeps the key hash's bits above mask and its successor's 1-based index inside mask. Example:
    // mask 7 and hash 0x2B give slot 3 and prefix 0x28.
    val hash = scrambledHashOf(key)
    val tableIndex = hash and mask
    var next = readTableEntry(tableIndex, table)
    if (next == 0) {
        return -1
    }
    val hashPrefix = hash and mask.inv()
    var lastEntryIndex = -1
    while (true) {
        val entryIndex = next - 1
        val entry = entries[entryIndex]
        // The cheap prefix comparison runs before the null-safe key and value equality checks.
        // Value is compared only when a values array is passed.
        if ((entry and mask.inv()) == hashPrefix && Intrinsics.areEqual(key, keys[entryIndex]) &&
            (values == null || Intrinsics.areEqual(value, values[entryIndex]))
        ) {
            val newNext = entry and mask
            // Removing the head rewrites the table slot. Otherwise the predecessor's next bits are
            // replaced while its own hash prefix is kept. The entries, keys and values arrays are
            // not cleared here.
            if (lastEntryIndex == -1) {
                writeTableEntry(table, tableIndex, newNext)
            } else {
                entries[lastEntryIndex] = combineMasked(entries[lastEntryIndex], newNext, mask)
            }
            return entryIndex
        }
        next = entry and mask
        if (next == 0) {
            return -1
        }
        lastEntryIndex = entryIndex
    }
}

/** Reads a table slot; the table is a byte, short or int array depending on its size. */
fun readTableEntry(index: Int, table: Any): Int {
    // Byte and short slots are read as unsigned, so values up to 255 or 65535 come back intact.
    if (table is ByteArray) {
        return table[index].toInt() and 0xff
    }
    if (table is ShortArray) {
        return table[index].toInt() and 0xffff
    }
    return (table as IntArray)[index]
}

/**
 * Narrows the value to the slot width, and readTableEntry reads it back unsigned.
 */
fun writeTableEntry(table: Any, index: Int, entry: Int) {
    if (table is ByteArray) {
        table[index] = entry.toByte()
    } else if (table is ShortArray) {
        table[index] = entry.toShort()
    } else {
        (table as IntArray)[index] = entry
    }
}

/** Creates the smallest array type that can hold slot values for [buckets] buckets. */
fun newHashTable(buckets: Int): Any {
    // highestOneBit equals the value only for powers of two. So 300 (highest bit 256) throws, 256
    // gets a ByteArray, and 512 gets a ShortArray.
    if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
    }
    if (buckets <= 256) {
        return ByteArray(buckets)
    }
    if (buckets <= 65536) {
        return ShortArray(buckets)
    }
    return IntArray(buckets)
}

/** Parses the whole source leniently, restoring the reader's previous setting afterwards. */
fun parseLenient(reader: JsonSourceReader): JsonElement {
    val wasLenient = reader.isLenient
    // The reader's own setting is restored in finally, even when parsing fails. Stack overflow and
    // out-of-memory from deeply nested or huge input become JsonParseException. Other exceptions
    // from Streams.parse propagate unchanged.
    reader.isLenient = true
    try {
        return Streams.parse(reader)
    } catch (e: StackOverflowError) {
        throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
    } catch (e: OutOfMemoryError) {
        throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
    } finally {
        reader.isLenient = wasLenient
    }
}

fun listItemKey(item: ListItem): String {
    val value: Any = item
    // Date separators and the empty placeholder are keyed by a fixed type name. Every other item
    // is keyed by its message text.
    return when (value) {
        is DateSeparator -> "DateSeparator"
        is EmptyThreadPlaceholder -> "EmptyThreadPlaceholder"
        else -> item.message.text
    }
}

fun valueForKey(key: String?, keys: Array<String?>, values: Array<String?>): String? {
    Preconditions.checkNotNull(keys)
    Preconditions.checkNotNull(values)
    // Pairs are scanned in index order up to the shorter array's length, and the first equal key
    // wins, where null matches null. A missing key and a stored null value both return null.
    val count = Math.min(keys.size, values.size)
    for (i in 0 until count) {
        val candidate = keys[i]
        if (key == null && candidate == null || key != null && key == candidate) {
            return values[i]
        }
    }
    return null
}

@OptIn(ExperimentalStdlibApi::class)
fun <T> AdapterRegistry.adapterOf(ktype: KType): JsonAdapter<T> {
    // The adapter is looked up by the Java form of the Kotlin type. It is wrapped only if it is
    // not already null-safe or non-null, which avoids double wrapping. Nullable types pass null
    // through, and non-null types make a null value throw.
    var adapter: JsonAdapter<T> = adapter(ktype.javaType)
    if (adapter !is NullSafeAdapterWrapper && adapter !is NonNullAdapterWrapper) {
        adapter = if (ktype.isMarkedNullable) {
            adapter.nullSafe()
        } else {
            adapter.nonNull()
        }
    }
    return adapter
}

fun classNameHolderOf(instance: Any): ClassNameHolder {
    return ClassNameHolder(instance.javaClass.simpleName)
}

fun String.capitalizeWords(): String {
    // Only single spaces split words, and only each word's first character changes. So "hELLO
    // world" becomes "HELLO World", and repeated spaces are preserved.
    return split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
}

/**
 * Checks only the first count elements and reports the first null index. A count above the array
 * size throws ArrayIndexOutOfBoundsException.
 */
fun requireNoNullElements(count: Int, array: Array<out Any?>) {
    for (i in 0 until count) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

/**
 * Behaves identically to requireNoNullElements.
 */
fun checkNoNullElements(count: Int, array: Array<out Any?>) {
    for (i in 0 until count) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

fun checkNotNegative(value: Int, name: String) {
    // Zero passes; only values below zero throw.
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

fun logVerbose(message: String?) {
    // The caller-location prefix comes first, and a null message is appended as "null".
    Log.v("RootBeer", callerLocation() + message)
}

fun msg(message: String) {
    Log.d("QLog", callerLocation() + message)
}

fun logError(error: Serializable?) {
    // The same text is logged at error level under both tags.
    Log.e("RootBeer", callerLocation() + error)
    Log.e("QLog", callerLocation() + error)
}

/** "Class: method() [line] - " of the caller of the logging function that invoked this. */
fun callerLocation(): String {
    val stackTrace = Throwable().stackTrace
    // Frame 0 is this function, frame 1 is the logging function that called it, and frame 2 is
    // that function's caller. Calling this from anywhere else therefore reports the wrong frame.
    // The result looks like "MainActivity: onCreate() [42] - ", and nested classes keep their "$"
    // suffix.
    val methodName = stackTrace[2].methodName
    val className = stackTrace[2].className
    val lineNumber = stackTrace[2].lineNumber
    return className.substring(className.lastIndexOf('.') + 1) + ": " + methodName + "() [" + lineNumber + "] - "
}
